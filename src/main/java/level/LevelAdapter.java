/*
 * Lists levels in the shared row layout with their title and detail, and shows a lock icon for
 * locked ones.
 */
package level;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import adapter.RowAdapter;

import com.selsavik.cna.R;
import com.selsavik.cna.models.LevelModel;

import java.util.List;

public class LevelAdapter extends RowAdapter<LevelModel> {

    public LevelAdapter(Context context, List<LevelModel> levels) {
        super(context, levels, R.layout.item_list_row);
    }

    @Override
    public void bind(LevelModel level, int position, View row) {
        ((TextView) row.findViewById(R.id.text_v_title)).setText(level.title);
        ((TextView) row.findViewById(R.id.text_v_detail)).setText(level.detail);
        // Only a lock value of exactly 1 shows the icon; any other value hides it.
        row.findViewById(R.id.text_v_lock).setVisibility(level.lock == 1 ? View.VISIBLE : View.GONE);
    }
}
