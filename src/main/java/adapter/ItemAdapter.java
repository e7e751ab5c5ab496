package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selsavik.cna.R;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import tree.TreeNode;

public class ItemAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    public interface ItemListener {
        default void onClick(TreeNode node, int position) {
        }
    }

    public ItemListener listener;
    public Context context;
    public List<TreeNode> allNodes = new ArrayList<>();
    public List<TreeNode> visibleNodes;

    public ItemAdapter(Context context, List<TreeNode> roots, int defaultExpandLevel) {
        this.context = context;
        for (TreeNode root : roots) {
            AppUtils.collectNodes(allNodes, root, defaultExpandLevel, 1);
        }
        visibleNodes = AppUtils.filterNodes(allNodes);
    }

    @Override
    public int getCount() {
        return visibleNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_row, null);
        }
        TreeNode node = visibleNodes.get(position);
        String mark = node.children.isEmpty() ? "" : (node.expanded ? "- " : "+ ");
        ((TextView) convertView.findViewById(R.id.text_v_title)).setText(mark + node.name);
        convertView.findViewById(R.id.text_v_detail).setVisibility(View.GONE);
        int pad = convertView.getPaddingTop();
        convertView.setPadding(pad * (node.getLevel() + 1), pad, convertView.getPaddingRight(), convertView.getPaddingBottom());
        return convertView;
    }

    // a tap on a parent node expands or collapses it
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TreeNode node = visibleNodes.get(position);
        if (!node.children.isEmpty()) {
            node.setExpanded(!node.expanded);
            visibleNodes = AppUtils.filterNodes(allNodes);
            notifyDataSetChanged();
        }
        if (listener != null) {
            listener.onClick(node, position);
        }
    }
}
