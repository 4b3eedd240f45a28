package com.brirono.carework.bean.service;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.brirono.carework.bean.ServiceCallBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Top-level expandable tree node whose payload is a ServiceCallBean, with an optional list of
 * child nodes; it starts expanded.
 */
public class FirstNode extends BaseExpandNode {
    public List<BaseNode> childNode;
    public ServiceCallBean callServiceBean;

    /**
     * childNode stays null until setChildNode is called, and until then getChildNode returns that
     * null.
     */
    public FirstNode(ServiceCallBean callServiceBean) {
        this.callServiceBean = callServiceBean;
        setExpanded(true);
    }

    public FirstNode(List<BaseNode> childNode, ServiceCallBean callServiceBean) {
        this.childNode = childNode;
        this.callServiceBean = callServiceBean;
        setExpanded(true);
    }


    /**
     * Returns the stored list itself, so edits to it change this node's children.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }
}
