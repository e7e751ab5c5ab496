/*
 * Node of a chapter tree linked through parent and children, with the depth computed from the
 * parent chain and an expanded flag that collapses whole subtrees.
 */
package tree;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
    public int id;
    public int pId;
    public String name;
    public TreeNode parent;
    public List<TreeNode> children = new ArrayList<>();
    public boolean expanded = false;

    public TreeNode(int id, int pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public int getLevel() {
        // Depth is counted along the parent links: a root is 0 and a child of a root is 1.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    // collapsing a node collapses its subtree as well
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Expanding changes only this node, so the children keep their own collapsed state.
        if (!expanded) {
            for (TreeNode child : children) {
                child.setExpanded(false);
            }
        }
    }
}
