/*
 * Expandable tree node that carries a title, a MissionRecordBean and its own list of child nodes,
 * and it is created expanded.
 */
package com.brirono.carework.bean.orderTask;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.brirono.carework.bean.MissionRecordBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class OrderSecondNode extends BaseExpandNode {
    private String title;
    public MissionRecordBean missionRecordBean;
    public List<BaseNode> childNode;
    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }
    /**
     * childNode stays null here, so the node reports no children until setChildNode is called.
     */
    public OrderSecondNode(String title, MissionRecordBean missionRecordBean) {
        this.title = title;
        this.missionRecordBean = missionRecordBean;
        setExpanded(true);
    }

    /**
     * With this constructor title and missionRecordBean stay null, and only the child list is set.
     */
    public OrderSecondNode(List<BaseNode> childNode) {
        this.childNode = childNode;
        setExpanded(true);
    }



    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
