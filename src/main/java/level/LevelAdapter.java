package level;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selsavik.cna.R;
import com.selsavik.cna.models.LevelModel;

import java.util.List;

public class LevelAdapter extends BaseAdapter {
    public Context context;
    public List<LevelModel> levels;

    public LevelAdapter(Context context, List<LevelModel> levels) {
        this.context = context;
        this.levels = levels;
    }

    @Override
    public int getCount() {
        return levels.size();
    }

    @Override
    public Object getItem(int position) {
        return levels.get(position);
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
        LevelModel level = levels.get(position);
        ((TextView) convertView.findViewById(R.id.text_v_title)).setText(level.title);
        ((TextView) convertView.findViewById(R.id.text_v_detail)).setText(level.detail);
        convertView.findViewById(R.id.text_v_lock).setVisibility(level.lock == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
