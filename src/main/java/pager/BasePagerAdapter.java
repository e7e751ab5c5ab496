/*
 * Base PagerAdapter that adds an abstract two-argument getItemPosition and a notifyDataChanged
 * that forwards to PagerAdapter.notifyDataSetChanged.
 */
package pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerAdapter;

public abstract class BasePagerAdapter extends PagerAdapter {
    public DataSetObserver dataSetObserver;
    public DataSetObservable dataSetObservable = new DataSetObservable();

    public abstract int getItemPosition(Object object, boolean unused);

    public void notifyDataChanged() {
        super.notifyDataSetChanged();
    }
}
