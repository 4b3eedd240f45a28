/*
 * Drives a two-level expandable question list. BaseNodeAdapter flattens the node tree, getItemType
 * maps each node to a view type, and the provider registered for that type binds and handles the
 * row. Header rows show a title and an arrow and toggle their children, and opening one collapses
 * the other expanded headers. Second-level rows show plain text and ignore clicks. Call rows show
 * time and bed and open ServiceCallDetailActivity with the call id and the static idList shared by
 * every instance.
 */
package com.brirono.carework.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirono.carework.R;
import com.brirono.carework.bean.ServiceCallBean;
import com.brirono.carework.bean.question.QuestionFirstNode;
import com.brirono.carework.bean.question.QuestionSecondNode;
import com.brirono.carework.bean.service.ThreeNode;
import com.brirono.carework.ui.activity.ServiceCallDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Two-level expandable list: QuestionFirstNode headers expand to QuestionSecondNode rows, or to
 * service call rows (ThreeNode) that open the call's detail.
 */
public class QuestionAdapter extends BaseNodeAdapter {

    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    /**
     * Providers are registered full-span so each row fills the width in a grid; their
     * getItemViewType values 0, 1 and 2 must match what getItemType returns.
     */
    public QuestionAdapter() {
        super();
        this.addFullSpanNodeProvider(new FirstNodeProvider());
        this.addFullSpanNodeProvider(new SecondNodeProvider());
        this.addFullSpanNodeProvider(new ThirdNodeProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof QuestionFirstNode) {
            return 0;
        } else if (node instanceof QuestionSecondNode) {
            return 1;
        } else if (node instanceof ThreeNode) {
            return 2;
        }
        // Any other node type falls back to 0 and is handed to the header provider.
        return 0;
    }


    static class FirstNodeProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_question_first;
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
            // Header nodes must be QuestionFirstNode, and they are also cast to BaseExpandNode to
            // read their expansion state.
            String  title = ((QuestionFirstNode)baseNode).title;
            baseViewHolder.setText(R.id.tv_question_tips, title);
            // The arrow points up while expanded and down while collapsed; the row is rebound
            // after a toggle, which refreshes it.
            if (((BaseExpandNode)baseNode).isExpanded()){
                baseViewHolder.setImageResource(R.id.img_year_month, R.drawable.icon_up);
            }else{
                baseViewHolder.setImageResource(R.id.img_year_month, R.drawable.icon_down);
            }
        }

        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
            if (((BaseExpandNode)data).isExpanded()){
                // Collapsing is driven by position in the flattened list, so position must be the
                // header's current index.
                getAdapter().collapse(position);
            }else{
                // Opening a header also collapses the other expanded nodes, so only this one stays
                // open.
                getAdapter().expandAndCollapseOther(position);
            }
        }
    }

     static class SecondNodeProvider extends BaseNodeProvider{
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            // Second-level rows reuse the header layout and hide its arrow below, so they look
            // like plain text rows.
            return R.layout.item_question_first;
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
            String title = ((QuestionSecondNode)baseNode).title;
            baseViewHolder.setText(R.id.tv_question_tips, title);
            baseViewHolder.setGone(R.id.img_year_month, true);
        }

        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {

        }
    }

     static class ThirdNodeProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_service_call_third;
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
            ServiceCallBean callBean = ((ThreeNode) baseNode).callServiceBean;
            // Both lines end with the suffix 呼叫 ("call"); the bed line joins the group's full name
            // and the bed number with no separator.
            baseViewHolder.setText(R.id.tv_call_info, callBean.getCreateTime() + "呼叫");
            baseViewHolder.setText(R.id.tv_bed_info, callBean.getGroupFullname() + callBean.getBedNo()+"呼叫");
        }

        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
            ThreeNode entity = (ThreeNode) data;
            Intent intent = new Intent(getContext(), ServiceCallDetailActivity.class);
            // The id is unboxed to int, so getId must not return null.
            intent.putExtra("id", entity.callServiceBean.getId().intValue());
            // idList is read from the static field at click time, so the detail screen gets
            // whatever list was last assigned, or null if none was.
            intent.putExtra("idList", idList);
            getContext().startActivity(intent);
        }
    }

    /**
     * Static and shared by every QuestionAdapter and provider; the host must assign it before a
     * call row is clicked for the detail screen to receive a list.
     */
    public static ArrayList<Integer> idList;
}
