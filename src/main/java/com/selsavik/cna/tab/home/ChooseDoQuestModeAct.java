/*
 * Screen where the user picks quiz or practice mode for one section of questions. onCreate decodes
 * the InquireParamModel JSON from the launching Intent and sets up the navigation bar. It fills
 * the title from the section's Catalog row, falling back to the topic name, and adds the topic
 * label and two StatFormatter figures. Both mode labels share one listener that calls
 * startDoQuest, which starts DoQuestAct with the same parameters and the chosen mode string.
 */
package com.selsavik.cna.tab.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.database.DatabaseAccessor;
import app.exam.ExamConfig;
import app.exam.TopicConfig;
import app.util.StatFormatter;


import com.google.gson.Gson;
import com.selsavik.cna.R;
import com.selsavik.cna.models.parammodel.InquireParamModel;
import com.selsavik.cna.models.tbmodel.CatalogModel;

import java.util.List;

import toolbar.ToolbarHelper;

public class ChooseDoQuestModeAct extends AppCompatActivity {
    /**
     * Only the first matching Catalog row supplies the chapter title.
     */
    public static final int defaultIndex = 0;
    public Intent intent;
    public String jsonParams = "";
    public InquireParamModel inquireParams;
    public RelativeLayout naviLayout;
    public StatFormatter statFormatter;
    public TextView quizText;
    public TextView practiceText;

    public ChooseDoQuestModeAct()
    {
        // Built in the constructor with the activity as its first argument, so it exists before
        // onCreate runs.
        statFormatter = new StatFormatter(this, 1);
    }

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_navi_img) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        }
    };
    public View.OnClickListener modeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // The strings QuizMode and PracticeMode reach DoQuestAct unchanged as the doQuestMode
            // extra.
            if (id == R.id.text_v_quiz) {
                startDoQuest(ChooseDoQuestModeAct.this, "QuizMode");
            } else if (id == R.id.text_v_practice) {
                startDoQuest(ChooseDoQuestModeAct.this, "PracticeMode");
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must supply this extra; when it is absent Gson returns null and the query
        // below fails on inquireParams.sectionNum.
        this.jsonParams = getIntent().getStringExtra("jsonInquireParamModel");
        this.inquireParams = new Gson().fromJson(this.jsonParams, InquireParamModel.class);
        // Failures in window and toolbar setup are printed and swallowed, so the rest of onCreate
        // still runs.
        try {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            ToolbarHelper.setStatusBarColor(this, R.color.colorMain);
            setContentView(R.layout.act_choose_do_quest_mode);

            this.naviLayout = (RelativeLayout) findViewById(R.id.rl_navi);
            ToolbarHelper.setupNavBar(this.naviLayout, R.mipmap.white_back_arrow, R.string.choose_do_quest_mode_titel);

            ImageView backArrow = (ImageView) this.naviLayout.findViewById(R.id.iv_navi_img);
            backArrow.setOnClickListener(this.backClickListener);

        } catch (Exception e) {
            e.printStackTrace();
        }

        this.quizText = (TextView) findViewById(R.id.text_v_quiz);
        this.practiceText = (TextView)findViewById(R.id.text_v_practice);
        TextView chapterText = (TextView) findViewById(R.id.text_v_title);
        TextView typeText = (TextView) findViewById(R.id.text_v_type_value);
        TextView trainText = (TextView) findViewById(R.id.text_v_train_value);
        TextView collectText = (TextView) findViewById(R.id.text_v_collect_value);

        // With sectionNum 12 the query ends in AND s4_SectionNum=12, after the shared exam filter
        // clause.
        String sql = new StringBuilder(
                "select * from Catalog where ").
                append(ExamConfig.examFilter).
                append(" AND s4_SectionNum=").
                append(inquireParams.sectionNum).toString();
        DatabaseAccessor da = new DatabaseAccessor(this, 0);
        List<CatalogModel> catalogs = da.queryCatalogs(sql);
        da.close();

        // With no Catalog row for the section, the title falls back to the same topic name shown
        // as the type.
        if (catalogs.size() > 0) {
            CatalogModel cm = catalogs.get(defaultIndex);
            chapterText.setText(cm.getS6_SectionName());
        }else{
            chapterText.setText(TopicConfig.topicCodes.get(this.inquireParams.topicCode));
        }
        typeText.setText(TopicConfig.topicCodes.get(this.inquireParams.topicCode));
        // The key is the topic code with Train or Collect appended; the number pairs are passed to
        // figure as given.
        trainText.setText(statFormatter.figure(ExamConfig.examFilter, this.inquireParams.topicCode+"Train", 7000, 14000));
        collectText.setText(statFormatter.figure(ExamConfig.examFilter, this.inquireParams.topicCode+"Collect", 1000, 4000));

        //选择测试模式
        this.quizText.setOnClickListener(this.modeClickListener);
        this.practiceText.setOnClickListener(this.modeClickListener);
    }

    /**
     * Static, but it stores the Intent in the activity's intent field and passes inquireParams
     * under the same extra key this screen read, so DoQuestAct decodes the same model.
     */
    public static void startDoQuest(ChooseDoQuestModeAct act, String mode)
    {
        act.intent = new Intent(act, DoQuestAct.class);
        Gson gson = new Gson();
        act.intent.putExtra("jsonInquireParamModel", gson.toJson(act.inquireParams));
        act.intent.putExtra("doQuestMode", mode);
        act.startActivity(act.intent);
    }
}
