/*
 * Holds one service call record (patient, bed, bound employee, response state and times) and
 * serves both as an expandable tree node and as an Android Parcelable. As a node it carries its
 * own child list and an int node type; FirstNode, SecondNode and ThreeNode hold it as their
 * payload. writeToParcel and the Parcel constructor must handle the same fields in the same order
 * with matching read and write methods. CREATOR is what Android uses to rebuild instances from a
 * Parcel.
 */
package com.brirono.carework.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class ServiceCallBean extends BaseExpandNode implements Parcelable {
    private Long id;  //id
    private Long patientId;  //服务对象id
    private Long orgId;  //机构id
    private Long groupId;  //集团id
    private String createYearMonth;  //创建年月
    private String createMonthDay;  //创建月日
    private String createTime;  //创建时间
    private Date responseTime;  //响应时间
    private Date endTime;  //结束时间
    private String bedNo;  //床号
    private Integer bedId;  //床位id
    private Integer employeeId;  //绑定人id
    private String employeeName;  //绑定人名字
    private String responseState;  //响应状态(0:未分配,1:已分配(待响应),2:已响应，3:拒绝，4：完结)
    private String orgFullname;  //机构名称
    private String groupFullname;  //所属集团
    /**
     * Children shown under this node. It stays null after the no-argument constructor until
     * setChildNode is called, and getChildNode then returns null.
     */
    private List<BaseNode> childNode;
    private String title;
    /**
     * Public, but also reachable through getNodeType and setNodeType. It travels through the
     * parcel as a plain int after the title.
     */
    public int nodeType;
    /**
     * Never written to or read from the parcel, so an instance rebuilt from a Parcel has idList
     * null, and a caller must set it again.
     */
    public  ArrayList<Integer> idList;





    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPatientId() {
        return patientId;
    }

    public void setPatientId(Long patientId) {
        this.patientId = patientId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Date getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(Date responseTime) {
        this.responseTime = responseTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getBedNo() {
        return bedNo;
    }

    public void setBedNo(String bedNo) {
        this.bedNo = bedNo;
    }

    public Integer getBedId() {
        return bedId;
    }

    public void setBedId(Integer bedId) {
        this.bedId = bedId;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getResponseState() {
        return responseState;
    }

    public void setResponseState(String responseState) {
        this.responseState = responseState;
    }

    public String getOrgFullname() {
        return orgFullname;
    }

    public void setOrgFullname(String orgFullname) {
        this.orgFullname = orgFullname;
    }

    public String getGroupFullname() {
        return groupFullname;
    }

    public void setGroupFullname(String groupFullname) {
        this.groupFullname = groupFullname;
    }

    public String getCreateYearMonth() {
        return createYearMonth;
    }

    public void setCreateYearMonth(String createYearMonth) {
        this.createYearMonth = createYearMonth;
    }

    public String getCreateMonthDay() {
        return createMonthDay;
    }

    public void setCreateMonthDay(String createMonthDay) {
        this.createMonthDay = createMonthDay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public ServiceCallBean(){

    }

    /**
     * Builds a node-only instance: every data field stays null, and the node starts collapsed.
     */
    public ServiceCallBean(List<BaseNode> childNode, int nodeType) {
        this.childNode = childNode;
        this.nodeType = nodeType;
        setExpanded(false);
    }



    /**
     * Returns the very list held in childNode, not a copy, so changes made through it alter this
     * node's children.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable boxed numbers go through writeValue, which records a type tag along with the
        // value so that null survives the round trip. The reader must use readValue at the same
        // position.
        dest.writeValue(this.id);
        dest.writeValue(this.patientId);
        dest.writeValue(this.orgId);
        dest.writeValue(this.groupId);
        dest.writeString(this.createYearMonth);
        dest.writeString(this.createMonthDay);
        dest.writeString(this.createTime);
        // Dates are flattened to epoch milliseconds, with -1 written in place of null; the Parcel
        // constructor turns -1 back into null.
        dest.writeLong(this.responseTime != null ? this.responseTime.getTime() : -1);
        dest.writeLong(this.endTime != null ? this.endTime.getTime() : -1);
        dest.writeString(this.bedNo);
        dest.writeValue(this.bedId);
        dest.writeValue(this.employeeId);
        dest.writeString(this.employeeName);
        dest.writeString(this.responseState);
        dest.writeString(this.orgFullname);
        dest.writeString(this.groupFullname);
        // A Parcel has no field names, so a new field must be added at the same position here and
        // in the Parcel constructor, or every later read shifts.
        dest.writeList(this.childNode);
        dest.writeString(this.title);
        dest.writeInt(this.nodeType);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The expanded state and
     * idList are not in the parcel and are not set here.
     */
    protected ServiceCallBean(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.patientId = (Long) in.readValue(Long.class.getClassLoader());
        this.orgId = (Long) in.readValue(Long.class.getClassLoader());
        this.groupId = (Long) in.readValue(Long.class.getClassLoader());
        this.createYearMonth = in.readString();
        this.createMonthDay = in.readString();
        this.createTime = in.readString();
        long tmpResponseTime = in.readLong();
        // Example: a stored 1700000000000 becomes new Date(1700000000000), while -1 becomes null.
        this.responseTime = tmpResponseTime == -1 ? null : new Date(tmpResponseTime);
        long tmpEndTime = in.readLong();
        this.endTime = tmpEndTime == -1 ? null : new Date(tmpEndTime);
        this.bedNo = in.readString();
        this.bedId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.employeeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.employeeName = in.readString();
        this.responseState = in.readString();
        this.orgFullname = in.readString();
        this.groupFullname = in.readString();
        // A fresh ArrayList is created first because readList appends its entries into the list it
        // is given. The BaseNode class loader resolves the child classes.
        this.childNode = new ArrayList<>();
        in.readList(this.childNode, BaseNode.class.getClassLoader());
        this.title = in.readString();
        this.nodeType = in.readInt();
    }

    /**
     * Android finds this public static field by its name to recreate ServiceCallBean objects from
     * a Parcel and to allocate arrays of them.
     */
    public static final Creator<ServiceCallBean> CREATOR = new Creator<ServiceCallBean>() {
        @Override
        public ServiceCallBean createFromParcel(Parcel source) {
            return new ServiceCallBean(source);
        }

        @Override
        public ServiceCallBean[] newArray(int size) {
            return new ServiceCallBean[size];
        }
    };
}
