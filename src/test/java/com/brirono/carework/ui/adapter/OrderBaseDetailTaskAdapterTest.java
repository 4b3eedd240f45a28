/*
 * Checks OrderBaseDetailTaskAdapter's three-level tree of packages, second-level nodes and task
 * rows. Every node starts expanded, a task click starts nothing, and opening a package or
 * second-level node closes its siblings. The test also checks that the arrow icon follows each
 * toggle. It provides the task() helper that the attach test imports.
 */
package com.brirono.carework.ui.adapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.brirono.carework.AppTestBase;
import com.brirono.carework.R;
import com.brirono.carework.bean.MissionRecordBean;
import com.brirono.carework.bean.orderTask.OrderFirstNode;
import com.brirono.carework.bean.orderTask.OrderSecondNode;
import com.brirono.carework.bean.orderTask.OrderThreeNode;

import org.junit.Test;

public class OrderBaseDetailTaskAdapterTest extends AppTestBase {

    /**
     * Gives a task leaf whose record id is the argument and whose content is "task" plus the id,
     * so task(1) shows "task1". It is package-private static so the attach test can share it.
     */
    static OrderThreeNode task(int id) {
        MissionRecordBean r = new MissionRecordBean();
        r.id = id;
        r.content = "task" + id;
        return new OrderThreeNode(r);
    }

    @Test
    public void packagesAndTasksOpenOneAtATime() {
        OrderThreeNode t1 = task(1), t2 = task(2), t3 = task(3), t4 = task(4);
        OrderSecondNode s1 = new OrderSecondNode(asList(t1, t2)), s2 = new OrderSecondNode(asList(t3)), s3 = new OrderSecondNode(asList(t4));
        OrderFirstNode p1 = new OrderFirstNode(asList(s1, s2), "基础套餐"), p2 = new OrderFirstNode(asList(s3), "附加套餐");
        // One empty bean is shared by all three second-level nodes, and its fields stay at their
        // defaults.
        s1.missionRecordBean = s2.missionRecordBean = s3.missionRecordBean = new MissionRecordBean();
        TreeHost t = new TreeHost(new OrderBaseDetailTaskAdapter(), p1, p2);
        assertEquals(asList(p1, s1, t1, t2, s2, t3, p2, s3, t4), t.adapter.getData());
        assertEquals("task1", ((TextView) t.row(2).findViewById(R.id.tv_task_info)).getText().toString());
        t.click(2);
        assertNull(nextStarted());

        t.click(0);
        // Collapsing p1 at row 0 leaves p2 open with its node and task.
        assertEquals(asList(p1, p2, s3, t4), t.adapter.getData());
        assertEquals(R.drawable.icon_down, t.arrow(0));
        t.click(0);
        // Reopening p1 restores s1 and s2 as they were, both open, and closes p2.
        assertEquals(asList(p1, s1, t1, t2, s2, t3, p2), t.adapter.getData());
        assertEquals(R.drawable.icon_up, t.arrow(0));
        assertEquals(R.drawable.icon_down, t.arrow(6));

        t.click(1);
        assertEquals(asList(p1, s1, s2, t3, p2), t.adapter.getData());
        // Second-level icons run the other way from the top level. A collapsed node shows
        // icon_second_up and an open one shows icon_second_down, while packages use icon_up when
        // open and icon_down when closed.
        assertEquals(R.drawable.icon_second_up, t.arrow(1));
        t.click(1);
        // Reopening s1 closes s2, so t3 drops out.
        assertEquals(asList(p1, s1, t1, t2, s2, p2), t.adapter.getData());
        assertEquals(R.drawable.icon_second_down, t.arrow(1));
    }
}
