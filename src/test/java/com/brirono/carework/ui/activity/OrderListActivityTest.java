/*
 * Exercises the order list that the package's launch intent opens, paging through server.data's
 * orders array. open appends `added` copies of the first order with ids from 100 and numbers XD100
 * upward, starts the activity from the launch intent and waits for the first page. Pages hold 10
 * rows: load-more is expected to stay on after a full page and turn off after a short one, refresh
 * and search restart at page one, and a failed load-more keeps pageNum so the next call asks for
 * the same page again. open sets the activity and refresh fields that the other helpers use.
 */
package com.brirono.carework.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brirono.carework.AppTestBase;
import com.brirono.carework.BuildConfig;
import com.brirono.carework.R;
import com.brirono.carework.bean.MessageEvent;
import com.brirono.carework.http.server.ReleaseServer;
import com.brirono.server.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OrderListActivityTest extends AppTestBase {
    private OrderListActivity activity;
    private SmartRefreshLayout refresh;

    private void open(int added) {
        JsonArray orders = server.data.getAsJsonArray("orders");
        for (int i = 0; i < added; i++) {
            JsonObject o = orders.get(0).getAsJsonObject().deepCopy();
            o.addProperty("id", 100 + i);
            o.addProperty("orderNo", "XD" + (100 + i));
            orders.add(o);
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(OrderListActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(OrderListActivity.class, launch).setup().get();
        refresh = activity.findViewById(R.id.rl_status_refresh);
        // Eight orders are seeded, so the first page has min(8 + added, 10) rows; for example,
        // added 15 gives 23 orders and 10 rows.
        rowsAre(Math.min(8 + added, 10));
    }

    private void rowsAre(int n) {
        // Loads are asynchronous, so this polls the adapter's data size.
        waitFor(() -> activity.adapter.getData().size() == n);
    }

    private String no(int row) {
        return activity.adapter.getItem(row).getOrderNo();
    }

    private TextView view(int row, int id) {
        return row(activity.findViewById(R.id.rv_order_list), row).findViewById(id);
    }

    private String text(int row, int id) {
        return view(row, id).getText().toString();
    }

    private void search(String key) {
        ((EditText) activity.findViewById(R.id.et_search_key)).setText(key);
        activity.findViewById(R.id.tv_select_search).performClick();
    }

    @Test
    public void firstPageFillsTheRows() {
        open(0);
        assertEquals("DD202405010001", text(0, R.id.tv_order_name));
        assertEquals("待联系", text(0, R.id.tv_status));
        // Amounts appear with a ￥ prefix and one decimal place.
        assertEquals("￥0.0", text(0, R.id.tv_money));
        assertEquals("下单时间2024-05-01 09:30:00", text(0, R.id.tv_time));
        assertEquals("已签约", text(4, R.id.tv_status));
        assertEquals("￥5600.0", text(4, R.id.tv_money));
        // Status text colour depends on the status: row 0 uses black35 and row 4 orange.
        assertEquals(activity.getColor(R.color.black35), view(0, R.id.tv_status).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.orange), view(4, R.id.tv_status).getCurrentTextColor());
    }

    @Test
    public void loadMoreAppendsUntilAShortPage() {
        // 23 orders split into pages of 10, 10 and 3.
        open(15);
        assertTrue(refresh.isEnableLoadMore());
        activity.onLoadMore(refresh);
        rowsAre(20);
        assertEquals("DD202405010001", no(0));
        // Row 10 is the 11th order: 8 seeds, then XD100 and XD101, so XD102.
        assertEquals("XD102", no(10));
        assertTrue(refresh.isEnableLoadMore());
        activity.onLoadMore(refresh);
        rowsAre(23);
        // Row 22 is the last of the 15 copies, and the short page turns load-more off.
        assertEquals("XD114", no(22));
        assertFalse(refresh.isEnableLoadMore());
    }

    @Test
    public void failedLoadMoreIsAskedForAgain() throws Exception {
        open(15);
        // A server that is started and then stopped gives a base URL that refuses connections, and
        // ReleaseServer.host points the next request there.
        ApiServer down = ApiServer.start();
        down.stop();
        ReleaseServer.host = down.baseUrl();
        activity.onLoadMore(refresh);
        // After the failure, pageNum is expected to read 1, the first page.
        waitFor(() -> activity.pageNum == 1);
        // With the host restored, load-more fetches page 2, rows 10 to 19.
        ReleaseServer.host = server.baseUrl();
        activity.onLoadMore(refresh);
        rowsAre(20);
        assertEquals("XD102", no(10));
    }

    @Test
    public void refreshAndSearchStartAtPageOne() {
        open(15);
        activity.onLoadMore(refresh);
        rowsAre(20);
        activity.onRefresh(refresh);
        // Refresh drops the appended page and reloads only page one.
        rowsAre(10);
        assertEquals("DD202405010001", no(0));
        activity.onLoadMore(refresh);
        rowsAre(20);
        // "XD1" matches the 15 copies, XD100 to XD114, giving pages of 10 and 5.
        search("XD1");
        rowsAre(10);
        assertEquals("XD100", no(0));
        assertTrue(refresh.isEnableLoadMore());
        activity.onLoadMore(refresh);
        rowsAre(15);
        assertFalse(refresh.isEnableLoadMore());
        activity.onRefresh(refresh);
        rowsAre(10);
        // Refresh keeps the search key, so the first row is still XD100.
        assertEquals("XD100", no(0));
    }

    @Test
    public void emptyAnswerShowsTheEmptyView() {
        open(0);
        // No match leaves zero rows, shows the empty view and turns load-more off.
        search("none");
        rowsAre(0);
        assertEquals("暂时订单信息", text(0, R.id.tv_empty_tips));
        assertTrue(activity.findViewById(R.id.tv_empty_tips).isShown());
        assertFalse(refresh.isEnableLoadMore());
    }

    @Test
    public void orderEventReloads() {
        open(0);
        // The status is changed on the server, and the posted order_detail event is expected to
        // make the list reload and show it.
        server.data.getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("orderStatus", 13);
        EventBus.getDefault().post(new MessageEvent(MessageEvent.order_detail));
        waitFor(() -> text(0, R.id.tv_status).equals("订单失效"));
    }
}
