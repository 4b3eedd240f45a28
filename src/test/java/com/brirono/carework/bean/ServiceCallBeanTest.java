/*
 * Checks that a ServiceCallBean, including a nested child node, comes back unchanged after being
 * written to a Parcel and read back.
 */
package com.brirono.carework.bean;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.brirono.carework.AppTestBase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Test;

public class ServiceCallBeanTest extends AppTestBase {

    @Test
    public void survivesAParcelRoundTrip() {
        Gson gson = new Gson();
        ServiceCallBean b = gson.fromJson("{id:3,patientId:4,orgId:5,groupId:6,createYearMonth:'2024-05',createMonthDay:'05-20',"
                + "createTime:'08:30',bedNo:'12',bedId:7,employeeId:8,employeeName:'王芳',responseState:'2',orgFullname:'康养中心',"
                + "groupFullname:'一号楼',title:'呼叫',nodeType:2}", ServiceCallBean.class);
        // Set in code rather than through the JSON, so the date field holds a known value, one
        // second past the epoch.
        b.setResponseTime(new Date(1000));
        ServiceCallBean child = new ServiceCallBean();
        child.setId(9L);
        // The child has its own empty child list, so the copy must rebuild a nested list one level
        // down.
        child.setChildNode(new ArrayList<>());
        b.setChildNode(new ArrayList<>(asList(child)));
        Parcel p = Parcel.obtain();
        b.writeToParcel(p, 0);
        p.setDataPosition(0);
        ServiceCallBean copy = ServiceCallBean.CREATOR.createFromParcel(p);
        assertEquals(gson.toJson(b), gson.toJson(copy));
    }
}
