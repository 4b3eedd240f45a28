/*
 * Top-level expandable tree node that shows a title and holds a list of child nodes, and it starts
 * expanded.
 */
package com.brirono.carework.bean.orderTask;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class OrderFirstNode extends BaseExpandNode {
    public List<BaseNode> childNode;
    public String title;

    /**
     * Leaves childNode null, so getChildNode returns null until setChildNode supplies the
     * children.
     */
    public OrderFirstNode(String title) {
        this.title = title;
        setExpanded(true);
    }

    public OrderFirstNode(List<BaseNode> childNode, String title) {
        this.childNode = childNode;
        this.title = title;
        setExpanded(true);
    }
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }
}
