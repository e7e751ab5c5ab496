/*
 * Lists generated papers. The title is the exam period and type name joined by a space. The detail
 * is the question count followed by a unit string, such as "10 " plus that unit.
 */
package paperlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import adapter.RowAdapter;

import com.selsavik.cna.R;
import com.selsavik.cna.models.PaperModel;

import java.util.List;

public class PaperListAdapter extends RowAdapter<PaperModel> {

    public PaperListAdapter(Context context, List<PaperModel> papers) {
        super(context, papers, R.layout.item_list_row);
    }

    @Override
    public void bind(PaperModel paper, int position, View row) {
        ((TextView) row.findViewById(R.id.text_v_title)).setText(paper.examPeriod + " " + paper.typeName);
        ((TextView) row.findViewById(R.id.text_v_detail)).setText(
                paper.questionCount + " " + context.getString(R.string.one_level_act_data_ctrl_unit_item));
    }
}
