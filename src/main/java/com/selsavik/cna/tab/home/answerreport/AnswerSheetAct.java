/*
 * Shows an answer sheet for a practice session. It parses three JSON intent extras: the query
 * parameters, the answer records and the questions done. It builds one grid cell per expected
 * question, filling each with the matching answer record or the question's own data, and shows
 * answered and unanswered counts. Tapping a cell returns its position to the calling activity as a
 * result. The submit button opens AnswerReportAct with the parameters, the answers and a reduced
 * copy of the questions.
 */
package com.selsavik.cna.tab.home.answerreport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import adapter.QuestNumAdapter;
import app.exam.TopicConfig;
import com.google.gson.reflect.TypeToken;
import toolbar.ToolbarHelper;

import com.google.gson.Gson;
import com.selsavik.cna.R;
import com.selsavik.cna.models.AnswerModel;
import com.selsavik.cna.models.PartQuestModel2;
import com.selsavik.cna.models.parammodel.InquireParamModel;
import com.selsavik.cna.models.tbmodel.QuestionModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AnswerSheetAct extends AppCompatActivity {

    public TextView t_title;
    public TextView t_tong_ji;
    public TextView t_submit;

    public RelativeLayout naviView;

    // gridView 列表
    public GridView gview;
    public List<AnswerModel> mData;

    public String jsonInquireParamModel = "";
    public InquireParamModel inquireParamModel;
    public String jsonAnswerModels = "";
    public List<AnswerModel> answerModels;
    public String jsonDoQuestModels = "";
    public List<QuestionModel> listDoQuestModels;

    public int totalQuestCount = 0;
    public int unFirstAnswerCount = 0; // 未答题数
    public int answerIsDone = 0; // 已答题数

    public Intent intentToReportAct;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All three extras are required, since the counts and loops below use the parsed objects
        // without checks.
        jsonInquireParamModel = getIntent().getStringExtra("jsonInquireParamModel");
        jsonAnswerModels = getIntent().getStringExtra("jsonAnswerModels");
        jsonDoQuestModels = getIntent().getStringExtra("jsonDoQuestModels");

        inquireParamModel = new Gson().fromJson(jsonInquireParamModel, InquireParamModel.class);
        // 返回AnswerModel数组: 将json串 转数组型
        Type answerListType = new TypeToken<List<AnswerModel>>() {}.getType();
        answerModels = new Gson().fromJson(jsonAnswerModels,answerListType);
        Type questListType = new TypeToken<List<QuestionModel>>() {}.getType();
        listDoQuestModels = new Gson().fromJson(jsonDoQuestModels,questListType);

        try {
            // The window feature must be requested before setContentView, so the title removal
            // comes first inside the try.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

            //状态栏颜色首页定义Helper
            ToolbarHelper.setStatusBarColor(this, R.color.colorMain);

            //处理导航
            setContentView(R.layout.act_answer_sheet);
            naviView = (RelativeLayout)findViewById(R.id.rl_navi);
            ToolbarHelper.setupNavBar(naviView, R.mipmap.white_back_arrow, "答题表");

            ImageView backArrow = (ImageView)naviView.findViewById(R.id.iv_navi_img);
            backArrow.setOnClickListener(navClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // For example, 20 expected questions with 15 answer records give answerIsDone 15 and
        // unFirstAnswerCount 5.
        totalQuestCount = listDoQuestModels.size();
        answerIsDone = answerModels.size();
        unFirstAnswerCount = inquireParamModel.totalQuests - answerIsDone;

        // 标题
        t_title = (TextView)findViewById(R.id.text_v_title);
        t_tong_ji = (TextView)findViewById(R.id.text_v_tong_ji);
        t_submit = (TextView)findViewById(R.id.text_v_submit_paper);


        //GridView
        gview = (GridView) findViewById(R.id.grid_v_paper_questnums);

        // 以下界面元素赋值实现
        totalQuestCount = listDoQuestModels.size();

        // For this topic the expected count is replaced by the number of questions actually
        // loaded. For example, 20 expected but 12 loaded with 8 answered gives a total of 12 and 4
        // unanswered.
        if ("Intelligent".equals(inquireParamModel.topicCode)) {
            // 智能组卷会产生 题目个数少 与 答题数量 不一致的情况
            inquireParamModel.totalQuests = totalQuestCount;
            unFirstAnswerCount = inquireParamModel.totalQuests - answerIsDone;
        }


        // 初始化列表数据源
        mData = new ArrayList<>();
        // Exactly totalQuests cells are built, so grid position i lines up with question index i
        // wherever a question exists.
        for (int i = 0; i < inquireParamModel.totalQuests ; i++) {

            AnswerModel aModItem = new AnswerModel();
            if (i < totalQuestCount ) {
                // 从题目出发，查找答题记录与之匹配
                QuestionModel quesTmp = listDoQuestModels.get(i);
                // 查找答案 匹配
                int matched = 0;
                // This is a linear search by question id, and the first answer record with that id
                // is used.
                for (int sub = 0; sub < answerModels.size(); sub++) {
                    if (quesTmp.s1_Id == answerModels.get(sub).id) {
                        AnswerModel matchedAnswer = answerModels.get(sub);

                        aModItem.id = matchedAnswer.id;
                        aModItem.myOption = matchedAnswer.myOption;
                        aModItem.correctOption = matchedAnswer.correctOption;
                        aModItem.questionTypeCode = matchedAnswer.questionTypeCode;
                        aModItem.replyContent = matchedAnswer.replyContent;

                        matched = 1;
                        break;
                    }
                }

                // An unanswered question still gets its id, correct option and type code, with an
                // empty chosen option and reply.
                if (matched == 0) {
                    aModItem.id = quesTmp.s1_Id;
                    aModItem.myOption = "";
                    aModItem.correctOption = quesTmp.s18_CorrectOption;
                    aModItem.questionTypeCode = quesTmp.s8_QuestionTypeCode;
                    aModItem.replyContent = "";
                }
                mData.add(aModItem);

            }
            else {
                // i >= totalQuestCount
                aModItem.id = 0;
                // Positions past the loaded questions become placeholder cells with id 0 and empty
                // strings, so the grid still shows totalQuests cells.
                aModItem.myOption = "";
                aModItem.correctOption = "";
                aModItem.questionTypeCode = "";
                aModItem.replyContent = "";

                mData.add(aModItem);
            }
        }
        // 显示界面元素
        t_title.setText(TopicConfig.topicCodes.get(inquireParamModel.topicCode));

        // For example, this yields "共20题，已答15题，未答5题".
        String strTongJi = "共" + inquireParamModel.totalQuests + "题，已答" + answerIsDone + "题，未答" + unFirstAnswerCount + "题";
        t_tong_ji.setText(strTongJi);

        gview.setAdapter(new QuestNumAdapter(this, mData)); //适配器

        gview.setOnItemClickListener(itemClickListener);
        t_submit.setOnClickListener(submitClickListener);
    }


    /**
     * 点击题号进入
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 返回答题卡界面
            Intent intent = new Intent();
            // The caller tells this result apart by CallSource and uses position as the question
            // index to jump to.
            intent.putExtra("CallSource", "AnswerSheetVC");
            intent.putExtra("position", position);
            setResult(RESULT_OK, intent);
            // Finishing delivers the result to the activity that started this one for a result.
            finish();
        }
    };


    public View.OnClickListener navClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int vid = v.getId();
            // Only the navigation image is handled. Other views sharing this listener do nothing.
            if (vid == R.id.iv_navi_img) {
                onBackPressed();

                return ;
            }
        }
    };


    public View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int id = v.getId();
            if (id == R.id.text_v_submit_paper) {

                // Each question is copied with only its id, type code and correct option, which
                // keeps the JSON extra small.
                List<PartQuestModel2> modelsRepairNull = new ArrayList<>();
                for (int i = 0; i < listDoQuestModels.size(); i++) {
                    PartQuestModel2 partQuest = new PartQuestModel2();
                    partQuest.s1_Id = listDoQuestModels.get(i).s1_Id;
                    partQuest.s8_QuestionTypeCode = listDoQuestModels.get(i).s8_QuestionTypeCode;
                    partQuest.s18_CorrectOption = listDoQuestModels.get(i).s18_CorrectOption;
                    modelsRepairNull.add(partQuest);
                }

                // 跳转到报告界面
                intentToReportAct = new Intent(AnswerSheetAct.this, AnswerReportAct.class);
                // 这里将paramModel转化成 字符串
                intentToReportAct.putExtra("jsonInquireParamModel", new Gson().toJson(inquireParamModel));

                // The original answer records are passed on, not the padded mData list.
                intentToReportAct.putExtra("jsonAnswerModels", new Gson().toJson(answerModels));
                intentToReportAct.putExtra("jsonDoQuestModels", new Gson().toJson(modelsRepairNull));
                // This activity is not finished here, so going back from the report returns to the
                // sheet.
                startActivity(intentToReportAct);

                return ;
            }
        }
    };

}
