/*
 * Renders a list of OrderBean rows for OrderListActivity and turns each row's buttons into
 * actions: viewing the contract, opening details, progress, appraisal, cancelling and after-sale.
 * convert decides each button's visibility from the order's flags and status text. Contract lookup
 * and cancellation go to the server through EasyHttp, tied to the hosting activity, and a
 * successful cancel rewrites the bean's status in place and rebinds that one row. The constructor
 * casts its context, so the context must be an OrderListActivity, whose loading dialog and
 * lifecycle later calls rely on.
 */
package com.brirono.carework.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.brirono.base.BaseDialog;
import com.brirono.carework.R;
import com.brirono.carework.bean.OrderBean;
import com.brirono.carework.bean.OrderContractBean;
import com.brirono.carework.bean.OrderStatus;
import com.brirono.carework.common.MyApplication;
import com.brirono.carework.http.model.HttpData;
import com.brirono.carework.http.request.CancleOrderApi;
import com.brirono.carework.http.request.GetOrderHetongApi;
import com.brirono.carework.ui.activity.CancleOrderActivity;
import com.brirono.carework.ui.activity.ContractWaitActivity;
import com.brirono.carework.ui.activity.ImageNewActivity;
import com.brirono.carework.ui.activity.OrderAppraiseActivity;
import com.brirono.carework.ui.activity.OrderDetailActivity;
import com.brirono.carework.ui.activity.OrderListActivity;
import com.brirono.carework.ui.dialog.MessageDialog;
import com.brirono.carework.util.DateUtils;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.default_avatar)
            .fallback(R.drawable.default_avatar)
            .error(R.drawable.default_avatar);

    /**
     * Used for the loading dialog, for EasyHttp lifecycle binding and as the starting context of
     * the after-sale screen; the cast in the constructor throws ClassCastException for any other
     * context.
     */
    private OrderListActivity orderListActivity;
    public OrderAdapter(Context context) {
        super(R.layout.item_order);
        orderListActivity = (OrderListActivity)context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final OrderBean item) {

        // The amount prints the double value, so a sign price of 100 appears as "￥100.0" and 99.5
        // as "￥99.5".
        helper.setText(R.id.tv_time,"下单时间"+DateUtils.dateFormat(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.tv_status,OrderStatus.getOrderStats(item.getOrderStatus()))
                .setText(R.id.tv_money,"￥" + item.getSignPrice().doubleValue())
                .setText(R.id.tv_order_name,item.getOrderNo());

        //状态颜色显示
        if(item.getOrderStatus()==7){
            // Status code 7 is drawn orange; every other code gets black35, which also resets the
            // colour on recycled rows.
            helper.setTextColorRes(R.id.tv_status,R.color.orange);
        }else{
            helper.setTextColorRes(R.id.tv_status,R.color.black35);
        }


        //签字评价显示
        TextView tv_order_appraise = helper.getView(R.id.tv_order_appraise);
        if(item.showAppraise()){
            // The label doubles as state: the click handler below asks for confirmation only when
            // the text contains "修改". An order with appraiseCount 2 shows "修改评价" and prompts,
            // while a count of 0 shows "评价" and opens the page directly, so changing either label
            // breaks that check.
            if(item.getAppraiseCount() > 0){
                helper.setText(R.id.tv_order_appraise,"修改评价");
            }else{
                helper.setText(R.id.tv_order_appraise,"评价");
            }
            helper.setGone(R.id.tv_order_appraise,false);
        }else{
            helper.setGone(R.id.tv_order_appraise,true);
        }


        //查看合同
        View mHetontView = helper.getView(R.id.tv_look_hetong);
        // The contract listener is attached only when the view is shown; a recycled row that hides
        // the view keeps an older listener, but while GONE the view cannot receive the tap.
        if(item.showHetong()){
            mHetontView.setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_look_hetong).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getOrderContractInfo(item.getId());
                }
            });
        }else{
            mHetontView.setVisibility(View.GONE);
        }

        //进入订单详情
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same order id, number and appraisal count as the appraisal screen
                // gets, plus the numeric status.
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                intent.putExtra("orderId",item.getId());
                intent.putExtra("orderNo",item.getOrderNo());
                intent.putExtra("appraiseCount",item.getAppraiseCount());
                intent.putExtra("orderStatus",item.getOrderStatus());
                getContext().startActivity(intent);
            }
        });

        //订单进度
        if(item.showProcess()){
            helper.getView(R.id.tv_order_process).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_order_process).setVisibility(View.GONE);
        }
        // Unlike the contract button, this listener is set on every bind regardless of visibility;
        // a tap only reaches ContractWaitActivity when showProcess made the view visible.
        helper.getView(R.id.tv_order_process).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ContractWaitActivity.class);
                intent.putExtra("orderId",item.getId());
                getContext().startActivity(intent);
            }
        });


        //签字评价
        helper.getView(R.id.tv_order_appraise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tv_order_appraise.getText().toString().contains("修改")){
                    new MessageDialog.Builder(getContext())
                            // 标题可以不用填写
                            .setTitle("")
                            // 内容必须要填写
                            .setMessage("订单评价只能修改一次请确认")
                            // 确定按钮文本
                            .setConfirm(MyApplication.getInstance().getResources().getString(R.string.common_confirm))
                            // 设置 null 表示不显示取消按钮
                            .setCancel(MyApplication.getInstance().getResources().getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    gotoAppraiseActivity(item);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();
                }else{
                    gotoAppraiseActivity(item);
                }

            }
        });


        //是否显示取消和售后
        if(TextUtils.equals("服务结束",item.getOrderStatusDesc())||TextUtils.equals("订单失效",item.getOrderStatusDesc())
                ||TextUtils.equals("用户取消",item.getOrderStatusDesc())||TextUtils.equals("订单取消",item.getOrderStatusDesc())
        ||TextUtils.equals("订单取消",item.getOrderStatusDesc())){
            // From this chain only tv_order_shouhou's visibility lasts, because the showCancle
            // check at the end of convert sets the cancel button again. Ended, expired,
            // user-cancelled or cancelled orders hide both buttons; waiting or in-service orders
            // show after-sale; refunded or refund-under-review orders hide both; any other text,
            // including null, hides after-sale.
            helper.setGone(R.id.tv_order_cancle, true);
            helper.setGone(R.id.tv_order_shouhou,true);
        }else if(TextUtils.equals("待服务",item.getOrderStatusDesc())||TextUtils.equals("服务中",item.getOrderStatusDesc())){
            helper.setGone(R.id.tv_order_shouhou,false);
            helper.setGone(R.id.tv_order_cancle, true);
        }else if(TextUtils.equals("已退款",item.getOrderStatusDesc()) ||TextUtils.equals("退款审核中",item.getOrderStatusDesc())) {
            helper.setGone(R.id.tv_order_cancle, true);
            helper.setGone(R.id.tv_order_shouhou,true);
        }else{
            helper.setGone(R.id.tv_order_cancle, false);
            helper.setGone(R.id.tv_order_shouhou,true);
        }

        //取消订单选择
        helper.getView(R.id.tv_order_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at tap time, not captured at bind time, so it matches
                // the row's current place in the data list.
                showConfirmDialog(item,item.getId(),getItemPosition(item));
            }
        });

        //退款售后
        helper.getView(R.id.tv_order_shouhou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancleOrderActivity.startCancleOrder(orderListActivity,item.getId(),item.getOrderNo());
            }
        });

        //是否显示取消
        if(item.showCancle()){
            // This final check alone decides the cancel button's visibility, whatever the
            // status-text chain above set.
            helper.setGone(R.id.tv_order_cancle,false);
        }else{
            helper.setGone(R.id.tv_order_cancle,true);
        }

    }


    //获取合同信息
    public void getOrderContractInfo(int orderId){
        GetOrderHetongApi getOrderHetongApi = new GetOrderHetongApi();
        getOrderHetongApi.id = orderId;
        // The loading dialog shown here is hidden on both paths, since onSucceed and onFail each
        // call hideDialog.
        orderListActivity.showDialog();
        // The request is bound to the activity, and the callback wraps the activity, so
        // super.onFail passes the failure on to it after the toast and dialog cleanup.
        EasyHttp.get(orderListActivity)
                .api(getOrderHetongApi)
                .request(new HttpCallback<HttpData<OrderContractBean>>(orderListActivity) {
                    @Override
                    public void onSucceed(HttpData<OrderContractBean> result) {
                        orderListActivity.hideDialog();
                        // A response flagged unsuccessful shows the server's message. A successful
                        // one opens ImageNewActivity with resultList only when exist is true, and
                        // otherwise toasts that no contract template was uploaded.
                        if (result.isSuccess()) {
                            OrderContractBean resultData = result.getData();
                            if(resultData.exist){
                                ImageNewActivity.start(orderListActivity,resultData.resultList);
                            }else{
                                ToastUtils.show("该订单未上传合同模板");
                            }

                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                        orderListActivity.hideDialog();
                        super.onFail(e);
                    }
                });
    }



    /**
     * 进入评价页面
     * @param item
     */
    private void gotoAppraiseActivity(OrderBean item) {
        // Used both by a plain appraise tap and by the confirmed modify path; the appraisal screen
        // receives the same count that chose the button label.
        Intent intent = new Intent(getContext(), OrderAppraiseActivity.class);
        intent.putExtra("orderId",item.getId());
        intent.putExtra("orderNo",item.getOrderNo());
        intent.putExtra("appraiseCount",item.getAppraiseCount());
        getContext().startActivity(intent);
    }


    /**
     * 取消订单
     * @param orderId
     * @param postion
     */
    public void cancleOrder(final OrderBean orderBean , int orderId , final int postion){
        //调用接口
        CancleOrderApi cancleOrderApi = new CancleOrderApi();
        // No loading dialog is shown here, and a plain OnHttpListener is used, so a failure only
        // produces a toast.
        cancleOrderApi.id = orderId;
        EasyHttp.post(orderListActivity)
                .api(cancleOrderApi)
                .request(new OnHttpListener<HttpData<Boolean>>() {
                    @Override
                    public void onSucceed(HttpData<Boolean> result) {
                        // Only a data value of exactly Boolean.TRUE counts as cancelled; false or
                        // null shows the server message and leaves the row unchanged.
                        if(Boolean.TRUE.equals(result.getData())){
                            ToastUtils.show("取消成功");
                            // The bean is updated locally instead of reloading the list: status 1
                            // becomes 13 and any other status becomes 17, then notifyItemChanged
                            // rebinds just that row through convert.
                            if(orderBean.getOrderStatus()==1){
                                orderBean.setOrderStatus(13);
                            }else{
                                orderBean.setOrderStatus(17);
                            }

                            notifyItemChanged(postion);
                        }else{
                            ToastUtils.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }


    /**
     * 取消订单确认弹窗
     * @param orderBean
     * @param orderId
     * @param postion
     */
    private void showConfirmDialog(final OrderBean orderBean , final int orderId , final int postion){
        // The order is cancelled only after the user confirms; the cancel listener is empty, so
        // declining sends no request.
        new MessageDialog.Builder(getContext())
                // 标题可以不用填写
                .setTitle("")
                // 内容必须要填写
                .setMessage("是否确认要取消订单")
                // 确定按钮文本
                .setConfirm(MyApplication.getInstance().getResources().getString(R.string.common_confirm))
                // 设置 null 表示不显示取消按钮
                .setCancel(MyApplication.getInstance().getResources().getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                cancleOrder(orderBean,orderId,postion);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

}
