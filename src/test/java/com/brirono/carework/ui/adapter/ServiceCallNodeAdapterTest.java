/*
 * Checks ServiceCallNodeAdapter's tree of month nodes, day nodes and call rows. Every node starts
 * expanded. Clicks on a node without children change nothing, and reopening a day closes the other
 * open day. A call row opens its detail screen with the adapter's static idList.
 */
package com.brirono.carework.ui.adapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brirono.carework.AppTestBase;
import com.brirono.carework.R;
import com.brirono.carework.bean.ServiceCallBean;
import com.brirono.carework.bean.service.FirstNode;
import com.brirono.carework.bean.service.SecondNode;
import com.brirono.carework.bean.service.ThreeNode;
import com.brirono.carework.ui.activity.ServiceCallDetailActivity;

import java.util.ArrayList;

import org.junit.Test;

public class ServiceCallNodeAdapterTest extends AppTestBase {
    /**
     * One bean is shared by every month and day node here, with its fields at their defaults.
     */
    private final ServiceCallBean b = new ServiceCallBean();

    /**
     * Package-private static so QuestionAdapterTest can build calls; the id becomes the "id" extra
     * on a click.
     */
    static ThreeNode call(long id) {
        ServiceCallBean c = new ServiceCallBean();
        c.setId(id);
        return new ThreeNode(c);
    }

    @Test
    public void monthsAndDaysExpandAndCollapse() {
        ThreeNode c1 = call(1), c2 = call(2), c3 = call(3);
        // d3 uses the constructor without children, and m2 below gets an empty list.
        SecondNode d1 = new SecondNode(asList(c1, c2), b), d2 = new SecondNode(asList(c3), b), d3 = new SecondNode(b);
        FirstNode m1 = new FirstNode(asList(d1, d2, d3), b), m2 = new FirstNode(new ArrayList<>(), b);
        TreeHost t = new TreeHost(new ServiceCallNodeAdapter(), m1, m2);
        assertEquals(asList(m1, d1, c1, c2, d2, c3, d3, m2), t.adapter.getData());
        assertEquals(R.drawable.icon_up, t.arrow(0));
        assertEquals(R.drawable.icon_second_down, t.arrow(1));
        // Clicks on childless d3 and empty m2 leave the list as it was, and both still report
        // expanded.
        t.click(6);
        t.click(7);
        assertEquals(asList(m1, d1, c1, c2, d2, c3, d3, m2), t.adapter.getData());
        assertTrue(d3.isExpanded() && m2.isExpanded());
        // m2 shows the open icon even with nothing under it.
        assertEquals(R.drawable.icon_up, t.arrow(7));

        t.click(1);
        assertEquals(asList(m1, d1, d2, c3, d3, m2), t.adapter.getData());
        assertEquals(R.drawable.icon_second_up, t.arrow(1));
        t.click(1);
        // Reopening d1 closes d2, so after a day click at most one day under m1 is open.
        assertEquals(asList(m1, d1, c1, c2, d2, d3, m2), t.adapter.getData());
        assertEquals(R.drawable.icon_second_down, t.arrow(1));
        assertEquals(R.drawable.icon_second_up, t.arrow(4));

        t.click(0);
        assertEquals(asList(m1, m2), t.adapter.getData());
        assertEquals(R.drawable.icon_down, t.arrow(0));
        t.click(0);
        // Reopening m1 restores its days in their last state, with d1 open and d2 closed.
        assertEquals(asList(m1, d1, c1, c2, d2, d3, m2), t.adapter.getData());
        assertEquals(R.drawable.icon_up, t.arrow(0));
    }

    @Test
    public void callOpensItsDetail() {
        // idList is a static field, so this list stays set for anything run later in the same
        // process.
        ServiceCallNodeAdapter.idList = new ArrayList<>(asList(4, 7));
        TreeHost t = new TreeHost(new ServiceCallNodeAdapter(), new FirstNode(asList(new SecondNode(asList(call(7)), b)), b));
        // Row 2 is the call: month at row 0, day at row 1.
        t.click(2);
        Intent i = nextStarted();
        assertEquals(ServiceCallDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(7, i.getIntExtra("id", 0));
        assertEquals(asList(4, 7), i.getIntegerArrayListExtra("idList"));
    }
}
