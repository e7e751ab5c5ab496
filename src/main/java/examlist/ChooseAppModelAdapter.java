package examlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selsavik.cna.R;
import com.selsavik.cna.models.tbmodel.ExamModel;

import java.util.List;

public class ChooseAppModelAdapter extends BaseAdapter {
    public Context context;
    public List<ExamModel> exams;

    public ChooseAppModelAdapter(Context context, List<ExamModel> exams) {
        this.context = context;
        this.exams = exams;
    }

    @Override
    public int getCount() {
        return exams.size();
    }

    @Override
    public Object getItem(int position) {
        return exams.get(position);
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
        ((TextView) convertView.findViewById(R.id.text_v_title)).setText(exams.get(position).s4_ExamName);
        convertView.findViewById(R.id.text_v_detail).setVisibility(View.GONE);
        return convertView;
    }
}
