/*
 * Collects a feedback type, text, phone number and up to six pictures, uploads the pictures, then
 * posts the feedback with the returned picture ids. The picture paths live in mPicList, which the
 * grid adapter displays; onActivityResult appends picker results to it or replaces it with the
 * image viewer's returned list. On submit the type and phone are checked, every upload starts at
 * once, and the feedback is sent when the last upload callback arrives, whether that upload
 * succeeded or failed.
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
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.brirono.base.BaseDialog;
import com.brirono.carework.R;
import com.brirono.carework.bean.UploadResultBean;
import com.brirono.carework.common.MyActivity;
import com.brirono.carework.http.model.HttpData;
import com.brirono.carework.http.request.FeedBackApi;
import com.brirono.carework.http.request.UpdateImageApi;
import com.brirono.carework.ui.adapter.GridViewAdapter;
import com.brirono.carework.ui.dialog.SelectDialog;
import com.brirono.carework.util.PictureSelectorConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedbackActivity extends MyActivity {


    @BindView(R.id.layout_select_type)
    View layout_select_type;
    @BindView(R.id.tv_type_select)
    TextView tv_type_select;
    @BindView(R.id.et_feedback)
    EditText et_feedback;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.img_upload_pic)
    ImageView img_upload_pic;
    @BindView(R.id.rv_pic_upload)
    GridView gridView;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Caps the number of pictures; selectPic asks the picker only for the slots still free.
     */
    public static int MAX_SELECT_PIC_NUM = 6;
    /**
     * Holds local file paths (compressed copies from the picker). The same list object is shared
     * with the grid adapter and the viewer intent, so it is mutated in place rather than
     * reassigned.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    private GridViewAdapter mGridViewAddImgAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.img_upload_pic,R.id.layout_select_type,R.id.tv_submit);
    }

    @Override
    protected void initData() {
        initGridView();
    }

    /**
     * 初始化GridView的adapter
     */
    private void initGridView() {
        mGridViewAddImgAdapter = new GridViewAdapter(this, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last child is treated as the add tile. When the list already holds six
                // pictures, that position is a picture and opens the viewer. Otherwise the picker
                // may add 6 minus the current count, e.g. 4 pictures allow 2 more.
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

    private void selectPic(int maxTotal) {
        // The picker result comes back through onActivityResult with request code 188.
        PictureSelectorConfig.initMultiConfig(this, maxTotal);
    }

    /**
     * 查看大图
     */
    private void viewPluImg(int position) {
        Intent intent = new Intent(this, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        // Request code 10 pairs with result code 11 in onActivityResult, where the viewer's edited
        // list replaces mPicList.
        startActivityForResult(intent, 10);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layout_select_type:
                new SelectDialog.Builder(this)
                        .setTitle("请选择反馈类型")
                        .setList(new String[]{"普通","护工服务","其他"})
                        .setSingleSelect()
                        .setSelect(0)
                        .setListener(new SelectDialog.OnListener<String>() {

                            @Override
                            public void onSelected(BaseDialog dialog, HashMap<Integer, String> data) {
                                tv_type_select.setText(data.values().iterator().next());
                                // The tag stores the chosen index (0, 1 or 2), which
                                // submitFeedback sends as the type number, e.g. picking the second
                                // item gives type 1.
                                tv_type_select.setTag(data.keySet().iterator().next());
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.tv_submit:
                // The dialog only sets list items as text, so the label still containing this
                // prompt means no type has been chosen.
                if (tv_type_select.getText().toString().contains("请选择")){
                    ToastUtils.show("请选择反馈类型");
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString())){
                    ToastUtils.show("请填写手机号码");
                    return;
                }
                List<Integer> uploadPicIds = new ArrayList<>();
                // A one-element array lets the anonymous callbacks increment a shared counter of
                // finished uploads.
                int[] num = {0};
                // 没有图片时直接提交
                if (mPicList.isEmpty()) {
                    submitFeedback(uploadPicIds);
                    break;
                }
                /**
                 * 先上传图片
                 */
                for (String item: mPicList) {
                    showDialog();
                    EasyHttp.post(getActivity())
                            .api(new UpdateImageApi().setImage(new File(item)))
                            .request(new HttpCallback<HttpData<UploadResultBean>>(this) {
                                @Override
                                public void onSucceed(HttpData<UploadResultBean> data) {
                                    showDialog();
                                    // The counter rises on success and on failure alike, so the
                                    // feedback is still sent when some uploads fail; their ids are
                                    // just missing. For example, with 3 pictures and one failure,
                                    // it is sent with 2 ids.
                                    num[0]++;
                                    // An id is kept only when the server reports success and
                                    // returns a body.
                                    if (data.isSuccess()&& data.getData()!=null) {
                                        uploadPicIds.add(data.getData().id);
                                    }
                                    // Callbacks can arrive in any order, so the final submit
                                    // happens in whichever callback brings the count up to the
                                    // list size.
                                    if (num[0]==mPicList.size()) {
                                        submitFeedback(uploadPicIds);
                                    }
                                }
                                @Override
                                public void onFail(Exception e) {
                                    super.onFail(e);
                                    hideDialog();
                                    num[0]++;
                                    if (num[0]==mPicList.size()) {
                                        submitFeedback(uploadPicIds);
                                    }
                                }
                            });
                }
                break;
        }
    }

    /**
     * 提交反馈
     */
    private void submitFeedback(List<Integer> uploadPicIds) {
        FeedBackApi feedBackApi = new FeedBackApi();
        feedBackApi.content=et_feedback.getText().toString();
        feedBackApi.phone=et_phone.getText().toString();
        // The tag holds an Integer, so it is turned into text and parsed back to an Integer.
        feedBackApi.type=Integer.valueOf(tv_type_select.getTag()+"");

        // Ids are joined with commas and the trailing comma removed, e.g. [5, 9] becomes "5,9" and
        // an empty list becomes "".
        StringBuffer  sb = new StringBuffer();
        for (Integer t:uploadPicIds) {
            sb.append(t+"");
            sb.append(",");
        }
        String result=sb.toString();
        if (result.endsWith(",")) {
            result = result.substring(0 , result.length() - 1);
        }
        feedBackApi.uploadIdList=result;

        showDialog();
        EasyHttp.post(getActivity())
                .api(feedBackApi)
                .request(new HttpCallback<HttpData<Boolean>>(FeedbackActivity.this) {
                    @Override
                    public void onSucceed(HttpData<Boolean> result) {
                        hideDialog();
                        if (result.isSuccess()){
                            // On a successful response with false data, nothing is shown and the
                            // screen stays open.
                            if (result.getData()) {
                                ToastUtils.show("反馈成功");
                                finish();
                            }
                        }else {
                            ToastUtils.show(result.getMsg());
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        hideDialog();
                    }
                });
    }

    /**
     * 刷新图片列表展示
     */
    private void refreshAdapter(List<LocalMedia> picList) {
        for (LocalMedia localMedia : picList) {
            // Only compressed items are added, and their compressed path is stored, so other
            // picked items are dropped.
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
        // Picker results are appended to the existing pictures rather than replacing them.
        if (resultCode == RESULT_OK && requestCode == 188) {
            refreshAdapter(PictureSelector.obtainMultipleResult(data));
        }
        if (requestCode == 10 && resultCode == 11) {
            // Deleting in the viewer returns the remaining paths, which replace the current list
            // wholesale.
            ArrayList<String> toDeletePicList = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(toDeletePicList);
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }
    }
}
