/*
 * List adapter for MissionRecordBean rows. convert writes each row's name and content and wires
 * its confirm button. confirmTask posts the task id and order id, together with the adapter-wide
 * orderDate, through EasyHttp bound to the owning activity. Success is announced by an
 * order_detail_confirm MessageEvent on the default EventBus; failures and non-200 replies are
 * shown as toasts.
 */
package com.brirono.carework.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.brirono.carework.R;
import com.brirono.carework.bean.MessageEvent;
import com.brirono.carework.bean.MissionRecordBean;
import com.brirono.carework.http.model.HttpData;
import com.brirono.carework.http.request.OrderDetailTasConfirmAllApi;
import com.brirono.carework.ui.activity.OrderDayTaskDetailActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Task rows of one order day; each row's button confirms that one task for orderDate.
 */
public class TaskDetailAdapter extends BaseQuickAdapter<MissionRecordBean, BaseViewHolder> {
    /**
     * Public and not set by the constructor, so the owner must assign it before any button is
     * tapped; until then requests carry null.
     */
    public String orderDate;
    /**
     * Passed to EasyHttp.post as the lifecycle owner of each confirm request.
     */
    public OrderDayTaskDetailActivity activity;

    public TaskDetailAdapter(OrderDayTaskDetailActivity activity) {
        super(R.layout.item_task_detail);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionRecordBean item) {
        helper.setText(R.id.tv_task_name, item.name)
                .setText(R.id.tv_task_content, item.content);
        // A new listener is set on every bind and replaces the one a recycled row still holds, so
        // a tap always confirms the item bound at that moment.
        helper.getView(R.id.btn_confirm_task).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmTask(item);
            }
        });
    }

    private void confirmTask(MissionRecordBean item) {
        OrderDetailTasConfirmAllApi api = new OrderDetailTasConfirmAllApi();
        // orderId comes from the item while orderDate comes from the adapter, so every row is
        // confirmed against the same day.
        api.orderId = item.orderId;
        api.orderDate = orderDate;
        api.idTask = item.id;
        EasyHttp.post(activity).api(api).request(new OnHttpListener<HttpData<Object>>() {
            @Override
            public void onSucceed(HttpData<Object> result) {
                if (result.isSuccess()) {
                    // The screen reloads the day's tasks on this event.
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.order_detail_confirm));
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }
}
