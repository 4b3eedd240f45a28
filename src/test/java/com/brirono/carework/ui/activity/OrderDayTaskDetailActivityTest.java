/*
 * Shows the tasks of one order day, with the start and end dates limiting stepping between days.
 * open launches order 6 on 2024-05-20 with a window of 2024-05-20 to 2024-05-21 and waits for
 * three task rows. names() measures and lays out the RecyclerView on every call so its children
 * reflect the latest adapter data, which lets waitFor poll it. confirmed() reads the flag held in
 * server.data's tasks array, so confirm actions are checked on the server side.
 */
package com.brirono.carework.ui.activity;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirono.carework.AppTestBase;
import com.brirono.carework.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OrderDayTaskDetailActivityTest extends AppTestBase {
    private OrderDayTaskDetailActivity a;

    private void open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDayTaskDetailActivity.class).putExtra("orderId", 6)
                .putExtra("orderDate", "2024-05-20").putExtra("startDate", "2024-05-20").putExtra("endDate", "2024-05-21");
        a = Robolectric.buildActivity(OrderDayTaskDetailActivity.class, i).setup().get();
        waitFor(() -> names().size() == 3);
    }

    private List<String> names() {
        RecyclerView rv = a.findViewById(R.id.rv_template_content);
        // An exact 480 width and at most 4000 height give room for every row to bind, and without
        // a layout the RecyclerView has no children to read.
        rv.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(4000, AT_MOST));
        rv.layout(0, 0, 480, 4000);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_task_name);
            // Children without a tv_task_name view are skipped.
            if (t != null) l.add(t.getText().toString());
        }
        return l;
    }

    private String date() {
        return ((TextView) a.findViewById(R.id.tv_order_date)).getText().toString();
    }

    private boolean confirmed(int task) {
        // Task numbers are 1-based, so task 1 is element 0 of the array.
        return server.data.getAsJsonArray("tasks").get(task - 1).getAsJsonObject().get("confirmed").getAsBoolean();
    }

    @Test
    public void stepsDaysOnlyWithinTheServiceWindow() {
        open();
        assertEquals(asList("翻身拍背", "口腔护理", "陪同检查"), names());
        // Stepping before the start date gives a toast and keeps the date, while stepping to
        // 2024-05-21 loads that day's two tasks.
        a.findViewById(R.id.tv_before_day).performClick();
        assertEquals("不在服务时间范围内", toastText());
        assertEquals("2024-05-20", date());
        a.findViewById(R.id.tv_next_day).performClick();
        waitFor(() -> names().equals(asList("翻身拍背", "协助进食")));
        assertEquals("2024-05-21", date());
        // Stepping past the end date is refused the same way.
        a.findViewById(R.id.tv_next_day).performClick();
        assertEquals("不在服务时间范围内", toastText());
        assertEquals("2024-05-21", date());
        a.findViewById(R.id.tv_before_day).performClick();
        waitFor(() -> names().size() == 3);
        assertEquals("2024-05-20", date());
    }

    @Test
    public void confirmAllConfirmsTheDaysTasks() {
        open();
        // Confirming all is expected to mark tasks 1 to 3, the shown day's tasks, and to leave
        // tasks 4 and 5 false.
        a.findViewById(R.id.btn_task_confirm).performClick();
        waitFor(() -> "确认成功".equals(toastText()));
        assertEquals(asList(true, true, true, false, false), asList(confirmed(1), confirmed(2), confirmed(3), confirmed(4), confirmed(5)));
    }

    @Test
    public void rowConfirmConfirmsItsTaskAndReloads() {
        open();
        // Renaming task 2 on the server before the click makes the reload visible through the new
        // name.
        server.data.getAsJsonArray("tasks").get(1).getAsJsonObject().addProperty("name", "口腔清洁");
        RecyclerView rv = a.findViewById(R.id.rv_template_content);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_confirm_task).performClick();
        waitFor(() -> names().contains("口腔清洁"));
        // Only the clicked row's task, task 1, becomes confirmed.
        assertEquals(asList(true, false, false), asList(confirmed(1), confirmed(2), confirmed(3)));
    }
}
