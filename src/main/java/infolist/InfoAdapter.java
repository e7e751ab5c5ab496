package infolist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selsavik.cna.R;
import com.selsavik.cna.models.tbmodel.InfoModel;

import java.util.List;

public class InfoAdapter extends BaseAdapter {
    public Context context;
    public List<InfoModel> infos;

    public InfoAdapter(Context context, List<InfoModel> infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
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
        InfoModel info = infos.get(position);
        ((TextView) convertView.findViewById(R.id.text_v_title)).setText(info.s4_Title);
        ((TextView) convertView.findViewById(R.id.text_v_detail)).setText(info.s5_Detail);
        return convertView;
    }
}
