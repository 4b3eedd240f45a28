/*
 * Submits the feedback screen by choosing a type in the list dialog, filling content and phone,
 * pressing submit, and reading server.feedbacks. Without pictures the feedback is posted at once
 * with an empty uploadIdList; with pictures, attached through CancleOrderActivityTest.pick, the
 * uploads happen first and their ids are sent joined by commas. chooseType is static and
 * package-visible so CancleOrderActivityTest can reuse it.
 */
package com.brirono.carework.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brirono.carework.AppTestBase;
import com.brirono.carework.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class FeedbackActivityTest extends AppTestBase {

    /**
     * Opens the type dialog, clicks the row at the given position (passing the position as the id
     * too) and confirms. It takes the latest dialog, so the dialog must be the last one opened.
     */
    static void chooseType(Activity a, int position) {
        a.findViewById(R.id.layout_select_type).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ListView) dialog.findViewById(R.id.lv_select_list)).performItemClick(null, position, position);
        dialog.findViewById(R.id.tv_select_confirm).performClick();
    }

    /**
     * Content is always the same text; only the phone varies between calls.
     */
    private static void submit(FeedbackActivity a, String phone) {
        ((EditText) a.findViewById(R.id.et_feedback)).setText("服务很好");
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        a.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void requiresTypeAndPhoneThenPostsAtOnce() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        submit(activity, "13800000000");
        // The type is checked before the phone: a filled phone with no type still gives the type
        // toast.
        assertEquals("请选择反馈类型", toastText());
        chooseType(activity, 2);
        assertEquals("其他", ((TextView) activity.findViewById(R.id.tv_type_select)).getText().toString());
        submit(activity, "");
        assertEquals("请填写手机号码", toastText());
        // Neither rejected submit may reach the server.
        assertTrue(server.feedbacks.isEmpty());
        submit(activity, "13800000000");
        waitFor(activity::isFinishing);
        JsonObject sent = server.feedbacks.get(0);
        // The sent type equals the chosen list position: 2 here and 1 in the picture test.
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals("服务很好", sent.get("content").getAsString());
        assertEquals("13800000000", sent.get("phone").getAsString());
        // With no pictures no upload happens and the id list is sent as an empty string.
        assertEquals("", sent.get("uploadIdList").getAsString());
        assertTrue(server.uploads.isEmpty());
    }

    @Test
    public void uploadsThePicturesFirstThenSendsTheirIds() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        CancleOrderActivityTest.pick(activity, 2);
        chooseType(activity, 1);
        submit(activity, "13800000000");
        waitFor(activity::isFinishing);
        assertEquals(2, server.uploads.size());
        String ids = server.feedbacks.get(0).get("uploadIdList").getAsString();
        // Either order of the two upload ids is accepted.
        assertTrue(ids, ids.equals("1,2") || ids.equals("2,1"));
        assertEquals(1, server.feedbacks.get(0).get("type").getAsInt());
    }
}
