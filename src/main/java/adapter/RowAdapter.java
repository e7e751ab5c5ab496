/*
 * Base adapter whose subclasses only supply bind(): getView inflates the row layout when no
 * recycled row is given and then calls bind with the item at that position. Because rows are
 * reused, bind must set every view property it may change.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

// a list of items, each shown in one inflated row layout that bind() fills
public abstract class RowAdapter<T> extends BaseAdapter {
    public Context context;
    public List<T> items;
    public final int layout;

    public RowAdapter(Context context, List<T> items, int layout) {
        this.context = context;
        this.items = items;
        this.layout = layout;
    }

    public abstract void bind(T item, int position, View row);

    @Override
    public int getCount() {
        // items must be set before the list view asks for the count.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift when items change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with a null parent means the layout root's own layout parameters are not
        // applied.
        if (convertView == null) {
            convertView = View.inflate(context, layout, null);
        }
        bind(items.get(position), position, convertView);
        return convertView;
    }
}
