package adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selsavik.cna.R;
import com.selsavik.cna.models.AnswerModel;

import java.util.List;

import app.exam.TopicConfig;
import app.util.AppUtils;

public class QuestNumAdapter extends BaseAdapter {
    public Context context;
    public List<AnswerModel> answers;

    public QuestNumAdapter(Context context, List<AnswerModel> answers) {
        this.context = context;
        this.answers = answers;
    }

    @Override
    public int getCount() {
        return answers.size();
    }

    @Override
    public Object getItem(int position) {
        return answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // grey: unanswered, green: right, red: wrong
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_quest_num, null);
        }
        AnswerModel answer = answers.get(position);
        TextView numView = convertView.findViewById(R.id.text_v_quest_num);
        numView.setText(String.valueOf(position + 1));
        int color = Color.LTGRAY;
        if (!TextUtils.isEmpty(answer.myOption)) {
            color = AppUtils.isSameCharacters(answer.correctOption, answer.myOption) ? TopicConfig.greenColor : Color.RED;
        }
        numView.setBackgroundColor(color);
        return convertView;
    }
}
