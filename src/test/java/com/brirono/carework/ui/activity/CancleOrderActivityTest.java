/*
 * Drives the order after-sales screen under Robolectric: it opens the screen with an order id and
 * number, fills title and content, can attach pictures through the picture grid, submits, and
 * reads the JSON the shared server recorded in server.afterSales. The static tapCell and pick
 * helpers are package-visible so FeedbackActivityTest can reuse them, and pick relies on tapCell
 * to launch the picker from the grid's last cell before it feeds the picked files back. Submission
 * runs asynchronously, so each test waits for the activity to finish before it reads the recorded
 * request.
 */
package com.brirono.carework.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brirono.carework.AppTestBase;
import com.brirono.carework.R;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class CancleOrderActivityTest extends AppTestBase {

    /**
     * The id 6 is expected back as the request's "id", and the number is expected in tv_order_no.
     */
    private CancleOrderActivity open() {
        Intent intent = new Intent().putExtra("orderId", 6).putExtra("orderNo", "DD202405060006");
        return Robolectric.buildActivity(CancleOrderActivity.class, intent).setup().get();
    }

    /** Taps the grid's cell (-1: the last, the add cell) after a layout; returns what it started. */
    static IntentForResult tapCell(Activity a, int position) {
        GridView grid = a.findViewById(R.id.rv_pic_upload);
        // A GridView has no child views until it is measured and laid out, so without this
        // getChildCount() would be 0 and position -1 would resolve to -1.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 2000);
        grid.performItemClick(null, position < 0 ? grid.getChildCount() - 1 : position, 0);
        // This returns null when the tap started nothing, and pick dereferences the result, so the
        // tapped cell must launch something.
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /**
     * Writes n tiny PNG files into the cache directory and gathers their file URIs into one
     * ClipData, the multi-item form of a picker result, then delivers it as RESULT_OK to the
     * request the add cell started. With n of 0 the clip stays null.
     */
    static void pick(Activity a, int n) throws Exception {
        ClipData clip = null;
        for (int i = 0; i < n; i++) {
            File f = new File(a.getCacheDir(), "p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Compressing a real 4x4 bitmap gives each file valid image bytes rather than an
                // empty file.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(f));
            // The first item creates the ClipData with an empty label and an image/png type, and
            // each later item is appended to it.
            if (clip == null) {
                clip = new ClipData("", new String[] {"image/png"}, item);
            } else {
                clip.addItem(item);
            }
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // receiveResult routes the data to the pending request whose intent matches the one the
        // add cell started.
        shadowOf(a).receiveResult(tapCell(a, -1).intent, Activity.RESULT_OK, data);
    }

    /**
     * The title goes into et_phone and the content into et_feedback, as the recorded
     * orderServiceTitle and orderServiceContent below confirm.
     */
    private static void fill(Activity a, String title, String content) {
        ((EditText) a.findViewById(R.id.et_phone)).setText(title);
        ((EditText) a.findViewById(R.id.et_feedback)).setText(content);
        a.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void requiresTitleAndContentThenSendsWithoutPictures() {
        CancleOrderActivity activity = open();
        assertEquals("DD202405060006", ((TextView) activity.findViewById(R.id.tv_order_no)).getText().toString());
        // Picking list position 1 is expected to set the type label shown next.
        FeedbackActivityTest.chooseType(activity, 1);
        assertEquals("护工服务", ((TextView) activity.findViewById(R.id.tv_type_select)).getText().toString());
        fill(activity, "", "");
        assertEquals("请填写标题", toastText());
        fill(activity, "护工迟到", "");
        assertEquals("请填写内容", toastText());
        // Both rejected submits must leave the server untouched.
        assertTrue(server.afterSales.isEmpty());
        fill(activity, "护工迟到", "迟到一小时");
        waitFor(activity::isFinishing);
        JsonObject sent = server.afterSales.get(0);
        assertEquals(6, sent.get("id").getAsInt());
        assertEquals("护工迟到", sent.get("orderServiceTitle").getAsString());
        assertEquals("迟到一小时", sent.get("orderServiceContent").getAsString());
        // With no pictures the picture-id field is sent as an empty string rather than left out.
        assertEquals("", sent.get("orderServicePicId").getAsString());
    }

    @Test
    public void uploadsThePicturesLeftByThePreviewThenSendsTheirIds() throws Exception {
        CancleOrderActivity activity = open();
        pick(activity, 3);
        // Tapping cell 0, the first picked picture, opens the preview for result.
        IntentForResult preview = tapCell(activity, 0);
        // A round trip through a Parcel hands PlusImageActivity a parceled copy of the extras, as
        // a real launch would, instead of the same objects the caller holds.
        Parcel parcel = Parcel.obtain();
        preview.intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PlusImageActivity plus = Robolectric.buildActivity(PlusImageActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        // The right-title action and then back leave the preview's result with 2 of the 3
        // pictures, which the 2 uploads below confirm.
        plus.onRightClick(null);
        plus.onBackPressed();
        shadowOf(activity).receiveResult(preview.intent, shadowOf(plus).getResultCode(), shadowOf(plus).getResultIntent());
        fill(activity, "护工迟到", "迟到一小时");
        waitFor(activity::isFinishing);
        assertEquals(2, server.uploads.size());
        String ids = server.afterSales.get(0).get("orderServicePicId").getAsString();
        // The ids are accepted in either order, so the order of the two uploads is not fixed here.
        assertTrue(ids, ids.equals("1,2") || ids.equals("2,1"));
    }
}
