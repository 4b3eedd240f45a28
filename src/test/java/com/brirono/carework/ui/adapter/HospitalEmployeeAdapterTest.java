/*
 * Binds HospitalEmployeeAdapter in a bare Activity's RecyclerView with the employees list parsed
 * from server.data, and checks row texts, level visibility and rating. A row click is expected to
 * start EmployeeDetailActivity with the employee id as a string and the type given to the
 * adapter's constructor. Finally every rateLevel is cleared and the rows are rebound to check that
 * a null rating shows as zero.
 */
package com.brirono.carework.ui.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirono.carework.AppTestBase;
import com.brirono.carework.R;
import com.brirono.carework.bean.Employee;
import com.brirono.carework.ui.activity.EmployeeDetailActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HospitalEmployeeAdapterTest extends AppTestBase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void bindsCaregiverRowsAndOpensTheProfile() {
        // A plain Activity hosts the adapter, so no app screen takes part.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(a);
        a.setContentView(rv);
        rv.setLayoutManager(new LinearLayoutManager(a));
        // The 3 given here is expected back as the detail screen's "type" extra.
        HospitalEmployeeAdapter adapter = new HospitalEmployeeAdapter(a, 3);
        rv.setAdapter(adapter);
        List<Employee> list = new Gson().fromJson(server.data.get("employees"), new TypeToken<List<Employee>>() {}.getType());
        // setNewInstance replaces the adapter's data with the parsed list.
        adapter.setNewInstance(list);
        View one = row(rv, 0), two = row(rv, 1);
        assertEquals("王秀兰", text(one, R.id.tv_employee_name_type));
        assertEquals("经验:8年", text(one, R.id.tv_employee_workage));
        assertEquals("级别:金牌月嫂", text(one, R.id.tv_employee_level));
        assertEquals(VISIBLE, one.findViewById(R.id.tv_employee_level).getVisibility());
        assertEquals(5f, ((RatingBar) one.findViewById(R.id.rb_employee)).getRating(), 0f);
        // The second employee's name shows its group in parentheses, and its level line is hidden.
        assertEquals("李建国(骨科护理组)", text(two, R.id.tv_employee_name_type));
        assertEquals(GONE, two.findViewById(R.id.tv_employee_level).getVisibility());
        assertEquals(4f, ((RatingBar) two.findViewById(R.id.rb_employee)).getRating(), 0f);
        two.performClick();
        Intent i = nextStarted();
        assertEquals(EmployeeDetailActivity.class.getName(), i.getComponent().getClassName());
        // The id is passed as the string "2", not as a number.
        assertEquals("2", i.getStringExtra("id"));
        assertEquals(3, i.getIntExtra("type", 0));
        for (Employee e : list) {
            // With rateLevel null the row must still bind, and it shows a 0 rating.
            e.setRateLevel(null);
        }
        adapter.notifyDataSetChanged();
        assertEquals(0f, ((RatingBar) row(rv, 0).findViewById(R.id.rb_employee)).getRating(), 0f);
    }
}
