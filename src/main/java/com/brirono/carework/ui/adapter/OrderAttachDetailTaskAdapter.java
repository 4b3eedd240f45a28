/*
 * Shows an order's task records as a three-level expandable tree: title headers, mission records
 * with a description, and leaf entries with content. getItemType maps each node class to a view
 * type, and each provider claims the matching type, so the two must stay in step. Tapping a first-
 * or second-level row expands or collapses it, and tapping a leaf opens ServiceCallDetailActivity
 * with the record id and the static idList.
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
import com.brirono.carework.bean.MissionRecordBean;
import com.brirono.carework.bean.orderTask.OrderFirstNode;
import com.brirono.carework.bean.orderTask.OrderSecondNode;
import com.brirono.carework.bean.orderTask.OrderThreeNode;
import com.brirono.carework.ui.activity.ServiceCallDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OrderAttachDetailTaskAdapter extends BaseNodeAdapter {

    /**
     * Static, so one list is shared by every instance and has to be assigned from outside before a
     * leaf is tapped; while it is null, the extra is sent as null.
     */
    public static ArrayList<Integer> idList;

    public OrderAttachDetailTaskAdapter() {
        // Full-span providers take a whole row even when the RecyclerView uses a grid layout.
        addFullSpanNodeProvider(new OrderFirstNodeProvider());
        addFullSpanNodeProvider(new OrderSecondNodeProvider());
        addFullSpanNodeProvider(new OrderThirdNodeProvider());
    }

    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof OrderFirstNode) {
            return 0;
        } else if (node instanceof OrderSecondNode) {
            return 1;
        } else if (node instanceof OrderThreeNode) {
            return 2;
        }
        // Any other node class falls back to type 0, where the first-level provider's cast to
        // OrderFirstNode would throw.
        return 0;
    }

    static class OrderFirstNodeProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_order_task_first;
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
            String title = ((OrderFirstNode) baseNode).title;
            baseViewHolder.setText(R.id.service_year_month, title);

            // The arrow is redrawn from the node's expanded flag on each bind: icon_up when open,
            // icon_down when closed.
            if (((BaseExpandNode) baseNode).isExpanded()){
                baseViewHolder.setImageResource(R.id.img_year_month,R.drawable.icon_up);
            } else {
                baseViewHolder.setImageResource(R.id.img_year_month,R.drawable.icon_down);
            }
        }


        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
            // Tapping an open header collapses it; tapping a closed one expands it and collapses
            // the other open nodes, so one group at a time stays open.
            if (((BaseExpandNode) data).isExpanded()) {
                getAdapter().collapse(position);
            } else {
                getAdapter().expandAndCollapseOther(position);
            }

        }
    }

    static class OrderSecondNodeProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_order_task_second;
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
            MissionRecordBean missionRecordBean = ((OrderSecondNode) baseNode).missionRecordBean;
           baseViewHolder.setText(R.id.tv_second_title,missionRecordBean.name);

            baseViewHolder.setText(R.id.tv_second_tips,missionRecordBean.missionDesc);

            // At this level the mapping is icon_second_down for expanded and icon_second_up for
            // collapsed.
            if (((BaseExpandNode) baseNode).isExpanded()){
                baseViewHolder.setImageResource(R.id.img_year_month,R.drawable.icon_second_down);
            } else {
                baseViewHolder.setImageResource(R.id.img_year_month,R.drawable.icon_second_up);
            }


        }


        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
            OrderSecondNode entity = (OrderSecondNode) data;

            // Second-level rows follow the same rule as headers: an open row collapses, and a
            // closed one expands and collapses the others.
            if (entity.isExpanded()) {
                getAdapter().collapse(position);
            } else {
                getAdapter().expandAndCollapseOther(position);
            }
        }
    }


    static class OrderThirdNodeProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_order_task_third;
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
            // Leaf rows only show the record's content and have no expand state.
            MissionRecordBean missionRecordBean = ((OrderThreeNode) baseNode).missionRecordBean;
            baseViewHolder.setText(R.id.tv_task_info,missionRecordBean.content);
        }


        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
            OrderThreeNode entity = (OrderThreeNode) data;

            // The intent is built from the provider's own context, so this adapter holds no
            // activity reference.
            Intent intent = new Intent(getContext(), ServiceCallDetailActivity.class);
            // The record's id goes as an int extra under "id", alongside the shared idList.
            intent.putExtra("id",entity.missionRecordBean.id);
            intent.putExtra("idList",idList);
            getContext().startActivity(intent);
        }
    }


}
