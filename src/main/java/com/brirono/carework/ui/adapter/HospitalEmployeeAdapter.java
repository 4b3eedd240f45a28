/*
 * Binds each Employee to an item_hospital_employee row: a name line that adds the group name for
 * non-individual entries, work years, an optional level, a star rating and a photo loaded by
 * Picasso at 100x120. Tapping a row opens EmployeeDetailActivity with the employee id and the type
 * value the adapter was built with.
 */
package com.brirono.carework.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirono.carework.R;
import com.brirono.carework.bean.Employee;
import com.brirono.carework.ui.activity.EmployeeDetailActivity;
import com.squareup.picasso.Picasso;

public class HospitalEmployeeAdapter extends BaseQuickAdapter<Employee, BaseViewHolder> {
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.mine_icon)
            .fallback(R.drawable.mine_icon)
            .error(R.drawable.mine_icon);
    /**
     * Passed through untouched as the "type" extra of every detail screen opened from this list.
     */
    private int type;

    public HospitalEmployeeAdapter(Context context,int type) {
        super(R.layout.item_hospital_employee);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, final Employee item) {
        //显示组名
        if(TextUtils.equals("1",item.getType())){//个人
            // TextUtils.equals is null-safe, so a null type or any value other than "1" takes the
            // group branch, which turns name A and group B into "A(B)".
            helper.setText(R.id.tv_employee_name_type,item.getName());//个人
        }else{//组
            helper.setText(R.id.tv_employee_name_type,item.getName()+"("+item.getGroupName()+")");//组显示组名
        }

        helper.setText(R.id.tv_employee_workage,"经验:"+item.getWorkYear()+"年");
        // Only a showLevel of exactly "1" makes the level row visible; setGone(id, true) hides it
        // for every other value, including null.
        if(TextUtils.equals("1",item.getShowLevel())){//显示员工级别
            helper.setText(R.id.tv_employee_level,"级别:"+item.getLevelName());
            helper.setGone(R.id.tv_employee_level,false);
        }else{//不显示员工级别
            helper.setGone(R.id.tv_employee_level,true);
        }

        helper.setText(R.id.tv_employee_org_name,""+item.getOrgName());//机构
        helper.setGone(R.id.tv_employee_org_name,true);

        RatingBar rb_employee = helper.getView(R.id.rb_employee);
        // The rate level is a boxed number, so checking for null first avoids an unboxing
        // exception and shows zero stars instead.
        if(item.getRateLevel()!=null){
            rb_employee.setRating(item.getRateLevel());
        }else{
            rb_employee.setRating(0);
        }

        ImageView img_thumbnail = helper.getView(R.id.img_thumbnail);
        Picasso.get().load(item.getWorkPic())
                .resize(100,120)
                .placeholder(R.drawable.mine_icon)
                .into(img_thumbnail);


        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), EmployeeDetailActivity.class);
                intent.putExtra("id",""+item.getId());
                intent.putExtra("type",type);
                getContext().startActivity(intent);
            }
        });
    }
}
