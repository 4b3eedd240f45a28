/*
 * Walks every order status from 0 to 19 and checks its description and which row actions it
 * enables.
 */
package com.brirono.carework.bean;

import static org.junit.Assert.assertEquals;

import com.brirono.carework.AppTestBase;

import org.junit.Test;

public class OrderBeanTest extends AppTestBase {

    @Test
    public void rowSwitchesFollowTheStatus() {
        String[] desc = {"待分配", "待联系", "跟进中", "订单取消", "待签约", "待审核", "合同审核不通过", "已签约", "退款审核中",
                "已退款", "待服务", "服务中", "服务结束", "订单失效", "支付成功", "支付失败", "待支付", "用户取消", "沟通中"};
        OrderBean order = new OrderBean();
        for (int s = 0; s <= 19; s++) {
            order.setOrderStatus(s);
            // Commas on both sides keep status 1 from matching inside 11 or 12: ",1," is found in
            // ",0,1,2,4,16,18," but not in ",11,12,".
            String at = "," + s + ",";
            // Statuses 0 to 18 index the table; 19 has no description and reads as null.
            assertEquals(s < 19 ? desc[s] : null, order.getOrderStatusDesc());
            assertEquals(at, ",0,1,2,4,16,18,".contains(at), order.showCancle());
            assertEquals(at, ",4,5,6,".contains(at), order.showProcess());
            assertEquals(at, ",5,6,7,10,11,12,".contains(at), order.showHetong());
            assertEquals(at, ",11,12,".contains(at), order.showAppraise());
        }
    }
}
