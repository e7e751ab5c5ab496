package com.selsavik.cna.tab.home.answerreport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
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
import app.database.SectionRepository;
import toolbar.ToolbarHelper;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.selsavik.cna.MainActivity;
import com.selsavik.cna.R;
import com.selsavik.cna.models.AnswerModel;
import com.selsavik.cna.models.parammodel.InquireParamModel;
import com.selsavik.cna.models.tbmodel.QuestionModel;
import com.selsavik.cna.tab.home.DoQuestAct;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Result screen for a finished paper. It rebuilds the question grid from the three JSON extras,
 * counts correct answers, and shows the score, rate and rank text.
 */
public class AnswerReportAct extends AppCompatActivity {

    public TextView t_title;
    public TextView t_report_time;
    public TextView t_rank;
    public TextView t_correct_quest_count;
    public TextView t_total_quest;
    public TextView t_score_desc;
    public TextView t_wrong_analysis;
    public TextView t_all_analysis;


    // GridView
    public GridView gview;
    public List<AnswerModel> questNumItems;

    public RelativeLayout naviView;

    public String jsonInquireParamModel = "";
    public InquireParamModel inquireParamModel;
    public String jsonAnswerModels = "";
    public List<AnswerModel> answerModels;
    public String jsonDoQuestModels = "";
    public List<QuestionModel> questModels;

    public int totalQuestCount = 0; // 试卷总题数
    public int answerIsDone = 0; // 已答题数
    public int correctAnswerCount = 0; // 正确题数
    public int rank = 0;   // 同比
    public int score = 0;   // 得分
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All three extras are required. Gson returns null for a null string, and the size() calls
        // below would then throw.
        jsonInquireParamModel = getIntent().getStringExtra("jsonInquireParamModel");
        jsonAnswerModels = getIntent().getStringExtra("jsonAnswerModels");
        jsonDoQuestModels = getIntent().getStringExtra("jsonDoQuestModels");

        inquireParamModel = new Gson().fromJson(jsonInquireParamModel, InquireParamModel.class);
        // 返回AnswerModel数组: 将json串 转数组型
        Type answerListType = new TypeToken<List<AnswerModel>>() {}.getType();
        answerModels = new Gson().fromJson(jsonAnswerModels,answerListType);
        Type questListType = new TypeToken<List<QuestionModel>>() {}.getType();
        questModels = new Gson().fromJson(jsonDoQuestModels,questListType);

