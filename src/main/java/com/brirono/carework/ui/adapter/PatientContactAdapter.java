/*
 * Binds each PatientContactBean to a contact row whose text depends on the display mode given at
 * construction. Each row's edit button opens InvoteEmployeeUpdateActivity with the bean and mode.
 * Its delete button calls back into the hosting InvoteEmployeeListActivity, so the adapter's
 * context must be that activity.
 */
package com.brirono.carework.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirono.carework.R;
import com.brirono.carework.bean.PatientContactBean;
import com.brirono.carework.ui.activity.InvoteEmployeeListActivity;
import com.brirono.carework.ui.activity.InvoteEmployeeUpdateActivity;
import com.brirono.carework.util.DateUtils;

public class PatientContactAdapter extends BaseQuickAdapter<PatientContactBean, BaseViewHolder> implements View.OnClickListener {
    /**
     * Display mode: 2 selects the ward layout (organisation, group and bed) and any other value
     * selects the home-visit layout (appointment time and address); it is fixed for the adapter's
     * life, so every row takes the same branch.
     */
    int type;

    public PatientContactAdapter(Context context, int type) {
        super(R.layout.item_patient_contact);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientContactBean item) {
        CheckBox cb_contact = helper.getView(R.id.cb_contact);
        // The checkbox only mirrors isCheck; no change listener is attached here, so toggling it
        // does not update the bean.
        cb_contact.setChecked(item.isCheck);
        if (2 == type) {
            helper.setText(R.id.tv_article_title, item.getContactName() + "  " + item.getContactPhone());
            // Organisation, group and bed number are joined with no separator.
            helper.setText(R.id.tv_article_sub_title, item.getOrgName() + item.getGroupName() + item.getBedNo());
            helper.setGone(R.id.tv_article_address, true);
        } else {
            helper.setText(R.id.tv_article_title, item.getContactName() + "     " + item.getContactPhone());
            // The appointment time follows a visit-time label and is formatted as year-month-day
            // hours:minutes:seconds.
            helper.setText(R.id.tv_article_sub_title, "上门时间：" + DateUtils.dateFormat(item.getAppointmentTime(), "yyyy-MM-dd HH:mm:ss"));
            helper.setText(R.id.tv_article_address, item.getContactAddress());
            helper.setGone(R.id.tv_article_sub_title, false);
            helper.setGone(R.id.tv_article_address, false);
        }

        helper.getView(R.id.tv_modify_item).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), InvoteEmployeeUpdateActivity.class);
                // The whole bean is passed as an extra, so PatientContactBean must be Serializable
                // or Parcelable for this putExtra call to compile.
                intent.putExtra("detail", item);
                intent.putExtra("type", type);
                getContext().startActivity(intent);
            }

        });

        helper.getView(R.id.tv_del_item).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ((InvoteEmployeeListActivity) getContext()).del(item.getId(), item);
            }
        });
    }

    /**
     * Row buttons get their own listeners in convert; this switch takes no action, even for
     * tv_modify_item.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_item:
                break;
        }
    }
}
