/*
 * Contact list screen. initView builds a PatientContactAdapter with the intent's type extra, which
 * is 0 when absent, and initData loads all contacts once while the waiting dialog is shown. del is
 * public and takes both the contact id and the row item; it removes that item from the adapter
 * only when the server reports success with data true.
 */
package com.brirono.carework.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.brirono.carework.R;
import com.brirono.carework.bean.PatientContactBean;
import com.brirono.carework.common.MyActivity;
import com.brirono.carework.http.model.HttpData;
import com.brirono.carework.http.request.PatientContactDeleteApi;
import com.brirono.carework.http.request.PatientContactListApi;
import com.brirono.carework.ui.adapter.PatientContactAdapter;

import java.util.List;

/**
 * 功能描述: 选择联系人，列出用户的联系人，可删除
 */
public class InvoteEmployeeListActivity extends MyActivity {

    @BindView(R.id.rv_contact)
    RecyclerView rv_contact;

    private PatientContactAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invote_employee_list;
    }

    @Override
    protected void initView() {
        adapter = new PatientContactAdapter(this, getIntent().getIntExtra("type", 0));
        rv_contact.setLayoutManager(new LinearLayoutManager(this));
        rv_contact.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // hideDialog is called in both callbacks, so the dialog never stays up after the request
        // ends, whichever way it ends.
        showDialog();
        // This anonymous listener handles the reply itself, so MyActivity's own onSucceed and
        // onFail are not used for this request.
        EasyHttp.post(this).api(new PatientContactListApi()).request(new OnHttpListener<HttpData<List<PatientContactBean>>>() {
            @Override
            public void onSucceed(HttpData<List<PatientContactBean>> result) {
                hideDialog();
                if (result.isSuccess()) {
                    // setNewInstance replaces the whole list instead of appending to it, so a
                    // reload shows exactly the contacts just returned.
                    adapter.setNewInstance(result.getData());
                } else {
                    toast(result.getMsg());
                }
            }

            @Override
            public void onFail(Exception e) {
                hideDialog();
                toast(e.getMessage());
            }
        });
    }

    /**
     * 删除联系人，成功后移除该行
     */
    public void del(int id, PatientContactBean item) {
        PatientContactDeleteApi api = new PatientContactDeleteApi();
        api.id = id;
        // No waiting dialog here, unlike the list load, so the row stays visible and usable until
        // the reply arrives.
        EasyHttp.post(this).api(api).request(new OnHttpListener<HttpData<Boolean>>() {
            @Override
            public void onSucceed(HttpData<Boolean> result) {
                // Both checks are needed: a code 200 reply whose data is false or null counts as
                // failure and shows msg, and Boolean.TRUE.equals also handles null data without
                // throwing.
                if (result.isSuccess() && Boolean.TRUE.equals(result.getData())) {
                    // Removes by item, not by id. PatientContactBean does not override equals, so
                    // the bean passed in must be the very object the adapter holds.
                    adapter.remove(item);
                    toast("删除成功");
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
}
