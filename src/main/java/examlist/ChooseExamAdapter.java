package examlist;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selsavik.cna.R;
import com.selsavik.cna.models.tbmodel.ExamModel;

import java.util.List;

public class ChooseExamAdapter extends BaseAdapter {
    public Context context;
    public List<ExamModel> heads;
    public List<ExamModel> display;

    public ChooseExamAdapter(Context context, List<ExamModel> heads, List<ExamModel> display) {
        this.context = context;
        this.heads = heads;
        this.display = display;
    }

    @Override
    public int getCount() {
        return display.size();
    }

    @Override
    public Object getItem(int position) {
        return display.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // a head exam shows as a section header above its sub-exams
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_row, null);
        }
        ExamModel exam = display.get(position);
        boolean isHead = heads.contains(exam);
        TextView title = convertView.findViewById(R.id.text_v_title);
        title.setText(isHead ? exam.s4_ExamName : exam.s5_SubExamName);
        convertView.findViewById(R.id.text_v_detail).setVisibility(View.GONE);
        convertView.setBackgroundColor(isHead ? Color.parseColor("#E0E0E0") : Color.TRANSPARENT);
        return convertView;
    }
}
