/*
 * Titled expandable tree node, created collapsed.
 */
package com.brirono.carework.bean.question;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class QuestionSecondNode extends BaseExpandNode {
    public String title;
    public List<BaseNode> childNode;
    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }
    public QuestionSecondNode(String title) {
        this.title = title;

        setExpanded(false);
    }



    /**
     * Always returns null, whatever setChildNode stored in childNode, so the node never reports
     * children.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
