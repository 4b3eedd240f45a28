package com.brirono.carework.ui.adapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brirono.carework.AppTestBase;
import com.brirono.carework.R;
import com.brirono.carework.bean.question.QuestionFirstNode;
import com.brirono.carework.bean.question.QuestionSecondNode;
import com.brirono.carework.bean.service.ThreeNode;
import com.brirono.carework.ui.activity.ServiceCallDetailActivity;

import org.junit.Test;

/**
 * Checks QuestionAdapter, whose questions start collapsed and toggle their answers on click, with
 * the arrow icon following each toggle. Answer rows hide the arrow and ignore clicks. A service
 * call node placed under a question shows department, bed and "呼叫", and opens its detail screen.
 */
public class QuestionAdapterTest extends AppTestBase {

    @Test
    public void aQuestionExpandsToItsAnswersAndCollapses() {
        QuestionSecondNode a1 = new QuestionSecondNode("a1"), a2 = new QuestionSecondNode("a2"), a3 = new QuestionSecondNode("a3");
        QuestionFirstNode q1 = new QuestionFirstNode(asList(a1, a2), "q1"), q2 = new QuestionFirstNode(asList(a3), "q2");
        TreeHost t = new TreeHost(new QuestionAdapter(), q1, q2);
        // Unlike the order adapters, questions start collapsed, so only the two question rows
        // show.
        assertEquals(asList(q1, q2), t.adapter.getData());
        assertEquals(R.drawable.icon_down, t.arrow(0));
        t.click(0);
        assertEquals(asList(q1, a1, a2, q2), t.adapter.getData());
        assertEquals(R.drawable.icon_up, t.arrow(0));
        // Answer rows keep the arrow view but hide it.
        assertEquals(View.GONE, t.row(1).findViewById(R.id.img_year_month).getVisibility());
        t.click(1);
        // A click on answer a1 changes nothing in the list.
        assertEquals(asList(q1, a1, a2, q2), t.adapter.getData());
        t.click(0);
        assertEquals(asList(q1, q2), t.adapter.getData());
        assertEquals(R.drawable.icon_down, t.arrow(0));
    }

    @Test
    public void aServiceCallUnderAQuestionOpensItsDetail() {
        // The call comes from ServiceCallNodeAdapterTest.call, so 5 is both the bean's id and the
        // "id" extra expected below.
        ThreeNode c = ServiceCallNodeAdapterTest.call(5);
        c.callServiceBean.setGroupFullname("骨科");
        c.callServiceBean.setBedNo("3床");
        TreeHost t = new TreeHost(new QuestionAdapter(), new QuestionFirstNode(asList(c), "q"));
        t.click(0);
        // The bed line joins group fullname and bed number, then appends "呼叫": "骨科" and "3床" give
        // "骨科3床呼叫".
        assertEquals("骨科3床呼叫", ((TextView) t.row(1).findViewById(R.id.tv_bed_info)).getText().toString());
        t.click(1);
        Intent i = nextStarted();
        assertEquals(ServiceCallDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(5, i.getIntExtra("id", 0));
    }
}
