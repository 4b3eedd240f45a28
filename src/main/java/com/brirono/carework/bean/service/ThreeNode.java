/*
 * Leaf tree node wrapping a single ServiceCallBean, created collapsed.
 */
package com.brirono.carework.bean.service;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.brirono.carework.bean.ServiceCallBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class ThreeNode extends BaseExpandNode {
    public ServiceCallBean callServiceBean;

    public ThreeNode(ServiceCallBean callServiceBean) {
        this.callServiceBean = callServiceBean;
        setExpanded(false);
    }

    /**
     * Always null, so this node has no children and ends its branch of the tree.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
