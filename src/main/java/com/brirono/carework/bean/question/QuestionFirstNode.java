/*
 * Expandable first-level node for a BaseNode tree adapter. getChildNode returns the same list
 * object the constructor received, so later changes to that list change this node's children. New
 * nodes start collapsed because setExpanded(false) is called in the constructor.
 */
package com.brirono.carework.bean.question;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Question header node holding a title and its answers, collapsed until tapped.
 */
public class QuestionFirstNode extends BaseExpandNode {
    public String title;
    public List<BaseNode> childNode;

    public QuestionFirstNode(List<BaseNode> childNode, String title) {
        this.childNode = childNode;
        this.title = title;
        setExpanded(false);
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
