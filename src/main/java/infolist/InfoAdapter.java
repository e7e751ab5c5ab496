/*
 * Lists info entries in the shared row layout, with s4_Title as the title and s5_Detail as the
 * detail.
 */
package infolist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import adapter.RowAdapter;

import com.selsavik.cna.R;
import com.selsavik.cna.models.tbmodel.InfoModel;

import java.util.List;

public class InfoAdapter extends RowAdapter<InfoModel> {

    public InfoAdapter(Context context, List<InfoModel> infos) {
        super(context, infos, R.layout.item_list_row);
    }

    @Override
    public void bind(InfoModel info, int position, View row) {
        ((TextView) row.findViewById(R.id.text_v_title)).setText(info.s4_Title);
        ((TextView) row.findViewById(R.id.text_v_detail)).setText(info.s5_Detail);
    }
}
