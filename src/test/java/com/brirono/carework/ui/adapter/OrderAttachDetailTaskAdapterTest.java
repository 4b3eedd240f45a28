/*
 * Checks OrderAttachDetailTaskAdapter on one package holding two second-level nodes of one task
 * each. Toggling a second node also closes its sibling, and a click on a task row opens that
 * task's detail screen.
 */
package com.brirono.carework.ui.adapter;

import static com.brirono.carework.ui.adapter.OrderBaseDetailTaskAdapterTest.task;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.brirono.carework.AppTestBase;
import com.brirono.carework.R;
import com.brirono.carework.bean.MissionRecordBean;
import com.brirono.carework.bean.orderTask.OrderFirstNode;
import com.brirono.carework.bean.orderTask.OrderSecondNode;
import com.brirono.carework.bean.orderTask.OrderThreeNode;
import com.brirono.carework.ui.activity.ServiceCallDetailActivity;

import org.junit.Test;

public class OrderAttachDetailTaskAdapterTest extends AppTestBase {

    @Test
    public void tasksToggleAndATaskOpensItsDetail() {
        OrderThreeNode t1 = task(8), t2 = task(9);
        OrderSecondNode s1 = new OrderSecondNode(asList(t1)), s2 = new OrderSecondNode(asList(t2));
        OrderFirstNode p = new OrderFirstNode(asList(s1, s2), "附加套餐");
        s1.missionRecordBean = s2.missionRecordBean = new MissionRecordBean();
        TreeHost t = new TreeHost(new OrderAttachDetailTaskAdapter(), p);
        t.click(1);
        // Clicking s1 at row 1 hides t1, while t2 still shows, so s2 began expanded.
        assertEquals(asList(p, s1, s2, t2), t.adapter.getData());
        t.click(1);
        // Reopening s1 closes s2, so after this click only one second-level node is open.
        assertEquals(asList(p, s1, t1, s2), t.adapter.getData());
        assertEquals("task8", ((TextView) t.row(2).findViewById(R.id.tv_task_info)).getText().toString());

        // Unlike the base adapter, a task row here starts ServiceCallDetailActivity with the
        // record id as "id", which is 8 for t1.
        t.click(2);
        Intent i = nextStarted();
        assertEquals(ServiceCallDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(8, i.getIntExtra("id", 0));
    }
}
