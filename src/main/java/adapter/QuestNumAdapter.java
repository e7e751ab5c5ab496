/*
 * Shows one cell per AnswerModel, numbered from 1, whose background reflects whether and how that
 * question was answered.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selsavik.cna.R;
import com.selsavik.cna.models.AnswerModel;

import java.util.List;

import app.exam.TopicConfig;
import app.util.AppUtils;

public class QuestNumAdapter extends RowAdapter<AnswerModel> {

    public QuestNumAdapter(Context context, List<AnswerModel> answers) {
        super(context, answers, R.layout.item_quest_num);
    }

    // grey: unanswered, green: right, red: wrong
    @Override
    public void bind(AnswerModel answer, int position, View row) {
        TextView numView = row.findViewById(R.id.text_v_quest_num);
        numView.setText(String.valueOf(position + 1));
        int color = Color.LTGRAY;
        // A null or empty myOption counts as unanswered; otherwise the options are compared with
        // AppUtils.isSameCharacters rather than equals.
        if (!TextUtils.isEmpty(answer.myOption)) {
            color = AppUtils.isSameCharacters(answer.correctOption, answer.myOption) ? TopicConfig.greenColor : Color.RED;
        }
        numView.setBackgroundColor(color);
    }
}
