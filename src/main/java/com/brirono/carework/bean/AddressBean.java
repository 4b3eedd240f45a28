/*
 * Address value that can travel inside an Intent as a Parcelable. writeToParcel writes the six
 * strings in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order. There are no setters, so the no-argument constructor leaves all six fields
 * null.
 */
package com.brirono.carework.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述: 地址，以 "detail" 参数传给修改页面
 */
public class AddressBean implements Parcelable {
    private String province;
    private String city;
    private String district;
    private String name;
    private String phone;
    private String address;

    public AddressBean() {
    }

    /**
     * Reads must match writeToParcel field for field; swapping two lines here does not fail, it
     * silently moves, for example, the city into province.
     */
    protected AddressBean(Parcel in) {
        province = in.readString();
        city = in.readString();
        district = in.readString();
        name = in.readString();
        phone = in.readString();
        address = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the bean from a Parcel on
     * the receiving side.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(address);
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
