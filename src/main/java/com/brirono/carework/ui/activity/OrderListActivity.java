/*
 * Shows a paged, searchable list of orders with pull-to-refresh and load-more. The pageNum field
 * is the shared cursor: refresh, the search button and two EventBus events reset it to 1,
 * load-more increments it, and each change is followed by getOrderList. getOrderList replaces the
 * adapter data for page 1 and appends for later pages. Load-more is switched off once a page
 * returns fewer than ten orders, and a failed later page rolls the cursor back so the next pull
 * repeats it.
 */
package com.brirono.carework.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.brirono.carework.R;
import com.brirono.carework.bean.MessageEvent;
import com.brirono.carework.bean.OrderBean;
import com.brirono.carework.bean.OrderResultBean;
import com.brirono.carework.common.MyActivity;
import com.brirono.carework.http.model.HttpData;
import com.brirono.carework.http.request.OrderListApi;
import com.brirono.carework.ui.adapter.OrderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListActivity extends MyActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.rv_order_list)
    RecyclerView rv_order_list;

    @BindView(R.id.rl_status_refresh)
    SmartRefreshLayout rl_status_refresh;

    @BindView(R.id.tv_select_search)
    TextView tv_select_search;

    @BindView(R.id.et_search_key)
    EditText et_search_key;


    /**
     * Last page requested; onLoadMore increments it and onFail may step it back.
     */
    int pageNum = 1;

    OrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        rl_status_refresh.setOnRefreshLoadMoreListener(this);
        rv_order_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderAdapter(this);
        rv_order_list.setAdapter(adapter);

        View emptyView = getLayoutInflater().inflate(R.layout.fragment_article_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tv_empty_tips = emptyView.findViewById(R.id.tv_empty_tips);

        tv_empty_tips.setText("暂时订单信息");
        adapter.setEmptyView(emptyView);
        setOnClickListener(R.id.tv_select_search);
    }

    @Override
    protected void initData() {
        getOrderList(1);
    }

    private void getOrderList(int pageNum) {
        OrderListApi orderListApi = new OrderListApi();
        // Page size 10, matched by the test below that treats fewer than 10 records as the last
        // page.
        orderListApi.size = 10;
        orderListApi.current = pageNum;
        // The search text is read at request time, so refresh and load-more reuse whatever is
        // typed, even if the search button was not pressed.
        orderListApi.searchKey = et_search_key.getText().toString();
        EasyHttp.post(this).api(orderListApi).request(new OnHttpListener<HttpData<OrderResultBean>>() {
            @Override
            public void onSucceed(HttpData<OrderResultBean> result) {
                if (result.getData() != null && result.getData().records != null && result.getData().records.size() > 0) {
                    // The parameter pageNum, which shadows the field, decides replace versus
                    // append, so the callback acts on the page it actually asked for.
                    if (pageNum == 1) {
                        adapter.setNewInstance(result.getData().records);
                    } else {
                        // Old rows plus new ones are passed as one new list; for example, 20 shown
                        // orders plus a page-3 reply of 4 gives 24 and turns load-more off.
                        List<OrderBean> allData = new ArrayList<>();
                        allData.addAll(adapter.getData());
                        allData.addAll(result.getData().records);
                        adapter.setNewInstance(allData);
                    }
                    if (result.getData().records.size() < 10) {
                        rl_status_refresh.setEnableLoadMore(false);
                    } else {
                        rl_status_refresh.setEnableLoadMore(true);
                    }
                } else {
                    // an empty later page keeps the orders already loaded
                    if (pageNum == 1) {
                        List<OrderBean> allData = new ArrayList<>();
                        adapter.setNewInstance(allData);
                    }
                    rl_status_refresh.setEnableLoadMore(false);
                }
                // Both finishers are called because either gesture may have started this request.
                rl_status_refresh.finishRefresh();
                rl_status_refresh.finishLoadMore();
            }

            @Override
            public void onFail(Exception e) {
                // a failed later page is asked for again by the next load-more
                if (pageNum > 1) {
                    // OrderListActivity.this is needed because the parameter shadows the field;
                    // for example, a failed page 3 sets the field back to 2, so onLoadMore asks
                    // for 3 again.
                    OrderListActivity.this.pageNum = pageNum - 1;
                }
                rl_status_refresh.finishRefresh();
                rl_status_refresh.finishLoadMore();
            }
        });

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; onFail undoes it if the page is not delivered.
        pageNum++;
        getOrderList(pageNum);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        getOrderList(pageNum);
    }

    @Override
    public void onClick(View v) {
        // Searching restarts at page 1 so the results replace the current list.
        if (v.getId() == R.id.tv_select_search) {
            pageNum = 1;
            getOrderList(pageNum);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered until onDestroy so order changes posted elsewhere refresh the list.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // order_detail and order_zks both reload page 1 with the current search text.
        if (event.what == MessageEvent.order_detail) {
            pageNum = 1;
            getOrderList(pageNum);
        }
        if (event.what == MessageEvent.order_zks) {
            pageNum = 1;
            getOrderList(pageNum);
        }
    }
}