        context = this;
        try {
            // This must run before setContentView, as Android requires for window features. A
            // failure here is only printed and onCreate carries on.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

            //状态栏颜色首页定义Helper
            ToolbarHelper.setStatusBarColor(this, R.color.colorMain);

            //处理导航
            setContentView(R.layout.act_answer_report);
            naviView = (RelativeLayout)findViewById(R.id.rl_navi);
            ToolbarHelper.setupNavBar(naviView, R.mipmap.white_back_arrow, R.string.study_report_topic_code);

            ImageView backArrow = (ImageView)naviView.findViewById(R.id.iv_navi_img);
            backArrow.setOnClickListener(navClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //    Here to implement the view
        totalQuestCount = questModels.size();
        // Counts answer records, not distinct questions, so a duplicated record counts twice.
        answerIsDone = answerModels.size();

        // 统计正确题数
        for (int i = 0; i < answerModels.size(); i++) {

            AnswerModel modItem = answerModels.get(i);
            // Compares the two options stored on the answer record itself. The question list is
            // not consulted for this count.
            if (AppUtils.isSameCharacters(modItem.correctOption,modItem.myOption)) {
                 correctAnswerCount++;
            }
        }

        // 标题
        t_title = (TextView)findViewById(R.id.text_v_title);

        t_report_time = (TextView)findViewById(R.id.text_v_report_time);
        // 报告同比
        t_rank = (TextView)findViewById(R.id.text_v_rank);
        // 正确数量、百分比显示
        t_correct_quest_count = (TextView)findViewById(R.id.text_v_correct_quest_count);
        // 答对，试卷总题 的总合
        t_total_quest = (TextView)findViewById(R.id.text_v_total_quest);
        // 试卷得分、
        t_score_desc = (TextView)findViewById(R.id.text_v_score_desc);
        // 错题分析
        t_wrong_analysis = (TextView)findViewById(R.id.text_v_wrong_analysis);
        // 全部分析
        t_all_analysis = (TextView)findViewById(R.id.text_v_all_analysis);

        //GridView
        gview = (GridView) findViewById(R.id.grid_v_paper_questnums);

        // 以下界面元素赋值实现
        totalQuestCount = questModels.size();

        // For Intelligent papers totalQuests is replaced by the real question count. No
        // placeholder cells are then built, and rates divide by the questions actually given.
        if ("Intelligent".equals(inquireParamModel.topicCode)) {
            // 智能组卷会产生 题目个数少 与 答题数量 不一致的情况
            inquireParamModel.totalQuests = totalQuestCount;
        }


      // 初始化列表数据源
        questNumItems = new ArrayList<>();
        // Builds one cell per totalQuests, in question-list order. Cells past the end of the
        // question list become blanks.
        for (int i = 0; i < inquireParamModel.totalQuests ; i++) {

            AnswerModel aModItem = new AnswerModel();
            if (i < totalQuestCount ) {
                // 从题目出发，查找答题记录与之匹配
                QuestionModel quesTmp = questModels.get(i);
                // 查找答案 匹配
                int matched = 0;
                for (int sub = 0; sub < answerModels.size(); sub++) {
                    // Linear search by id; the first answer record with this id wins.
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

                // Unanswered question: myOption is empty, and the correct option and type come
                // from the question.
                if (matched == 0) {
                    aModItem.id = quesTmp.s1_Id;
                    aModItem.myOption = "";
                    aModItem.correctOption = quesTmp.s18_CorrectOption;
                    aModItem.questionTypeCode = quesTmp.s8_QuestionTypeCode;
                    aModItem.replyContent = "";
                 }
                questNumItems.add(aModItem);

            }
            else {
                // i >= totalQuestCount
                aModItem.id = 0;
                // Placeholder cell with id 0 and empty strings. It is built only when totalQuests
                // exceeds the question count.
                aModItem.myOption = "";
                aModItem.correctOption = "";
                aModItem.questionTypeCode = "";
                aModItem.replyContent = "";

                questNumItems.add(aModItem);
            }
        }
        // 显示界面元素
        gview.setAdapter(new QuestNumAdapter(this, questNumItems)); //适配器

        t_title.setText(TopicConfig.topicCodes.get(inquireParamModel.topicCode));

        // 报告日期
        t_report_time.setText(AppUtils.getCurrentDateTime());

        // 报告同比：按当前月、日、小时的系数累计
        SectionRepository rankTable = new SectionRepository();
        // month (0-11) and day (0-30) are zero-based indexes. hour (0-23) is not decremented and
        // serves as an exclusive bound, so at hour 0 the loop is skipped and rank is 0.
        int month = Integer.parseInt(new SimpleDateFormat("MM").format(new Date())) - 1;
        int day = Integer.parseInt(new SimpleDateFormat("dd").format(new Date())) - 1;
        int hour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
        int rankSum = 0;
        for (int h = 0; h < hour; h++) {
            // Each product is truncated to int before it is added. The arrays need at least 12, 31
            // and 23 entries.
            rankSum += (int)(((double[]) rankTable.context)[month] * ((double[]) rankTable.store)[day] * ((int[]) rankTable.db)[h]);
        }
        rank = rankSum;
        // Uses double division, so a totalQuests of 0 does not throw. Example: 8 correct of 10
        // with rank 500 gives score 400.
        score = (int)((double)correctAnswerCount / (double)inquireParamModel.totalQuests * rank);

        String rankStr = getString(R.string.answer_report_act_rank_view_1) + score + getString(R.string.answer_report_act_rank_view_2) + rank + getString(R.string.answer_report_act_rank_view_3);
        // Span offsets are derived from the same pieces, in the same order, as rankStr; change one
        // and change the other. Example: a 4-char prefix and score 400 make the score span [4, 7).
        int score_start = getString(R.string.answer_report_act_rank_view_1).length();
        int score_end = score_start + Integer.toString(score).length();
        int rank_start = score_end + getString(R.string.answer_report_act_rank_view_2).length();
        int rank_end = rank_start + Integer.toString(rank).length();

        SpannableString rankText = new SpannableString(rankStr);
        rankText.setSpan(new ForegroundColorSpan(Color.GREEN),score_start,score_end,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//文字颜色
        rankText.setSpan(new RelativeSizeSpan(2f),score_start,score_end,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//文字大小
        // The rank number is coloured only, not enlarged.
        rankText.setSpan(new ForegroundColorSpan(Color.GREEN),rank_start,rank_end,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//文字颜色

        t_rank.setText(rankText);

        // 绿色图标文字
        t_correct_quest_count.setText(correctAnswerCount + getString(R.string.answer_report_act_circel_view_unit));

        // 顶部右侧文字
        t_total_quest.setText(getString(R.string.answer_report_act_right_of_topview_1) + inquireParamModel.totalQuests + getString(R.string.answer_report_act_right_of_topview_2));
        // 底部说明文字
        int rate_of_correct_by_answerIsDone = 0;
        // Rate among answered questions, 0 when none were answered. Example: 6 correct of 8
        // answered gives 75.
        if (answerIsDone != 0) {
            rate_of_correct_by_answerIsDone = (int)(correctAnswerCount / (float)answerIsDone * 100);
        }

        // Rate against the whole paper, truncated. 6 correct of 10 gives 60, and 2 of 3 gives 66.
        int rate_of_correct_for_scoring = (int)(correctAnswerCount / (float)inquireParamModel.totalQuests * 100);

        t_score_desc.setText(getString(R.string.answer_report_act_lab_of_bottomview_1) + rate_of_correct_by_answerIsDone + getString(R.string.answer_report_act_lab_of_bottomview_2) + rate_of_correct_for_scoring + getString(R.string.answer_report_act_lab_of_bottomview_3));


        gview.setOnItemClickListener(itemClickListener);
        t_wrong_analysis.setOnClickListener(analysisClickListener);
        t_all_analysis.setOnClickListener(analysisClickListener);
    }

    /**
     * The back arrow returns to MainActivity and picks its starting tab from topicCode.
     */
    public View.OnClickListener navClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int vid = v.getId();
            if (vid == R.id.iv_navi_img) {
                Intent intent = new Intent(AnswerReportAct.this, MainActivity.class);
                switch (inquireParamModel.topicCode) {
                    case "Collect":
                        intent.putExtra("defaultFragment", "MineFragment");
                        break;
                    case "WrongQuestion":
                        intent.putExtra("defaultFragment", "MineFragment");
                        break;
                    case "Note":
                        intent.putExtra("defaultFragment", "MineFragment");
                        break;
                    case "Intelligent":
                        intent.putExtra("defaultFragment", "AIFragment");
                        break;
                    default:
                        intent.putExtra("defaultFragment", "HomeFragment");
                        break;
                }
                // If MainActivity is already on the stack, everything above it is finished, this
                // screen included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                return ;
            }
        }
    };

    // 错题分析、全部分析方法click
    public View.OnClickListener analysisClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Both buttons open DoQuestAct in PracticeMode with the same parameters. Only the
            // wrong-answer button also sends a question list.
            Intent intent = new Intent(context, DoQuestAct.class);
            intent.putExtra("jsonInquireParamModel", new Gson().toJson(inquireParamModel));
            intent.putExtra("doQuestMode", "PracticeMode");

            int id = v.getId();
            if (id == R.id.text_v_wrong_analysis) {
                // 将错题列表传给DoQuestAct_VC
                List<QuestionModel> errQuestModels = new ArrayList<>();
                // The order follows the answer records, not the paper. Unanswered questions are
                // never included.
                for (int i = 0; i < answerModels.size(); i++) {
                    AnswerModel modItem = answerModels.get(i);
                    for (int j = 0; j < questModels.size(); j++) {
                        if (modItem.getId() == questModels.get(j).getS1_Id()) {
                            // Here myOption is checked against the question's correct option, not
                            // the one on the answer record used for the count above.
                            if (!AppUtils.isSameCharacters(modItem.myOption, questModels.get(j).getS18_CorrectOption())) {
                                // 将错题列表传给DoQuestAct_VC
                                errQuestModels.add(questModels.get(j));
                                break;
                            }
                        }
                    }
                }
                intent.putExtra("jsonErrorQuests", new Gson().toJson(errQuestModels));
                intent.putExtra("CallSource", "AnswerReportVC_ErrorQuest");

                startActivity(intent);
            } else if(id == R.id.text_v_all_analysis) {
                // No question list is passed, only the parameters and CallSource.
                intent.putExtra("CallSource", "AnswerReportVC_FullQuest");
                startActivity(intent);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 点击题号进入
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Log.i("AnswerReportAct", "========================item click"+position);

            // 返回答题卡界面
            Intent intent = new Intent();
            intent.putExtra("CallSource", "AnswerReportVC");
            intent.putExtra("position", position);
            // Returns the tapped grid position to the caller, placeholders included, with
            // CallSource "AnswerReportVC".
            setResult(RESULT_OK, intent);
            finish();
        }
    };
}
