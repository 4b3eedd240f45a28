/*
 * Lets the user edit an address that arrives as the "detail" Parcelable extra and post the
 * changes. initView fills the form and the area label from that bean. Tapping the area label opens
 * AddressDialog, and its choice overwrites the three area fields. Confirm builds an
 * AddressUpdateApi from those fields and the three text boxes, then closes the screen once the
 * server returns true.
 */
package com.brirono.carework.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.brirono.base.BaseDialog;
import com.brirono.carework.R;
import com.brirono.carework.bean.AddressBean;
import com.brirono.carework.common.MyActivity;
import com.brirono.carework.http.model.HttpData;
import com.brirono.carework.http.request.AddressUpdateApi;
import com.brirono.carework.ui.dialog.AddressDialog;

public class FamilyAddressUpdateActivity extends MyActivity {
    /**
     * Read only in initView to pre-fill the form; later edits are not written back into it.
     */
    AddressBean addressBean;
    @BindView(R.id.et_contact_name)
    EditText et_contact_name;
    @BindView(R.id.et_contact_phone)
    EditText et_contact_phone;
    @BindView(R.id.et_detail_address)
    EditText et_detail_address;
    @BindView(R.id.tv_area_select)
    TextView tv_area_select;
    /**
     * Province, city and district are kept apart because the label shows only their concatenation,
     * while submitAddressList sends each part as its own field.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        // Every line below reads from this bean, so the screen must be started with a "detail"
        // extra.
        addressBean=getIntent().getParcelableExtra("detail");

        mProvince=addressBean.getProvince();
        mCity=addressBean.getCity();
        mDistrict=addressBean.getDistrict();
        // The parts are joined with no separator, e.g. province "A", city "B", district "C" shows
        // "ABC", matching the dialog callback's format.
        tv_area_select.setText(mProvince+mCity+mDistrict);
        et_contact_name.setText(addressBean.getName());
        et_contact_phone.setText(addressBean.getPhone());
        et_detail_address.setText(addressBean.getAddress());

        setOnClickListener(R.id.tv_area_select,R.id.btn_confirm);
    }

    @Override
    protected void initData() {

    }
    private void showArea(){
        new AddressDialog.Builder(this)
                .setTitle(getString(R.string.address_title))
                .setListener(new AddressDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area, String provinceCode, String cityCode, String areaCode) {
                        toast(province + city + area);
                        // Overwriting the fields here is what makes the new area reach
                        // submitAddressList; the label alone is display only.
                        mProvince=province;
                        mCity=city;
                        mDistrict=area;
                        tv_area_select.setText(province + city + area);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        toast("取消了");
                    }
                }).show();
    }

    private void submitAddressList(){
        // Each value is read at tap time, so any edit made in the text boxes or the dialog since
        // initView is sent.
        AddressUpdateApi addressUpdateApi = new AddressUpdateApi();
        addressUpdateApi.province=mProvince;
        addressUpdateApi.city=mCity;
        addressUpdateApi.district=mDistrict;
        addressUpdateApi.address=et_detail_address.getText().toString();
        addressUpdateApi.name=et_contact_name.getText().toString();
        addressUpdateApi.phone=et_contact_phone.getText().toString();
        EasyHttp.post(this)
                .api(addressUpdateApi)
                .request(new OnHttpListener<HttpData<Boolean>>() {
                    @Override
                    public void onSucceed(HttpData<Boolean>  result) {
                        // Boolean.TRUE.equals treats null data the same as false, so both show the
                        // server message and keep the screen open.
                        if (Boolean.TRUE.equals(result.getData())) {
                            toast("修改成功");
                            finish();
                        } else {
                            toast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        toast(e.getMessage());
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_area_select:
                showArea();
                break;
            case R.id.btn_confirm:
                submitAddressList();
                break;
        }

    }
}
