/*
 * Shows one order's tasks for a single day and lets the user step between days, confirm all tasks,
 * or send a confirmation log. initView reads the order id, the shown day and the allowed service
 * range from the launching intent, then wires a TaskDetailAdapter. getOrderDetailTask replaces the
 * adapter's list with the server's records for the current orderDate; initData, a successful day
 * change, a successful confirm-all and the EventBus event all call it. orderDate is the shared
 * state: getDateInfo moves it and copies it into adapter.orderDate before the reload. An EventBus
 * subscription, registered in onCreate and dropped in onDestroy, reloads the list when a
 * task-confirm event is posted.
 */
package com.brirono.carework.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.brirono.carework.R;
import com.brirono.carework.bean.MessageEvent;
import com.brirono.carework.bean.MissionRecordBean;
import com.brirono.carework.bean.orderTask.OrderFirstNode;
import com.brirono.carework.bean.orderTask.OrderSecondNode;
import com.brirono.carework.bean.orderTask.OrderThreeNode;
import com.brirono.carework.common.MyActivity;
import com.brirono.carework.http.model.HttpData;
import com.brirono.carework.http.request.OrderDetailTasConfirmAllApi;
import com.brirono.carework.http.request.OrderDetailTaskApi;
import com.brirono.carework.http.request.OrderLogApi;
import com.brirono.carework.ui.adapter.OrderAttachDetailTaskAdapter;
import com.brirono.carework.ui.adapter.OrderBaseDetailTaskAdapter;
import com.brirono.carework.ui.adapter.TaskDetailAdapter;
import com.brirono.carework.util.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDayTaskDetailActivity extends MyActivity {

    //基础套餐，附加套餐
    @BindView(R.id.rv_order_base_task)
    RecyclerView rv_order_base_task;

    @BindView(R.id.rv_order_attach_task)
    RecyclerView rv_order_attach_task;

    //日期选择
    @BindView(R.id.tv_before_day)
    TextView tv_before_day;
    @BindView(R.id.tv_next_day)
    TextView tv_next_day;
    @BindView(R.id.tv_order_date)
    TextView tv_order_date;

    @BindView(R.id.btn_login_phone)
    AppCompatButton btn_login_phone;

    @BindView(R.id.rv_template_content)
    RecyclerView rv_template_content;

    //订单主键
    private int orderId;
    //订单日期
    private String orderDate;

    //规定的开始时间结束时间
    private String startDate;
    /**
     * startDate and endDate come from the intent and bound the day arrows: getDateInfo refuses any
     * day outside them.
     */
    private String endDate;

    //基础首节点
    private OrderFirstNode baseFirstNode;
    //附加首节点
    private OrderFirstNode attachFirstNode;

    /**
     * Tree roots for a nested base/attached view: converData fills listDataBase, and
     * getOrderDetailTask clears both lists before each load, while the rows on screen come from
     * adapter.
     */
    private List<BaseNode> listDataBase = new ArrayList<>();
    private List<BaseNode> listDataAttch = new ArrayList<>();

    //基础套餐任务适配器
    OrderBaseDetailTaskAdapter adapterBase;

    //附加套餐任务适配器
    OrderAttachDetailTaskAdapter adapterAttch;

    /**
     * Flat adapter that receives the server's MissionRecordBean list directly; it also holds its
     * own orderDate copy, which getDateInfo keeps in step with the field.
     */
    TaskDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_day_task_detail;
    }

    @Override
    protected void initView() {
        //首节点数据
        baseFirstNode = new OrderFirstNode("基础套餐");
        attachFirstNode = new OrderFirstNode("附加套餐");

        // -1 stands for a missing orderId extra; the value is sent unchanged in every request.
        orderId = getIntent().getIntExtra("orderId", -1);
        orderDate = getIntent().getStringExtra("orderDate");

        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");

        // Inflated without a parent, so explicit MATCH_PARENT params are set for it to fill the
        // list area when the adapter has no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.fragment_article_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tv_empty_tips = emptyView.findViewById(R.id.tv_empty_tips);

        tv_empty_tips.setText("暂时套餐信息");
        // All four clicks arrive in onClick; btn_task_confirm is matched by id there and has no
        // bound field.
        setOnClickListener(R.id.btn_task_confirm, R.id.btn_login_phone, R.id.tv_next_day, R.id.tv_before_day);
        adapter = new TaskDetailAdapter(OrderDayTaskDetailActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_template_content.setLayoutManager(layoutManager);
        rv_template_content.setAdapter(adapter);
        // The adapter keeps its own orderDate copy, so every later change of the field must be
        // mirrored into it, as getDateInfo does.
        adapter.orderDate = orderDate;
        adapter.activity = this;
        adapter.setEmptyView(emptyView);
        tv_order_date.setText(orderDate);
    }

    @Override
    protected void initData() {

        // Loads the starting day's tasks; showBtn then hides btn_login_phone, which the day arrows
        // also do after each press.
        getOrderDetailTask();
        showBtn();
    }

    //获取订单任务
    private void getOrderDetailTask() {
        OrderDetailTaskApi orderDetailTaskApi = new OrderDetailTaskApi();
        orderDetailTaskApi.orderId = orderId;
        // orderDate is round-tripped through DateUtils with the same yyyy-MM-dd pattern before it
        // is sent.
        orderDetailTaskApi.date = DateUtils.dateFormat(DateUtils.dateParse(orderDate, "yyyy-MM-dd"), "yyyy-MM-dd");
        showDialog();
        EasyHttp.post(this).api(orderDetailTaskApi).request(new OnHttpListener<HttpData<List<MissionRecordBean>>>() {
            @Override
            public void onSucceed(HttpData<List<MissionRecordBean>> result) {
                hideDialog();
                // A server-side failure only shows its message and leaves the previous rows in
                // place.
                if (result.isSuccess()) {
                    // Null or empty data sets an empty list, so the adapter shows the empty view
                    // instead of keeping the old day's tasks.
                    if (result.getData() != null && result.getData().size() > 0) {
                        listDataBase.clear();
                        listDataAttch.clear();
                        adapter.setNewInstance(result.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        listDataBase.clear();
                        listDataAttch.clear();
                        adapter.setNewInstance(new ArrayList<>());
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onFail(Exception e) {
                hideDialog();
                // Network or parse failures show the exception message; the list is left as it
                // was.
                ToastUtils.show(e.getMessage());
            }
        });
    }

    //转换为集合数据
    private void converData(List<MissionRecordBean> data) {
        // Builds a three-level tree: one first-level node per package, one second-level node per
        // distinct missionDesc, and one leaf per record. The map acts as a set, so only the first
        // record with a given missionDesc becomes a second node.
        List<OrderSecondNode> secondNodes = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        for (MissionRecordBean item : data) {
            if (!map.containsKey(item.missionDesc)) {
                map.put(item.missionDesc, item.missionDesc);
                OrderSecondNode secondNode = new OrderSecondNode(item.missionDesc, item);
                secondNodes.add(secondNode);
            }
        }


        // Every record becomes a leaf, including those whose missionDesc was already seen.
        List<OrderThreeNode> threeeNodes = new ArrayList<>();
        for (MissionRecordBean item : data) {
            OrderThreeNode threeNode = new OrderThreeNode(item);
            threeeNodes.add(threeNode);
        }


        List<BaseNode> baseSecondNoe = new ArrayList<>();
        List<BaseNode> attachSecondNoe = new ArrayList<>();
        for (OrderSecondNode item : secondNodes) {
            MissionRecordBean missionRecordBean = item.missionRecordBean;
            // The rebuilt node is labelled with the record's name rather than its missionDesc;
            // missionType 0 files it under the base package and any other value under the attached
            // one.
            OrderSecondNode secondNode = new OrderSecondNode(missionRecordBean.name, missionRecordBean);
            if (missionRecordBean.missionType == 0) {
                baseSecondNoe.add(secondNode);
            } else {
                attachSecondNoe.add(secondNode);
            }
        }

        baseFirstNode.setChildNode(baseSecondNoe);
        attachFirstNode.setChildNode(attachSecondNoe);


        //给基础任务首节点每个二级分节点插入数据
        for (BaseNode item : baseSecondNoe) {
            OrderSecondNode secondNode = (OrderSecondNode) item;
            List<BaseNode> threeTempList = new ArrayList<>();
            for (OrderThreeNode threeNode : threeeNodes) {
                // Leaves are matched by missionId, not missionDesc: records A and B with
                // missionDesc x and missionId 1 plus C with y and missionId 2, all type 0, give
                // the base root two second nodes, the first holding leaves A and B and the second
                // only C.
                if (threeNode.missionRecordBean.missionId == secondNode.missionRecordBean.missionId) {
                    threeTempList.add(threeNode);
                }
            }
            secondNode.setChildNode(threeTempList);
        }

        for (BaseNode item : attachSecondNoe) {
            OrderSecondNode secondNode = (OrderSecondNode) item;
            List<BaseNode> threeTempList = new ArrayList<>();
            for (OrderThreeNode threeNode : threeeNodes) {
                if (threeNode.missionRecordBean.missionId == secondNode.missionRecordBean.missionId) {
                    threeTempList.add(threeNode);
                }
            }
            secondNode.setChildNode(threeTempList);
        }

        // Both roots are appended to listDataBase, which getOrderDetailTask empties before each
        // load.
        listDataBase.add(baseFirstNode);
        listDataBase.add(attachFirstNode);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_phone:
                confirmTask();
                break;
            case R.id.btn_task_confirm:
                // Confirms every task of the shown day; orderDate is sent as held, without the
                // DateUtils round-trip the other requests use.
                OrderDetailTasConfirmAllApi orderDetailTasConfirmAllApi = new OrderDetailTasConfirmAllApi();
                orderDetailTasConfirmAllApi.orderId = orderId;
                orderDetailTasConfirmAllApi.orderDate = orderDate;
                showDialog();
                EasyHttp.post(this).api(orderDetailTasConfirmAllApi).request(new OnHttpListener<HttpData<Boolean>>() {
                    @Override
                    public void onSucceed(HttpData<Boolean> result) {
                        hideDialog();
                        if (result.isSuccess()) {
                            // On success the day is reloaded so the list shows the confirmed
                            // state, and the server's message is shown.
                            getOrderDetailTask();
                            ToastUtils.show(result.getMsg());
                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        hideDialog();
                        ToastUtils.show(e.getMessage());
                    }
                });
                break;
            case R.id.tv_before_day:
                // getDateInfo moves orderDate only when the previous day is within the service
                // range; otherwise it shows a toast and the label and list stay on the current
                // day.
                if (getDateInfo(-1)) {
                    tv_order_date.setText(orderDate);
                    getOrderDetailTask();
                }
                showBtn();
                break;
            case R.id.tv_next_day:
                if (getDateInfo(1)) {
                    tv_order_date.setText(orderDate);
                    getOrderDetailTask();
                }
                showBtn();
                break;
        }
    }

    private void showBtn() {
        // The button is set GONE on every call, whatever day is shown.
        btn_login_phone.setVisibility(View.GONE);
    }

    //登陆确认
    private void confirmTask() {
        OrderLogApi orderLogApi = new OrderLogApi();
        orderLogApi.orderId = orderId;
        // Sends the shown day, round-tripped through DateUtils, as careteTime; success shows a
        // fixed toast and does not reload the list.
        orderLogApi.careteTime = DateUtils.dateFormat(DateUtils.dateParse(orderDate, "yyyy-MM-dd"), "yyyy-MM-dd");
        showDialog();
        EasyHttp.post(this).api(orderLogApi).request(new OnHttpListener<HttpData<Boolean>>() {
            @Override
            public void onSucceed(HttpData<Boolean> result) {
                hideDialog();
                if (result.isSuccess()) {
                    ToastUtils.show("操作成功");
                } else {
                    ToastUtils.show(result.getMsg());
                }

            }

            @Override
            public void onFail(Exception e) {
                hideDialog();
                ToastUtils.show(e.getMessage());
            }
        });
    }

    //是否获取前一天，或者后一天
    private boolean getDateInfo(int addDay) {
        // The day is shifted with Calendar.add, which carries into the month and year, so the last
        // day of a month plus one gives the first day of the next month.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date classDate = null;
        try {
            classDate = format.parse(orderDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(classDate);
        calendar.add(Calendar.DAY_OF_MONTH, addDay);
        String orderDateTemp = dateToStrLong(calendar.getTime());
        //计算临时日期是否在服务时间范围内
        Date effectivetime = OrderDetailActivity.strToDate(orderDateTemp); //有效期
        //设置的服务时间
        Date start = OrderDetailActivity.strToDate(startDate);
        Date end = OrderDetailActivity.strToDate(endDate);

        try {
            // Any exception thrown while checking the range is reported as a service-time error,
            // and the day is left unchanged.
            boolean flag = OrderDetailActivity.belongCalendar(effectivetime, start, end);
            if (!flag) {
                ToastUtils.show("不在服务时间范围内");
                return false;
            }
        } catch (Exception e) {
            ToastUtils.show("服务时间异常");
            return false;
        }

        // Reached only when the new day is in range; the adapter copy is updated too, and the
        // caller then refreshes the label and reloads.
        orderDate = orderDateTemp;
        adapter.orderDate = orderDate;
        return true;
    }

    /**
     * Formats with the same yyyy-MM-dd pattern that getDateInfo parses with, so a shifted day can
     * be parsed back on the next arrow press.
     */
    public static String dateToStrLong(java.util.Date dateDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(dateDate);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for onMessageEvent to receive order_detail_confirm; onDestroy
        // unregisters so a finished screen gets no more events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Delivered on the main thread; only order_detail_confirm triggers a reload of the current
        // orderDate.
        if (event.what == MessageEvent.order_detail_confirm) {
            getOrderDetailTask();
        }
    }
}
