/*
 * Lists directory papers in the shared row layout, with the paper's title as the row title and its
 * detail text as the row detail.
 */
package paperlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import adapter.RowAdapter;

import com.selsavik.cna.R;
import com.selsavik.cna.models.DirPaperModel;

import java.util.List;

public class DirPaperAdapter extends RowAdapter<DirPaperModel> {

    public DirPaperAdapter(Context context, List<DirPaperModel> papers) {
        super(context, papers, R.layout.item_list_row);
    }

    @Override
    public void bind(DirPaperModel paper, int position, View row) {
        ((TextView) row.findViewById(R.id.text_v_title)).setText(paper.title);
        ((TextView) row.findViewById(R.id.text_v_detail)).setText(paper.detail);
    }
}
