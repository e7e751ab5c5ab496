/*
 * Lists exams in the shared row layout, with each exam's s4_ExamName as the title and the detail
 * line hidden.
 */
package examlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import adapter.RowAdapter;

import com.selsavik.cna.R;
import com.selsavik.cna.models.tbmodel.ExamModel;

import java.util.List;

public class ChooseAppModelAdapter extends RowAdapter<ExamModel> {

    public ChooseAppModelAdapter(Context context, List<ExamModel> exams) {
        super(context, exams, R.layout.item_list_row);
    }

    @Override
    public void bind(ExamModel exam, int position, View row) {
        ((TextView) row.findViewById(R.id.text_v_title)).setText(exam.s4_ExamName);
        row.findViewById(R.id.text_v_detail).setVisibility(View.GONE);
    }
}
