/*
 * Opens the address editor with an AddressBean parsed from server.data's "address" as the "detail"
 * extra, checks the prefilled fields, picks a new area in the list dialog, edits the rest, and
 * reads the request recorded in server.addresses. The second test removes "address" from
 * server.data and then stops the server, expecting a refusal toast and a connection-error toast,
 * with the activity left open in both cases.
 */
package com.brirono.carework.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brirono.carework.AppTestBase;
import com.brirono.carework.R;
import com.brirono.carework.bean.AddressBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class FamilyAddressUpdateActivityTest extends AppTestBase {

    private FamilyAddressUpdateActivity open() {
        // Parsing the same JSON the server holds makes the prefilled values match the server's
        // record.
        AddressBean bean = new Gson().fromJson(server.data.get("address"), AddressBean.class);
        return Robolectric.buildActivity(FamilyAddressUpdateActivity.class, new Intent().putExtra("detail", bean)).setup().get();
    }

    private static String text(FamilyAddressUpdateActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void fillsFromTheExtraAndSendsThePickedArea() {
        FamilyAddressUpdateActivity activity = open();
        assertEquals("张伟", text(activity, R.id.et_contact_name));
        assertEquals("13800000000", text(activity, R.id.et_contact_phone));
        // The area text joins province, city and district with no separator.
        assertEquals("广东省广州市天河区", text(activity, R.id.tv_area_select));
        assertEquals("体育西路 100 号 3 栋 502", text(activity, R.id.et_detail_address));
        activity.findViewById(R.id.tv_area_select).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_address_list);
        // The three clicks choose province, city and district in turn, and after the third the
        // dialog is expected to close and the joined area to appear.
        for (int position : new int[] {1, 0, 1}) {
            list.performItemClick(null, position, position);
        }
        assertFalse(dialog.isShowing());
        assertEquals("上海市上海市徐汇区", text(activity, R.id.tv_area_select));
        ((EditText) activity.findViewById(R.id.et_contact_name)).setText("李娜");
        ((EditText) activity.findViewById(R.id.et_contact_phone)).setText("13600000000");
        ((EditText) activity.findViewById(R.id.et_detail_address)).setText("漕溪北路 1 号");
        activity.findViewById(R.id.btn_confirm).performClick();
        // Saving is asynchronous, and a successful save finishes the activity.
        waitFor(activity::isFinishing);
        JsonObject sent = server.addresses.get(0);
        assertEquals("李娜", sent.get("name").getAsString());
        assertEquals("13600000000", sent.get("phone").getAsString());
        // The picked area is sent as three separate fields, not as the joined text.
        assertEquals("上海市", sent.get("province").getAsString());
        assertEquals("上海市", sent.get("city").getAsString());
        assertEquals("徐汇区", sent.get("district").getAsString());
        assertEquals("漕溪北路 1 号", sent.get("address").getAsString());
    }

    @Test
    public void tellsRefusalAndFailure() {
        FamilyAddressUpdateActivity activity = open();
        // Removing the record makes the server refuse the next save, and its message is expected
        // as the toast.
        server.data.remove("address");
        activity.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "请求参数有误".equals(toastText()));
        // Once the server is stopped the request cannot connect, and the error text shown is
        // expected to contain the loopback host.
        server.stop();
        activity.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> toastText().contains("127.0.0.1"));
        assertFalse(activity.isFinishing());
    }
}
