/*
 * Shows service calls as a three-level expandable list: year-month headers, then month-day rows,
 * then individual call rows. Each node carries a ServiceCallBean whose fields supply the row text.
 * getItemType maps each flattened node to a view type, and the matching provider binds it and
 * handles clicks. Header and day rows toggle only when they have children, and opening one
 * collapses the other expanded nodes. Call rows open ServiceCallDetailActivity with the call id
 * and the static idList shared by every instance.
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
import com.brirono.carework.bean.service.FirstNode;
import com.brirono.carework.bean.service.SecondNode;
import com.brirono.carework.bean.service.ThreeNode;
import com.brirono.carework.ui.activity.ServiceCallDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ServiceCallNodeAdapter extends BaseNodeAdapter {
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    public ServiceCallNodeAdapter() {
        super();
        // Registered full-span so each row fills the width; each provider's getItemViewType (0, 1,
        // 2) must match the value getItemType returns for its node class.
        this.addFullSpanNodeProvider(new FirstNodeProvider());
        this.addFullSpanNodeProvider(new SecondNodeProvider());
        this.addFullSpanNodeProvider(new ThirdNodeProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof FirstNode) {
            return 0;
        } else if (node instanceof SecondNode) {
            return 1;
        } else if (node instanceof ThreeNode) {
            return 2;
        }
        // Unknown node types fall back to 0 and are routed to the year-month provider.
        return 0;
    }

    static class FirstNodeProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_service_call_first;
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
            ServiceCallBean callBean = ((FirstNode) baseNode).callServiceBean;
            // The header label is the year-month of the call carried by the FirstNode.
            baseViewHolder.setText(R.id.service_year_month, callBean.getCreateYearMonth());
            // The arrow points up while expanded and down while collapsed.
            if (((BaseExpandNode) baseNode).isExpanded()) {
                baseViewHolder.setImageResource(R.id.img_year_month, R.drawable.icon_up);
            } else {
                baseViewHolder.setImageResource(R.id.img_year_month, R.drawable.icon_down);
            }
        }

        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
            FirstNode entity = (FirstNode) data;
            List<BaseNode> childNode = entity.getChildNode();
            // A header with a null or empty child list returns early, so its expansion state and
            // arrow never change.
            if (childNode == null || childNode.size() == 0) {
                return;
            }
            if (((BaseExpandNode) data).isExpanded()) {
                getAdapter().collapse(position);
            } else {
                // Opening a header collapses the other expanded nodes, keeping one month open at a
                // time.
                getAdapter().expandAndCollapseOther(position);
            }
        }
    }

    static class SecondNodeProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_service_call_second;
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, BaseNode baseNode) {
            ServiceCallBean callBean = ((SecondNode) baseNode).callServiceBean;
            // The day label comes from the create month-day of the call carried by the SecondNode.
            baseViewHolder.setText(R.id.service_month_day, callBean.getCreateMonthDay());
            // Day rows use their own drawables: icon_second_down while expanded and icon_second_up
            // while collapsed.
            if (((BaseExpandNode) baseNode).isExpanded()) {
                baseViewHolder.setImageResource(R.id.img_year_month, R.drawable.icon_second_down);
            } else {
                baseViewHolder.setImageResource(R.id.img_year_month, R.drawable.icon_second_up);
            }
        }

        @Override
        public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
            // Returns when the position is at or past the end of the current flattened list,
            // before the node is read or toggled.
            if (position >= getAdapter().getData().size()) {
                return;
            }
            SecondNode entity = (SecondNode) data;
            List<BaseNode> childNode = entity.getChildNode();
            // Day rows with no calls under them are not toggled.
            if (childNode == null || childNode.size() == 0) {
                return;
            }
            if (entity.isExpanded()) {
                getAdapter().collapse(position);
            } else {
                // Opening a day row collapses the other expanded nodes.
                getAdapter().expandAndCollapseOther(position);
            }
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
            // The id is unboxed to int, so the call bean's id must not be null.
            intent.putExtra("id", entity.callServiceBean.getId().intValue());
            // The list comes from the static field at click time: the last list assigned, or null
            // if none was.
            intent.putExtra("idList", idList);
            getContext().startActivity(intent);
        }
    }

    /**
     * Shared by every ServiceCallNodeAdapter and its providers, and separate from
     * QuestionAdapter.idList; the host must assign it before a call row is clicked for the detail
     * screen to receive a list.
     */
    public static ArrayList<Integer> idList;
}
