/*
 * Order detail screen that only fills two text views from intent extras in initData. It also holds
 * two static date helpers that need no instance.
 */
package com.brirono.carework.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.brirono.carework.R;
import com.brirono.carework.bean.OrderStatus;
import com.brirono.carework.common.MyActivity;
import com.brirono.carework.util.DateUtils;

import java.util.Date;

/**
 * 功能描述: 订单详情，显示订单号和状态
 */
public class OrderDetailActivity extends MyActivity {

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        tv_order_no.setText(getString("orderNo"));
        // -1 is the fallback when the orderStatus extra is missing; the text shown for it comes
        // from OrderStatus.
        tv_order_status.setText(OrderStatus.getOrderStats(getIntent().getIntExtra("orderStatus", -1)));
    }

    /**
     * yyyy-MM-dd 转为日期，无法解析时返回 null
     */
    public static Date strToDate(String str) {
        return DateUtils.dateParse(str, "yyyy-MM-dd");
    }

    /**
     * time 是否在 from 与 to 之间（含两端）
     */
    public static boolean belongCalendar(Date time, Date from, Date to) {
        // Both ends are inclusive. Example: when time equals from, before and after are both
        // false, so the result is true; a time one millisecond earlier than from gives false.
        return !time.before(from) && !time.after(to);
    }
}
