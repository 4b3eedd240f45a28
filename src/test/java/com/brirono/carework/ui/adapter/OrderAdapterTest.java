/*
 * Drives OrderAdapter rows inside the real OrderListActivity, which loads the server's eight
 * seeded orders before each test. Row buttons lead to a confirm dialog, a server call, a toast or
 * a started screen; started() polls for the next started intent and compares its extras pairwise.
 * order(i) edits server.data directly, so a change shows in the rows only after the list reloads,
 * which buttonsShowByStatus forces through onRefresh.
 */
package com.brirono.carework.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirono.carework.AppTestBase;
import com.brirono.carework.R;
import com.brirono.carework.bean.OrderStatus;
import com.brirono.carework.ui.activity.CancleOrderActivity;
import com.brirono.carework.ui.activity.ContractWaitActivity;
import com.brirono.carework.ui.activity.ImageNewActivity;
import com.brirono.carework.ui.activity.OrderAppraiseActivity;
import com.brirono.carework.ui.activity.OrderDetailActivity;
import com.brirono.carework.ui.activity.OrderListActivity;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class OrderAdapterTest extends AppTestBase {
    private RecyclerView rv;

    @Before
    public void open() {
        rv = Robolectric.buildActivity(OrderListActivity.class).setup().get().findViewById(R.id.rv_order_list);
        // Each test starts only once all eight rows are bound.
        waitFor(() -> rv.getAdapter().getItemCount() == 8);
    }

    private View row(int i) {
        return row(rv, i);
    }

    private void click(int i, int id) {
        row(i).findViewById(id).performClick();
    }

    private String text(int i, int id) {
        return ((TextView) row(i).findViewById(id)).getText().toString();
    }

    /**
     * Clicks confirm on the latest dialog, so it must follow the click that opened that dialog.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_confirm).performClick();
    }

    private JsonObject order(int i) {
        return server.data.getAsJsonArray("orders").get(i).getAsJsonObject();
    }

    /**
     * Extras are given as key/value pairs, keys at even indexes and values after them, and are
     * compared with Bundle.get, so types must match, for example Integer 6 rather than "6".
     */
    private static void started(Class<?> cls, Object... extras) {
        // A one-element array lets the lambda store the polled intent.
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = nextStarted()) != null);
        assertEquals(cls.getName(), got[0].getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], got[0].getExtras().get((String) extras[i]));
        }
    }

    @Test
    public void cancelConfirmedReachesTheServer() {
        // After confirming, row 0 is expected to become status 13 on the server, show its new
        // status text and hide the cancel button.
        click(0, R.id.tv_order_cancle);
        confirm();
        waitFor(() -> text(0, R.id.tv_status).equals("订单失效"));
        assertEquals(13, order(0).get("orderStatus").getAsInt());
        assertEquals("取消成功", toastText());
        assertEquals(View.GONE, row(0).findViewById(R.id.tv_order_cancle).getVisibility());
        click(1, R.id.tv_order_cancle);
        confirm();
        waitFor(() -> text(1, R.id.tv_status).equals("用户取消"));
        // Row 1 ends at 17, not 13, so the resulting status depends on the order's starting
        // status.
        assertEquals(17, order(1).get("orderStatus").getAsInt());
    }

    @Test
    public void cancelRefusedShowsTheServersMessage() {
        // Removing the eighth order from server.data while row 7 still shows it makes the cancel
        // call fail with the server's message, and the row keeps its status.
        server.data.getAsJsonArray("orders").remove(7);
        click(7, R.id.tv_order_cancle);
        confirm();
        waitFor(() -> "订单不存在".equals(toastText()));
        assertEquals("待支付", text(7, R.id.tv_status));
    }

    @Test
    public void contractOpensItsPicturesOrTellsThereIsNone() {
        // Row 4 has contract pictures and opens the viewer with them, while row 3 has none and
        // only gives a toast.
        click(4, R.id.tv_look_hetong);
        started(ImageNewActivity.class, "urls",
                Arrays.asList("https://img.example/hetong/5-1.jpg", "https://img.example/hetong/5-2.jpg"));
        click(3, R.id.tv_look_hetong);
        waitFor(() -> "该订单未上传合同模板".equals(toastText()));
        assertNull(nextStarted());
    }

    @Test
    public void appraiseOpensAtOnceOrAfterAskingToChange() {
        // Row 5, with appraiseCount 0, opens the appraise screen at once; row 6, with count 1,
        // first asks through a confirm dialog.
        assertEquals("评价", text(5, R.id.tv_order_appraise));
        click(5, R.id.tv_order_appraise);
        started(OrderAppraiseActivity.class, "orderId", 6, "orderNo", "DD202405060006", "appraiseCount", 0);
        assertEquals("修改评价", text(6, R.id.tv_order_appraise));
        click(6, R.id.tv_order_appraise);
        // Nothing starts before the dialog is confirmed.
        assertNull(nextStarted());
        confirm();
        started(OrderAppraiseActivity.class, "orderId", 7, "orderNo", "DD202404200007", "appraiseCount", 1);
    }

    @Test
    public void detailProgressAndAfterSaleOpenTheirScreens() {
        // A click on the row itself opens the order detail, carrying the status too.
        row(0).performClick();
        started(OrderDetailActivity.class, "orderId", 1, "orderNo", "DD202405010001", "appraiseCount", 0, "orderStatus", 1);
        click(2, R.id.tv_order_process);
        started(ContractWaitActivity.class, "orderId", 3);
        click(5, R.id.tv_order_shouhou);
        started(CancleOrderActivity.class, "orderId", 6, "orderNo", "DD202405060006");
    }

    @Test
    public void buttonsShowByStatus() {
        // For each button, shownAt lists the statuses at which it should be visible, wrapped in
        // commas so that ",1," cannot match 11 or 18; for example, status 11 shows contract,
        // appraise and after-sale but not process.
        int[] ids = {R.id.tv_order_cancle, R.id.tv_order_process, R.id.tv_look_hetong, R.id.tv_order_appraise, R.id.tv_order_shouhou};
        String[] shownAt = {",0,1,2,4,16,18,", ",4,5,6,", ",5,6,7,10,11,12,", ",11,12,", ",10,11,"};
        OrderListActivity activity = (OrderListActivity) rv.getContext();
        // Three passes give rows statuses from+i capped at 18: 0 to 7, 8 to 15, then 16, 17 and 18
        // for the remaining rows, covering every status from 0 to 18.
        for (int from = 0; from <= 16; from += 8) {
            for (int i = 0; i < 8; i++) {
                order(i).addProperty("orderStatus", Math.min(from + i, 18));
            }
            activity.onRefresh(null);
            // A copy of the loop variable is needed because the lambda can only capture an
            // effectively final value.
            int first = from;
            // Row 0 showing the text for its new status is taken as the sign that the refresh
            // reached the rows.
            waitFor(() -> text(0, R.id.tv_status).equals(OrderStatus.getOrderStats(first)));
            for (int i = 0; i < 8; i++) {
                int s = Math.min(from + i, 18);
                for (int b = 0; b < ids.length; b++) {
                    assertEquals(s + "/" + b, shownAt[b].contains("," + s + ",") ? View.VISIBLE : View.GONE,
                            row(i).findViewById(ids[b]).getVisibility());
                }
            }
        }
        // Rows pass through status 10, where after-sale is visible, and then 12, so the check
        // below shows that rebinding hides the button again rather than leaving the earlier
        // visibility in place.
        for (int s : new int[] {10, 12}) {
            for (int i = 0; i < 8; i++) {
                order(i).addProperty("orderStatus", s);
            }
            activity.onRefresh(null);
            waitFor(() -> text(7, R.id.tv_status).equals(OrderStatus.getOrderStats(s)));
        }
        for (int i = 0; i < 8; i++) {
            assertEquals(View.GONE, row(i).findViewById(R.id.tv_order_shouhou).getVisibility());
        }
    }
}
