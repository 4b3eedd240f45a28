/*
 * Contact record that carries a selection flag for list screens and crosses activities as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order. The
 * optional appointment date is sent as epoch milliseconds, with -1 standing for null, and the
 * boolean is sent as a single byte.
 */
package com.brirono.carework.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 功能描述: 患者联系人，以 "detail" 参数传给修改页面
 */
public class PatientContactBean implements Parcelable {
    private int id;
    /** 是否选中 */
    public boolean isCheck;
    private String contactName;
    private String contactPhone;
    private String orgName;
    private String groupName;
    private String bedNo;
    private Date appointmentTime;
    private String contactAddress;

    public PatientContactBean() {
    }

    protected PatientContactBean(Parcel in) {
        id = in.readInt();
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        isCheck = in.readByte() != 0;
        contactName = in.readString();
        contactPhone = in.readString();
        orgName = in.readString();
        groupName = in.readString();
        bedNo = in.readString();
        // Example: a Date whose getTime is 1000 is written as 1000 and read back as new
        // Date(1000); a null date was written as -1 and comes back as null.
        long time = in.readLong();
        appointmentTime = time == -1 ? null : new Date(time);
        contactAddress = in.readString();
    }

    public static final Creator<PatientContactBean> CREATOR = new Creator<PatientContactBean>() {
        @Override
        public PatientContactBean createFromParcel(Parcel in) {
            return new PatientContactBean(in);
        }

        @Override
        public PatientContactBean[] newArray(int size) {
            return new PatientContactBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(contactName);
        dest.writeString(contactPhone);
        dest.writeString(orgName);
        dest.writeString(groupName);
        dest.writeString(bedNo);
        // -1L is the sentinel the Parcel constructor checks for to restore null.
        dest.writeLong(appointmentTime != null ? appointmentTime.getTime() : -1L);
        dest.writeString(contactAddress);
    }

    public int getId() {
        return id;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getBedNo() {
        return bedNo;
    }

    public Date getAppointmentTime() {
        return appointmentTime;
    }

    public String getContactAddress() {
        return contactAddress;
    }
}
