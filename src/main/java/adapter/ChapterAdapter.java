/*
 * Turns a flat list of arbitrary objects into a forest of TreeNode roots by reading their id, pId
 * and name fields through reflection, then hands the roots to ItemAdapter, which flattens them for
 * display. The constructor also registers the adapter as the list view's item click listener, so
 * taps reach ItemAdapter.onItemClick, which expands or collapses nodes.
 */
package adapter;

import android.content.Context;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import tree.TreeNode;

public class ChapterAdapter<T> extends ItemAdapter {

    public ChapterAdapter(ListView listView, Context context, List<T> items, int defaultExpandLevel) throws IllegalAccessException {
        // buildTree is static, so it can run inside the super call, before the instance exists.
        super(context, buildTree(items), defaultExpandLevel);
        listView.setOnItemClickListener(this);
    }

    // reads the id, pId and name fields of the items and links every node to its parent
    public static <T> List<TreeNode> buildTree(List<T> items) throws IllegalAccessException {
        List<TreeNode> nodes = new ArrayList<>();
        for (T item : items) {
            // Any of the three fields missing from the item's class keeps its default here: id and
            // pId 0, name empty.
            TreeNode node = new TreeNode(0, 0, "");
            // getDeclaredFields sees only fields declared on the item's own class, not inherited
            // ones.
            for (Field field : item.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                switch (field.getName()) {
                    case "id":
                        node.id = field.getInt(item);
                        break;
                    case "pId":
                        node.pId = field.getInt(item);
                        break;
                    case "name":
                        node.name = String.valueOf(field.get(item));
                        break;
                }
            }
            nodes.add(node);
        }
        // A node is a root when no other node has an id equal to its pId; e.g. items (id 1, pId 0)
        // and (id 2, pId 1) give one root, node 1, with node 2 as its child. When ids repeat, a
        // child links to the first match in list order.
        List<TreeNode> roots = new ArrayList<>();
        for (TreeNode node : nodes) {
            for (TreeNode other : nodes) {
                if (other != node && other.id == node.pId) {
                    node.parent = other;
                    other.children.add(node);
                    break;
                }
            }
            if (node.parent == null) {
                roots.add(node);
            }
        }
        return roots;
    }
}
