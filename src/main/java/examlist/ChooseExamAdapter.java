/*
 * Shows one flat list in which head exams appear as grey section rows and other exams appear under
 * their sub-exam name. The display list gives the row order, and the heads list only decides how
 * each row looks.
 */
package examlist;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import adapter.RowAdapter;

import com.selsavik.cna.R;
import com.selsavik.cna.models.tbmodel.ExamModel;

import java.util.List;

public class ChooseExamAdapter extends RowAdapter<ExamModel> {
    public List<ExamModel> heads;

    public ChooseExamAdapter(Context context, List<ExamModel> heads, List<ExamModel> display) {
        super(context, display, R.layout.item_list_row);
        this.heads = heads;
    }

    // a head exam shows as a section header above its sub-exams
    @Override
    public void bind(ExamModel exam, int position, View row) {
        // contains compares with equals and scans the heads list once for each bound row.
        boolean isHead = heads.contains(exam);
        ((TextView) row.findViewById(R.id.text_v_title)).setText(isHead ? exam.s4_ExamName : exam.s5_SubExamName);
        row.findViewById(R.id.text_v_detail).setVisibility(View.GONE);
        // Both branches set a background, so a row view bound more than once never keeps the grey
        // from an earlier item.
        row.setBackgroundColor(isHead ? Color.parseColor("#E0E0E0") : Color.TRANSPARENT);
    }
}
