package paperlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selsavik.cna.R;
import com.selsavik.cna.models.PaperModel;

import java.util.List;

public class PaperListAdapter extends BaseAdapter {
    public Context context;
    public List<PaperModel> papers;

    public PaperListAdapter(Context context, List<PaperModel> papers) {
        this.context = context;
        this.papers = papers;
    }

    @Override
    public int getCount() {
        return papers.size();
    }

    @Override
    public Object getItem(int position) {
        return papers.get(position);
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
        PaperModel paper = papers.get(position);
        ((TextView) convertView.findViewById(R.id.text_v_title)).setText(paper.examPeriod + " " + paper.typeName);
        ((TextView) convertView.findViewById(R.id.text_v_detail)).setText(
                paper.questionCount + " " + context.getString(R.string.one_level_act_data_ctrl_unit_item));
        return convertView;
    }
}
