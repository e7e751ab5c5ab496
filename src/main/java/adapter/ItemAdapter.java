/*
 * Shows a TreeNode forest as an indented list whose parent rows can be expanded and collapsed.
 * allNodes holds every node gathered by AppUtils.collectNodes, while items, the list the base
 * adapter actually displays, is rebuilt from allNodes through AppUtils.filterNodes whenever a
 * parent's expanded flag changes.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.selsavik.cna.R;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import tree.TreeNode;

public class ItemAdapter extends RowAdapter<TreeNode> implements AdapterView.OnItemClickListener {

    public interface ItemListener {
        default void onClick(TreeNode node, int position) {
        }
    }

    public ItemListener listener;
    public List<TreeNode> allNodes = new ArrayList<>();

    public ItemAdapter(Context context, List<TreeNode> roots, int defaultExpandLevel) {
        // Items start as null and are only set below, once allNodes is filled.
        super(context, null, R.layout.item_list_row);
        for (TreeNode root : roots) {
            AppUtils.collectNodes(allNodes, root, defaultExpandLevel, 1);
        }
        items = AppUtils.filterNodes(allNodes);
    }

    @Override
    public void bind(TreeNode node, int position, View row) {
        // Leaves get no marker; parents show "- " when expanded and "+ " when collapsed.
        String mark = node.children.isEmpty() ? "" : (node.expanded ? "- " : "+ ");
        ((TextView) row.findViewById(R.id.text_v_title)).setText(mark + node.name);
        row.findViewById(R.id.text_v_detail).setVisibility(View.GONE);
        // Left padding is the top padding times depth plus one: with 8 px top padding, a node at
        // level 2 gets 24 px.
        int pad = row.getPaddingTop();
        row.setPadding(pad * (node.getLevel() + 1), pad, row.getPaddingRight(), row.getPaddingBottom());
    }

    // a tap on a parent node expands or collapses it
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the visible items list, not allNodes.
        TreeNode node = items.get(position);
        if (!node.children.isEmpty()) {
            node.setExpanded(!node.expanded);
            items = AppUtils.filterNodes(allNodes);
            notifyDataSetChanged();
        }
        // The listener is told of leaf and parent taps alike, after any refresh.
        if (listener != null) {
            listener.onClick(node, position);
        }
    }
}
