/*
 * Renders an order's task records as a three-level expandable tree of header titles, mission
 * records with descriptions, and leaf content lines. getItemType sends each node class to a view
 * type, and the provider registered for that type builds and binds the row. Tapping a header or
 * mission row toggles it open, and expanding one collapses the other open nodes; leaf rows only
 * display text and do nothing when tapped.
 */
package com.brirono.carework.ui.adapter;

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

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OrderBaseDetailTaskAdapter extends BaseNodeAdapter {

    public static ArrayList<Integer> idList;

    public OrderBaseDetailTaskAdapter() {
        // Full span makes each provider's rows fill the width even under a grid layout manager.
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

            // The arrow state is read from the node on every bind, so a recycled view never keeps
            // another header's icon.
            if (((BaseExpandNode) baseNode).isExpanded()){
                baseViewHolder.setImageResource(R.id.img_year_month,R.drawable.icon_up);
            } else {
                baseViewHolder.setImageResource(R.id.img_year_month,R.drawable.icon_down);
            }
        }


        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
            // Collapsing an open header hides its children; expanding a closed one also collapses
            // the other open nodes.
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
            // The mission record supplies both the title and the tip text, so a null record would
            // throw here.
            MissionRecordBean missionRecordBean = ((OrderSecondNode) baseNode).missionRecordBean;
           baseViewHolder.setText(R.id.tv_second_title,missionRecordBean.name);

            baseViewHolder.setText(R.id.tv_second_tips,missionRecordBean.missionDesc);

            // Second-level arrows use icon_second_down when expanded and icon_second_up when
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

            // Same toggle rule as headers, keyed by this row's position in the flattened list.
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
            // Leaf rows show only the record's content text.
            MissionRecordBean missionRecordBean = ((OrderThreeNode) baseNode).missionRecordBean;
            baseViewHolder.setText(R.id.tv_task_info,missionRecordBean.content);
        }


        /**
         * Taps on leaf rows are ignored; only the first two levels react.
         */
        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        }
    }


}
