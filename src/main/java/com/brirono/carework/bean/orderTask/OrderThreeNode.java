/*
 * Leaf tree node wrapping one MissionRecordBean, created collapsed.
 */
package com.brirono.carework.bean.orderTask;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.brirono.carework.bean.MissionRecordBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class OrderThreeNode extends BaseExpandNode {
    public MissionRecordBean missionRecordBean;

    public OrderThreeNode(MissionRecordBean missionRecordBean) {
        this.missionRecordBean = missionRecordBean;
        setExpanded(false);
    }



    /**
     * Always null, so the node has no children and expanding it shows nothing below it.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
