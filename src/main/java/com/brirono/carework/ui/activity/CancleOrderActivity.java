/*
 * Lets the user file after-sale feedback for an order, with the order id and number arriving as
 * intent extras set by startCancleOrder. A grid backed by mPicList shows the picked images and
 * offers an add slot. Picker results and the image viewer's edited list come back through
 * onActivityResult and update that shared list. On submit, each picture is uploaded separately,
 * and a shared counter tallies finished uploads whether they succeed or fail. When the counter
 * reaches the list size, cancleOrder posts the title, the content and the comma-joined ids of the
 * pictures that uploaded.
 */
package com.brirono.carework.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.brirono.base.BaseActivity;
import com.brirono.base.BaseDialog;
import com.brirono.carework.R;
import com.brirono.carework.bean.UploadResultBean;
import com.brirono.carework.common.MyActivity;
import com.brirono.carework.http.model.HttpData;
import com.brirono.carework.http.request.AfterSaleOrderApi;
import com.brirono.carework.http.request.UpdateImageApi;
import com.brirono.carework.ui.adapter.GridViewAdapter;
import com.brirono.carework.ui.dialog.SelectDialog;
import com.brirono.carework.util.PictureSelectorConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CancleOrderActivity extends MyActivity {
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_type_select)
    TextView tv_type_select;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_feedback)
    EditText et_feedback;
    @BindView(R.id.rv_pic_upload)
    GridView gridView;
    @BindView(R.id.img_upload_pic)
    ImageView img_upload_pic;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.layout_select_type)
    View layout_select_type;
    int orderId;
    String orderNo;

    private GridViewAdapter mGridViewAddImgAdapter;
    /**
     * Local image paths in display order; the grid adapter is built on this same list, so every
     * change must be followed by notifyDataSetChanged.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Cap on pictures; the picker is asked only for the room left, e.g. with 2 picked it may
     * return up to 4 more.
     */
    public static int MAX_SELECT_PIC_NUM = 6;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancle_order;
    }


    @Override
    protected void initView() {

        // Clicks on these three views are routed to onClick below.
        setOnClickListener(R.id.img_upload_pic,R.id.layout_select_type,R.id.tv_submit);
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        // orderId falls back to -1 when the extra is absent; keys must match those written in
        // startCancleOrder.
        orderId = getIntent().getIntExtra("orderId",-1);
        tv_order_no.setText(orderNo);
        initGridView();
    }
    private void initGridView() {
        mGridViewAddImgAdapter = new GridViewAdapter(this, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last grid cell acts as the add slot. Once the list holds six pictures it
                // opens the viewer instead, e.g. with 3 pictures a tap there opens the picker for
                // 3 more.
                if (position == parent.getChildCount() - 1) {
                    if (mPicList.size() == MAX_SELECT_PIC_NUM) {
                        viewPluImg(position);
                    } else {
                        selectPic(MAX_SELECT_PIC_NUM - mPicList.size());
                    }
                } else {
                    viewPluImg(position);
                }
            }
        });
    }
    private void viewPluImg(int position) {
        Intent intent = new Intent(this, PlusImageActivity.class);
        // The viewer gets the whole list and the tapped index; request code 10 is matched in
        // onActivityResult together with result code 11 to take back the edited list.
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    private void selectPic(int maxTotal) {
        PictureSelectorConfig.initMultiConfig(this, maxTotal);
    }
    public static void startCancleOrder(BaseActivity activity, int orderId,String orderNo) {
        Intent intent = new Intent(activity, CancleOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderNo", orderNo);
        activity.startActivity(intent);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layout_select_type:
               new SelectDialog.Builder(this)
                        .setTitle("请选择反馈类型")
                        .setList(new String[]{"普通","护工服务","其他"})
                        .setSingleSelect()// 设置单选模式
                        .setSelect(0)// 设置默认选中
                        .setListener(new SelectDialog.OnListener<String>() {
                            @Override
                            public void onSelected(BaseDialog dialog, HashMap<Integer, String> data) {
                                // In single-select mode the map holds one entry, so its first
                                // value is the chosen label and its key, the index, is kept as the
                                // view's tag.
                                tv_type_select.setText(data.values().iterator().next());
                                tv_type_select.setTag(data.keySet().iterator().next());
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.tv_submit:
                // The et_phone field supplies the feedback title; both title and content must be
                // non-empty before anything is sent.
                if(TextUtils.isEmpty(et_phone.getText().toString())){
                    ToastUtils.show("请填写标题");
                    return;
                }
                if(TextUtils.isEmpty(et_feedback.getText().toString())){
                    ToastUtils.show("请填写内容");
                    return;
                }

                // Filled by the upload callbacks, so ids follow completion order rather than list
                // order.
                List<Integer> uploadPicIds = new ArrayList<>();
                // 没有图片时直接提交
                if(mPicList.isEmpty()){
                    cancleOrder(orderId,   et_phone.getText().toString(),   et_feedback.getText().toString(),uploadPicIds);
                    break;
                }
                // 所有图片上传结束（成功或失败）后再提交
                int [] num={0};
                for(String item:mPicList){
                    showDialog();
                    EasyHttp.post(getActivity()).api(new UpdateImageApi().setImage(new File(item))).request(new HttpCallback<HttpData<UploadResultBean>>(this) {
                        @Override
                        public void onSucceed(HttpData<UploadResultBean> data) {
                            hideDialog();
                            num[0]++;
                            // An unsuccessful or empty response still counts toward completion but
                            // adds no id, so the feedback goes out with fewer pictures.
                            if(data.isSuccess()){
                                if(data.getData()!=null){
                                    uploadPicIds.add(data.getData().id);
                                }
                            }
                            if(num[0]==mPicList.size()){
                                cancleOrder(orderId,   et_phone.getText().toString(),   et_feedback.getText().toString(),uploadPicIds);
                            }

                        }
                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            num[0]++;
                            if(num[0]==mPicList.size()){
                                cancleOrder(orderId,   et_phone.getText().toString(),   et_feedback.getText().toString(),uploadPicIds);
                            }
                        }
                    });
                }


                break;
        }
    }
    public void cancleOrder(int orderId,String title,String content,List<Integer> picIds){
        AfterSaleOrderApi afterSaleOrderApi = new AfterSaleOrderApi();
        afterSaleOrderApi.id = orderId;
        afterSaleOrderApi.orderServiceTitle = title;
        afterSaleOrderApi.orderServiceContent = content;
        StringBuffer sb = new StringBuffer();
        // Joins ids with commas and then drops the trailing one, e.g. [4, 7] gives "4,7," and then
        // "4,7"; an empty list gives an empty string.
        for(Integer item:picIds){
            sb.append(item);
            sb.append(",");
        }
        String result = sb.toString();
        if(result.endsWith(",")){
            result =result.substring(0,result.length()-1);
        }
        afterSaleOrderApi.orderServicePicId = result;
        showDialog();
        EasyHttp.post(this).api(afterSaleOrderApi).request(new OnHttpListener<HttpData<Boolean>>() {
            @Override
            public void onSucceed(HttpData<Boolean> result) {
                hideDialog();
                // Only an explicit true closes the screen; null or false shows the server message
                // and keeps the form for another try.
                if(Boolean.TRUE.equals(result.getData())) {
                    ToastUtils.show("售后反馈成功");
                    finish();
                }else {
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

    /**
     * Appends to the current list, adding only compressed results and using their compressed path;
     * uncompressed ones are skipped.
     */
    private void refreshAdapter(List<LocalMedia> picList) {
        for (LocalMedia localMedia : picList) {
            if (localMedia.isCompressed()) {
                String compressPath = localMedia.getCompressPath();
                mPicList.add(compressPath);
                mGridViewAddImgAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Picker results are recognised by request code 188, the one matched here for
            // PictureSelector returns.
            if (requestCode == 188) {
                // 图片选择结果回调
                refreshAdapter(PictureSelector.obtainMultipleResult(data));

            }
        }
        // Checked apart from RESULT_OK: the viewer's returned list replaces the current one
        // wholesale, which is how deletions made there take effect.
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> toDeletePicList = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(toDeletePicList);
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }
    }
}
