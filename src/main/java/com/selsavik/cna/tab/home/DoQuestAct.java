/*
 * Runs a question-answering screen. onCreate reads the query parameters and mode flags from the
 * launching Intent, loads a first batch of QuestionModel rows into questions, and shows one
 * question per page in a ViewPager through QuestionPagerAdapter. Page changes and the arrow
 * buttons move currentIndex. On reaching the last loaded page they pull in more questions through
 * loadQuestions or the chapter path loadChapterQuestions. Moving forward past a multi-answer
 * question records it in answerList and writes wrong-question and study-log rows to SQLite. Submit
 * hands the loaded questions and answers to AnswerReportAct, whose result can jump back to a
 * chosen position.
 */
package com.selsavik.cna.tab.home;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.database.DataVersionStore;
import app.database.DatabaseAccessor;
import app.database.QuestLoader;
import app.database.QuestionStore;
import app.exam.ExamConfig;
import app.exam.TopicConfig;
import com.google.gson.reflect.TypeToken;
import app.quiz.QuestionPagerAdapter;
import app.sqlite.DatabaseHelper;
import app.sync.LoginDateSyncTask;
import app.ui.MainThread;
import app.ui.QuestInitTask;
import toolbar.ToolbarHelper;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.selsavik.cna.R;
import com.selsavik.cna.models.AnswerModel;
import com.selsavik.cna.models.PartQuestModel2;
import com.selsavik.cna.models.parammodel.InquireParamModel;
import com.selsavik.cna.models.tbmodel.CollectModel;
import com.selsavik.cna.models.tbmodel.DataVersionModel;
import com.selsavik.cna.models.tbmodel.LogQuestionModel;
import com.selsavik.cna.models.tbmodel.LogTopicModel;
import com.selsavik.cna.models.tbmodel.QuestionModel;
import com.selsavik.cna.models.tbmodel.WrongQuestionModel;
import com.selsavik.cna.tab.home.answerreport.AnswerReportAct;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The methods share their state through fields. questions is the list the adapter pages over, and
 * most load paths append to it in place. currentIndex mirrors the selected page, and answerList
 * collects answers for the report.
 */
public class DoQuestAct extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    // =====================================
    // UI
    // =====================================
    public Context context;
    public RelativeLayout naviLayout;

    /**
     * These are the bottom-bar buttons. onCreate shows a subset of them depending on callSource
     * and doQuestMode, and buttonClickListener dispatches on their view ids.
     */
    public TextView leftArrow;
    public TextView answerButton;
    public TextView submitButton;
    public TextView collectButton;
    public TextView rightArrow;
    // =====================================
    // 核心组件
    // =====================================
    public ViewPager viewPager;
    /**
     * The adapter is built over the same questions list object, so new pages appear by appending
     * to questions and then calling notifyDataChanged.
     */
    public QuestionPagerAdapter pagerAdapter;

    // =====================================
    // 状态数据
    // =====================================
    public String inquireJson = "";
    /**
     * Checked against "PracticeMode", "QuizMode" and "ShowInfoMode" in onCreate. It is overwritten
     * from the Intent, where it may be null. It is also handed to the adapter and stored in each
     * LogQuestion row.
     */
    public String doQuestMode = "PracticeMode";
    /**
     * Records where the screen was opened from, and defaults to "Normal" when the extra is absent.
     * "AnswerReportVC_ErrorQuest" changes how questions load, "ContinueToDoQuest" resumes at a
     * saved position, and the two report sources hide the submit button.
     */
    public String callSource = "Normal";
    /**
     * Parsed from inquireJson; this is the copy the rest of the code reads and mutates, for
     * example totalQuests and numOfTotalQuests.
     */
    public InquireParamModel inquireParam;
    /**
     * Holds answers gathered while paging forward and is sent to the report as JSON. A size of
     * exactly 1 marks the first saved answer in saveStudyLog.
     */
    public List<AnswerModel> answerList = new ArrayList<>();
    /**
     * Its load method supplies each batch in loadQuestions. Its accessor and questionStore fields
     * are reassigned and closed by saveWrongQuestion and ensureQuestionsLoaded.
     */
    public QuestLoader questLoader = new QuestLoader(this);
    public List<QuestionModel> questions = new ArrayList<>();
    public Intent intent;

    /**
     * Index of the selected page, updated only in onPageSelected. The buttons read it, so it lags
     * the ViewPager until that callback fires.
     */
    public int currentIndex = 0;
    /**
     * Holds the s1_Id of the newest LogTopic row, read back after a topic row is inserted or when
     * resuming. It is copied into each LogQuestion row as s7_TopicRecordId.
     */
    public int topicRecordId = 0;
    /**
     * A one-shot flag: ensureQuestionsLoaded sets it so that the next loadMoreIfLast call returns
     * without loading, and that call clears it again.
     */
    public boolean suppressPageCheck = false;
    /**
     * Set by loadChapterQuestions. Once true, loadMoreIfLast and ensureQuestionsLoaded skip
     * loadQuestions and fetch only through the chapter path.
     */
    public boolean isChapterPractice = false;


    // =====================================
    // 生命周期
    // =====================================
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = this;
        // 触发 MainThread 的静态初始化
        Handler handler = MainThread.handler;
        // Started on a plain background thread, so it runs alongside the rest of onCreate; nothing
        // here waits for it.
        new Thread(new QuestInitTask(this)).start();

        inquireJson = getIntent().getStringExtra("jsonInquireParamModel");
        // Gson maps the JSON onto InquireParamModel. Its topicCode is read below for the title,
        // the adapter and the choice of loader branch.
        inquireParam = new Gson().fromJson(inquireJson, InquireParamModel.class);
        this.doQuestMode = getIntent().getStringExtra("doQuestMode");

        // A missing extra falls back to "Normal", so the later equals calls on callSource always
        // have a non-null receiver.
        this.callSource = getIntent().getStringExtra("CallSource");
        if (this.callSource == null)
            this.callSource = "Normal";

        // A failure during window and toolbar setup is only printed. setContentView sits inside
        // the same block, and the findViewById calls below depend on it having run.
        try {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

            ToolbarHelper.setStatusBarColor(this, R.color.colorMain);
            setContentView(R.layout.act_do_quest);

            naviLayout = (RelativeLayout) findViewById(R.id.rl_navi);
            // The title text is looked up in TopicConfig.topicCodes by the topic code.
            ToolbarHelper.setupNavBar(
                    naviLayout,
                    R.mipmap.white_back_arrow,
                    TopicConfig.topicCodes.get(inquireParam.topicCode));

            ImageView backArrow = (ImageView) naviLayout.findViewById(R.id.iv_navi_img);
            backArrow.setOnClickListener(naviClickListener);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        leftArrow = (TextView) findViewById(R.id.text_v_left_arrow);
        answerButton = (TextView) findViewById(R.id.text_v_answer);
        submitButton = (TextView) findViewById(R.id.text_v_submit_paper);
        collectButton = (TextView) findViewById(R.id.text_v_collect);
        rightArrow = (TextView) findViewById(R.id.text_v_right_arrow);

        // All five buttons are hidden first, then only those for the entry case are shown again.
        // Example: callSource "Normal" with "QuizMode" leaves answer, submit and collect visible
        // and hides both arrows. If doQuestMode is null the whole block is skipped and the
        // layout's own visibility stands.
        if (callSource != null && doQuestMode != null) {
            leftArrow.setVisibility(View.GONE);
            answerButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            collectButton.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
            // --------------------------------------------------------------------------------
            if (callSource.equals("AnswerReportVC_ErrorQuest") || callSource.equals("AnswerReportVC_FullQuest")) {
                // Opened from the answer report for review, so only the two arrows and collect are
                // shown, with no submit.
                leftArrow.setVisibility(View.VISIBLE);
                collectButton.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.VISIBLE);
                // -------- 否则是其它情况进入的做题页面 --------
            } else {
                if (doQuestMode.equals("PracticeMode")) {
                    leftArrow.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    collectButton.setVisibility(View.VISIBLE);
                    rightArrow.setVisibility(View.VISIBLE);
                } else if (doQuestMode.equals("QuizMode")) {
                    answerButton.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    collectButton.setVisibility(View.VISIBLE);
                } else if (doQuestMode.equals("ShowInfoMode")) {
                    leftArrow.setVisibility(View.VISIBLE);
                    collectButton.setVisibility(View.VISIBLE);
                    rightArrow.setVisibility(View.VISIBLE);
                }
            }
            // --------------------------------------------------------------------------------
        }
        // Questions are loaded before the adapter is built because the adapter receives the
        // questions list below. The error-question source replaces the list object inside
        // loadQuestions, and that happens before this point.
        loadQuestions();

        leftArrow.setOnClickListener(buttonClickListener);
        answerButton.setOnClickListener(buttonClickListener);
        collectButton.setOnClickListener(buttonClickListener);
        rightArrow.setOnClickListener(buttonClickListener);
        submitButton.setOnClickListener(buttonClickListener);
        this.viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The adapter gets the same list object that later loads append to.
        pagerAdapter = new QuestionPagerAdapter(this, questions);
        this.pagerAdapter.topicCode = inquireParam.topicCode;
        this.pagerAdapter.mode = this.doQuestMode;
        this.viewPager.setAdapter(pagerAdapter);
        // Attached after setAdapter; onPageSelected keeps currentIndex in step with the pager.
        this.viewPager.addOnPageChangeListener(pageChangeListener);


        // -------- 继续做题 --------
        if (this.callSource.equals("ContinueToDoQuest")) {
            // Resumes at the saved count. jumpToPosition loads enough questions to reach index
            // numOfTotalQuests and selects it, then ensureQuestionsLoaded asks for two indices
            // beyond. Example: numOfTotalQuests 23 selects index 23 and then requests index 25.
            int numOfTotalQuests = this.inquireParam.numOfTotalQuests;
            this.jumpToPosition(numOfTotalQuests, "Left");
            this.ensureQuestionsLoaded(numOfTotalQuests + 2);
        }


        // -------- 距上次登录满7天则后台同步 --------
        long dayDiff = AppUtils.daysBetween(AppUtils.getCurrentDateTime(), TopicConfig.userInfo.getS8_LoginDate());

        // When daysBetween gives 7 or more, a LoginDateSyncTask starts on a background thread and
        // the in-memory login date is reset to now. Later checks then measure from this moment.
        if (dayDiff >= 7L) {
            new Thread(new LoginDateSyncTask(this)).start();
            TopicConfig.userInfo.setS8_LoginDate(AppUtils.getCurrentDateTime());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    // =====================================
    // 事件绑定区
    // =====================================
    public View.OnClickListener naviClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The back arrow goes through the OnBackPressedDispatcher, so registered back
            // callbacks run just as they do for the system back key.
            if (v.getId() == R.id.iv_navi_img) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        }
    };

    /**
     * A single listener serves all five bottom buttons and switches on the clicked view's id.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {

            int id = v.getId();
            switch (id) {
                //==========
                case R.id.text_v_left_arrow:

                    // On the first page there is nothing to go back to. Otherwise the pager
                    // animates one page back, and onPageSelected updates currentIndex.
                    if(currentIndex == 0){
                        return;
                    }

                    viewPager.setCurrentItem(currentIndex-1, true);

                    break;
                //==========
                case R.id.text_v_answer:
                    if (pagerAdapter != null) {
                        // Looks up the page view the adapter cached for currentIndex. If that page
                        // has no cached view, the tap does nothing.
                        final View answerView = pagerAdapter.findCachedView(pagerAdapter.viewCache, currentIndex);
                        if (answerView != null) {
                            pagerAdapter.showAnswerPanels(answerView);
                        }
                    }
                    break;
                //==========
                case R.id.text_v_collect:

                    // The index is copied first. An index past the loaded list ends the tap
                    // without a toast.
                    final int finalCurrentIndex = DoQuestAct.this.currentIndex;
                    String msg = context.getString(R.string.comm_success);
                    if (questions.size() <= finalCurrentIndex) {
                        return;
                    }
                    // The database is opened with getReadableDatabase but is also used for the
                    // insert below. It is closed after both steps.
                    SQLiteDatabase db = new DatabaseHelper(DoQuestAct.this).getReadableDatabase();
                    QuestionModel questionModel = DoQuestAct.this.questions.get(finalCurrentIndex);

                    // Looks for an existing Collect row for this question, filtered by
                    // ExamConfig.buildSubExamClause, with the question's s1_Id as s4_QuestionId.
                    String query = "" +
                            " SELECT " +
                            "s1_Id," +
                            "s2_ExamCode," +
                            "s3_SubExamCode," +
                            "s4_QuestionId," +
                            "s5_CreateDate," +
                            "s6_HasPracticed" +
                            " from Collect where " + " " +
                            ExamConfig.buildSubExamClause() +
                            " And s4_QuestionId=" + String.valueOf(questionModel.getS1_Id());

                    List<CollectModel> modelItems = new ArrayList<CollectModel>();

                    Cursor cursor = db.rawQuery(query, null);
                    try {
                        // Each matching row becomes a CollectModel. Only whether any row exists
                        // matters below.
                        while (cursor.moveToNext()) {
                            CollectModel collectModel = new CollectModel();
                            collectModel.setS1_Id(cursor.getInt(cursor.getColumnIndex("s1_Id")));
                            collectModel.setS2_ExamCode(cursor.getString(cursor.getColumnIndex("s2_ExamCode")));
                            collectModel.setS4_QuestionId(cursor.getInt(cursor.getColumnIndex("s4_QuestionId")));
                            collectModel.setS5_CreateDate(cursor.getString(cursor.getColumnIndex("s5_CreateDate")));
                            collectModel.setS6_HasPracticed(cursor.getInt(cursor.getColumnIndex("s6_HasPracticed")));

                            modelItems.add(collectModel);
                        }
                        cursor.close();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // With no row yet, one is inserted with the question's exam and sub-exam
                    // codes, its id, the current time and s6_HasPracticed 1. A question already
                    // collected just reports success again, so repeated taps never add a second
                    // row.
                    if (modelItems.size() == 0) {
                        CollectModel model = new CollectModel();
                        model.setS2_ExamCode(questionModel.s2_ExamCode);
                        model.setS3_SubExamCode(questionModel.s3_SubExamCode);
                        model.setS4_QuestionId(questionModel.getS1_Id());
                        model.setS5_CreateDate(AppUtils.getCurrentDateTime());
                        model.setS6_HasPracticed(1);

                        // isEmpty rejects the model before writing, and the toast then shows the
                        // failure string.
                        if (model.isEmpty()) {
                            Log.e("CollectCoreData", "=====CollectCoreData->insertCollect 保存数据失败,参数 collectModel 为Empty");
                            msg = context.getString(R.string.comm_failure);
                        } else {
                            String table = "Collect";

                            ContentValues values = new ContentValues();
                            values.put("s2_ExamCode", model.s2_ExamCode);
                            values.put("s3_SubExamCode", model.s3_SubExamCode);
                            values.put("s4_QuestionId", model.s4_QuestionId);
                            values.put("s5_CreateDate", model.s5_CreateDate);
                            values.put("s6_HasPracticed", model.s6_HasPracticed);

                            try {
                                // SQLiteDatabase.insert returns -1 when the row is not written,
                                // which switches the toast to the failure message. A thrown
                                // exception does the same.
                                if (db.insert(table, null, values) == -1) {
                                    msg = context.getString(R.string.comm_failure);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                msg = context.getString(R.string.comm_failure);
                            }
                            if (ExamConfig.logEnabled)
                                Log.i("CollectCoreData", "=====插入一条数据到Collect表:" + model.toString());
                        }
                    } else {
                        msg = context.getString(R.string.comm_success);
                    }
                    db.close();
                    Toast.makeText(DoQuestAct.this, msg, Toast.LENGTH_SHORT).show();
                    break;
                //==========
                case R.id.text_v_right_arrow:
                    // Moves forward one page; "Left" is the flag value goToQuestion checks before
                    // advancing.
                    DoQuestAct.this.goToQuestion(
                            DoQuestAct.this.currentIndex,
                            "Left");

                    break;
                //==========
                case R.id.text_v_submit_paper:
                    // Submitting opens the answer report with everything answered so far.
                    DoQuestAct.this.recordToReport();
                    break;
                //==========
                default:
                    break;
            }
        }
    };

    /**
     * Advances from currentIndex to the next page unless it is the last loaded one. loadMoreIfLast
     * runs first, so more questions may be appended before total is read. Example: 10 loaded,
     * index 9, a batch of 10 arrives, total becomes 20 and the pager moves to 10. If nothing
     * arrives, or the check was suppressed, total stays 10 and nothing happens.
     */
    public void goToQuestion(int currentIndex, String drtFlag) {
        this.loadMoreIfLast(currentIndex);
        int total = this.questions.size();
        if (drtFlag == "Left") {
            if (currentIndex != total - 1) {
                this.viewPager.setCurrentItem(
                        currentIndex + 1,
                        true);
            }
        }
    }


    /**
     * Of the three callbacks, only onPageSelected does work.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            AnswerModel currentAnswer = null;
            // ----------------------------------------
            if (currentIndex < position) {
                // Reached only when moving forward, because currentIndex still holds the old page
                // here. Going back records nothing.
                currentAnswer = pagerAdapter.currentAnswer;
                String typeCode = currentAnswer.questionTypeCode;

                // Only these multi-answer question types are saved from this listener; other types
                // are not saved here.
                if (typeCode.equals("Multiple") || typeCode.equals("FiveMultiple")
                        || typeCode.equals("Indefinite") || typeCode.equals("FiveIndefinite")) {
                    // Saves only if at least one option was chosen and the chosen string's length
                    // differs from the correct one's. Example: correct "ABD" and picked "AB" is
                    // saved. Picked "ABC" has the same length and is not saved here, and picking
                    // nothing is not saved either.
                    if (currentAnswer.myOption.length() >= 1 && currentAnswer.myOption.length() != currentAnswer.correctOption.length()) {

                        ((DoQuestAct) pagerAdapter.context).recordAnswer(currentAnswer);
                        // A wrong choice is also stored as a wrong question. The study log is
                        // written either way, using the adapter's currentIndex as the position.
                        if (!currentAnswer.myOption.equals(currentAnswer.correctOption)) {
                            ((DoQuestAct) pagerAdapter.context).saveWrongQuestion(currentAnswer);
                        }
                        ((DoQuestAct) pagerAdapter.context).saveStudyLog(
                                currentAnswer,
                                pagerAdapter.currentIndex);

                        // The previous page's cached view is given the chosen option text.
                        // currentAnswer is then replaced with a fresh AnswerModel, so the next
                        // page starts with no selection.
                        final View formerView = pagerAdapter.findCachedView(
                                pagerAdapter.viewCache,
                                pagerAdapter.currentIndex);
                        TextView myOption = (TextView) formerView.findViewById(R.id.text_v_my_answer_option);
                        myOption.setText(pagerAdapter.currentAnswer.myOption);
                        pagerAdapter.currentAnswer = new AnswerModel();
                    }
                }
            }
            // ----------------------------------------
            currentIndex = position;
            // currentIndex moves to the new page only after the save above, which relied on the
            // old value. The end-of-list check may then load another batch.
            loadMoreIfLast(currentIndex);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result is handled; a cancelled report leaves the screen where it was.
        if (RESULT_OK != resultCode) {
            return;
        }

        String callSource;
        // A null data Intent shows up as a NullPointerException, and the result is ignored.
        try {
            callSource = data.getStringExtra("CallSource");
        } catch (NullPointerException e) {
            e.printStackTrace();
            return;
        }

        // A result without a "CallSource" extra throws here.
        Objects.requireNonNull(callSource);

        // Returning from the report or the answer sheet with a "position" extra (default 0) jumps
        // to that question and preloads two further indices, as in the resume path of onCreate.
        if (callSource.equals("AnswerReportVC") || callSource.equals("AnswerSheetVC")) {
            int position = data.getIntExtra("position", 0);
            this.jumpToPosition(position, "Left");
            this.ensureQuestionsLoaded(position + 2);
        }
    }

    /**
     * Appends an answer to answerList, ignoring an id of 0. For types accepted by
     * TopicConfig.isWrittenType, the first earlier entry with the same id is removed first, so
     * only the latest answer is kept. Other types are appended even if the id is already present.
     */
    public void recordAnswer(AnswerModel answer) {
        if (answer.id == 0) {
            return;
        }
        if (TopicConfig.isWrittenType(answer.questionTypeCode)) {
            for (int i = 0; i < answerList.size(); i++) {
                if (answer.id == answerList.get(i).id) {
                    answerList.remove(i);
                    break;
                }
            }
        }
        answerList.add(answer);
    }

    /**
     * Copies the id, type code and correct option of every loaded question into PartQuestModel2
     * objects. It sends them, the query parameters and answerList as JSON extras to
     * AnswerReportAct. onActivityResult does not check request code 1.
     */
    private void recordToReport() {

        List<PartQuestModel2> questModels2 = new ArrayList<>();

        for (int i = 0; i < this.questions.size(); i++) {
            PartQuestModel2 aQuest = new PartQuestModel2();
            aQuest.s1_Id = questions.get(i).s1_Id;
            aQuest.s8_QuestionTypeCode = questions.get(i).s8_QuestionTypeCode;
            aQuest.s18_CorrectOption = questions.get(i).s18_CorrectOption;
            questModels2.add(aQuest);
        }

        intent = new Intent(this, AnswerReportAct.class);

        intent.putExtra("jsonInquireParamModel",
                new Gson().toJson(this.inquireParam));
        intent.putExtra("jsonAnswerModels",
                new Gson().toJson(this.answerList));
        intent.putExtra("jsonDoQuestModels",
                new Gson().toJson(questModels2));

        startActivityForResult(intent, 1);
    }

    /**
     * Loads another batch when position is the last loaded index. position is zero-based, so
     * currentPage is compared with the list size. Example: with 20 questions, position 19 triggers
     * loading and position 18 does not.
     */
    public void loadMoreIfLast(int position) {

        int totalPages = questions.size();
        int currentPage = position + 1;

        // Skips exactly one check right after ensureQuestionsLoaded, and clears the flag so the
        // following call checks normally.
        if (suppressPageCheck) {
            suppressPageCheck = false;
            return;
        }

        if (!suppressPageCheck && currentPage == totalPages) {

            // Normal topics try loadQuestions first. If the list did not grow,
            // loadChapterQuestions is tried; it only loads for "ChapterPractice" and otherwise
            // resets isChapterPractice. Once the chapter path has run, only it is used.
            if (isChapterPractice == false) {
                this.loadQuestions();

                if (totalPages == questions.size()) {
                    this.loadChapterQuestions();
                }
            } else {
                this.loadChapterQuestions();
            }
            // The size captured before loading decides whether the adapter is notified, so an
            // unchanged list causes no refresh.
            if (totalPages != (questions.size())) {
                pagerAdapter.notifyDataChanged();
            }
        }
    }

    /**
     * Inserts a WrongQuestion row unless one already exists for the same question id under
     * ExamConfig.examFilter. The loader's accessor is replaced with a new DatabaseAccessor and
     * closed at the end on every path.
     */
    public void saveWrongQuestion(AnswerModel answerModel) {

        WrongQuestionModel wrongQuestionModel = new WrongQuestionModel();
        wrongQuestionModel.s2_ExamCode = answerModel.examCode;
        wrongQuestionModel.s3_SubExamCode = answerModel.subExamCode;
        wrongQuestionModel.s4_QuestionId = answerModel.id;

        QuestLoader loader = this.questLoader;
        loader.accessor = new DatabaseAccessor(loader.context, 12);
        String sql = "select * from WrongQuestion where " + ExamConfig.examFilter
                + " AND s4_QuestionId=" + wrongQuestionModel.s4_QuestionId;
        // 错题表中尚无该题时才插入
        if (loader.accessor.countRows(sql) == 0) {
            DatabaseAccessor accessor = loader.accessor;
            // isEmpty rejects the model before the insert and only logs it. Insert errors are
            // printed and otherwise ignored.
            if (wrongQuestionModel.isEmpty()) {
                Log.e("WrongQuestionCoreData", "=====WrongQuestionCoreData->insertWrongQuestion 保存数据失败,参数 wrongQuestionModel 为Empty");
            } else {
                ContentValues values = new ContentValues();
                values.put("s2_ExamCode", wrongQuestionModel.s2_ExamCode);
                values.put("s3_SubExamCode", wrongQuestionModel.s3_SubExamCode);
                values.put("s4_QuestionId", wrongQuestionModel.s4_QuestionId);
                values.put("s5_OperateDate", wrongQuestionModel.s5_OperateDate);
                try {
                    accessor.database.insert("WrongQuestion", null, values);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (ExamConfig.logEnabled)
                    Log.i("WrongQuestionCoreData", "=====插入一条数据到WrongQuestion表:" + wrongQuestionModel.toString());
            }
        }
        loader.accessor.close();
    }

    /**
     * Writes one LogQuestion row per saved answer. At the start of a fresh session it also writes
     * one LogTopic row, whose id goes into topicRecordId and every later LogQuestion row.
     * onPageSelected calls recordAnswer first, so answerList.size() == 1 means the first answer
     * saved on this screen.
     */
    public void saveStudyLog(AnswerModel answerModel, int indexNum) {
        // -------- 记录答题主题 --------
        if (answerList.size() == 1 &&
                callSource.equals("ContinueToDoQuest") == false &&
                callSource.equals("AnswerReportVC_ErrorQuest") == false &&
                callSource.equals("AnswerReportVC_FullQuest") == false) {
            // This branch runs only for a fresh session, not a resumed one or a review from the
            // report. The topic row holds the current exam, sub-exam and topic code.
            LogTopicModel logTopicModel = new LogTopicModel();
            logTopicModel.s2_ExamCode = ExamConfig.currentExam.s2_ExamCode;
            logTopicModel.s3_SubExamCode = ExamConfig.currentExam.s3_SubExamCode;
            logTopicModel.s4_TopicCode = inquireParam.topicCode;
            // --------------------------------------------------------------------------------
            SQLiteDatabase db = new DatabaseHelper(this).getReadableDatabase();

            if (logTopicModel.isEmpty()) {
                Log.e("LogTopicCoreData", "=====LogTopicCoreData->insertLogTopic 保存数据失败,参数 logTopicModel 为Empty");
            } else {
                String table = "LogTopic";
                ContentValues values = new ContentValues();
                values.put("s2_ExamCode", logTopicModel.s2_ExamCode);
                values.put("s3_SubExamCode", logTopicModel.s3_SubExamCode);
                values.put("s4_TopicCode", logTopicModel.s4_TopicCode);
                values.put("s5_CreateDate", logTopicModel.s5_CreateDate);
                try {
                    db.insert(table, null, values);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (ExamConfig.logEnabled)
                    Log.i("LogTopicCoreData", "=====插入一条数据到LogTopic表:" + logTopicModel.toString());
            }
            // --------------------------------------------------------------------------------
            if (db != null) db.close();
            // --------------------------------------------------------------------------------
            final DatabaseAccessor topicAccessor = new DatabaseAccessor(this, 8);
            // Reads the highest s1_Id in LogTopic for the current exam. After the insert above,
            // this value serves as the session's topic record id.
            String sql = "select max(s1_Id) as maxS1_Id,s2_ExamCode,s3_SubExamCode from LogTopic where " + ExamConfig.examFilter + " limit 1";
            this.topicRecordId = topicAccessor.queryMaxId(sql);
            topicAccessor.close();
        }
        // -------- 再次开始做题情况 ---------
        if (callSource.equals("ContinueToDoQuest")) {
            // When resuming, no topic row is inserted. The newest existing LogTopic id is read
            // again on every call and reused.
            final DatabaseAccessor topicAccessor = new DatabaseAccessor(this, 8);
            String sql = "select max(s1_Id) as maxS1_Id,s2_ExamCode,s3_SubExamCode from LogTopic where " + ExamConfig.examFilter + " limit 1";
            this.topicRecordId = topicAccessor.queryMaxId(sql);
            topicAccessor.close();
        }
        // -------- 记录答题情况 --------
        if (indexNum == -1) {
            // indexNum -1 means there is no position, so no LogQuestion row is written.
            Log.e("DoQiestAct", "insertLogQuestion() indexNum=-1,保存失败");
            return;
        }

        // The row combines answer data (ids, chosen option, start and end times, correct option)
        // with the query parameters (paper serial, period, paper type, total). indexNum is stored
        // as s14_NumOfTotalQuests.
        LogQuestionModel logQuestionModel = new LogQuestionModel();
        logQuestionModel.s2_ExamCode = ExamConfig.currentExam.s2_ExamCode;
        logQuestionModel.s3_SubExamCode = answerModel.subExamCode;
        logQuestionModel.s4_TopicCode = answerModel.topicCode;
        logQuestionModel.s5_QuestionId = answerModel.id;
        logQuestionModel.s6_MyOption = answerModel.myOption;
        logQuestionModel.s7_TopicRecordId = this.topicRecordId;
        logQuestionModel.s8_SectionNum = answerModel.sectionNum;
        logQuestionModel.s9_PaperSN = inquireParam.paperModel.paperSN;
        logQuestionModel.s10_DoQuestMode = this.doQuestMode;
        logQuestionModel.s11_CreateDate = answerModel.startTime;
        logQuestionModel.s12_EndTime = answerModel.endTime;
        logQuestionModel.s13_CorrectOption = answerModel.correctOption;
        logQuestionModel.s14_NumOfTotalQuests = indexNum;
        logQuestionModel.s15_TotalQuests = inquireParam.totalQuests;
        logQuestionModel.s16_ExamPeriod = inquireParam.paperModel.examPeriod;
        logQuestionModel.s17_ExamPaperTypeCode = inquireParam.paperModel.typeCode;
        // --------------------------------------------------------------------------------
        SQLiteDatabase db = new DatabaseHelper(this).getReadableDatabase();
        if (logQuestionModel.isEmpty()) {
            Log.e("LogQuestionCoreData", "=====LogQuestionCoreData->insertLogQuestion 保存数据失败,参数 logQuestionModel 为Empty");
        } else {
            String table = "LogQuestion";
            ContentValues values = new ContentValues();
            values.put("s2_ExamCode", logQuestionModel.s2_ExamCode);
            values.put("s3_SubExamCode", logQuestionModel.s3_SubExamCode);
            values.put("s4_TopicCode", logQuestionModel.s4_TopicCode);
            values.put("s5_QuestionId", logQuestionModel.s5_QuestionId);
            values.put("s6_MyOption", logQuestionModel.s6_MyOption);
            values.put("s7_TopicRecordId", logQuestionModel.s7_TopicRecordId);

            values.put("s8_SectionNum", logQuestionModel.s8_SectionNum);
            values.put("s9_PaperSN", logQuestionModel.s9_PaperSN);
            values.put("s10_DoQuestMode", logQuestionModel.s10_DoQuestMode);
            values.put("s11_CreateDate", logQuestionModel.s11_CreateDate);
            values.put("s12_EndTime", logQuestionModel.s12_EndTime);
            values.put("s13_CorrectOption", logQuestionModel.s13_CorrectOption);
            values.put("s14_NumOfTotalQuests", logQuestionModel.s14_NumOfTotalQuests);
            values.put("s15_TotalQuests", logQuestionModel.s15_TotalQuests);
            values.put("s16_ExamPeriod", logQuestionModel.s16_ExamPeriod);
            values.put("s17_ExamPaperTypeCode", logQuestionModel.s17_ExamPaperTypeCode);
            try {
                db.insert(table, null, values);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (ExamConfig.logEnabled)
                Log.i("LogQuestionCoreData", "=====插入一条数据到LogQuestion表:" + logQuestionModel.toString());
        }
        if (db != null) db.close();
    }

    /**
     * For "AnswerReportVC_ErrorQuest", the list comes from the "jsonErrorQuests" extra. Each entry
     * is re-read from the Question table by s1_Id, and questions is replaced by a new list. Every
     * other source appends whatever questLoader.load returns for a recognised topic code; an
     * unrecognised code loads nothing.
     */
    public final void loadQuestions() {
        List<QuestionModel> questionList = new ArrayList<>();

        if (callSource.equals("AnswerReportVC_ErrorQuest")) {
            String jsonQuestModels = getIntent().getStringExtra("jsonErrorQuests");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass carries the generic List<QuestionModel> type, so
            // Gson builds QuestionModel elements.
            Type listType = new TypeToken<List<QuestionModel>>() {
            }.getType();
            this.questions = gson.fromJson(jsonQuestModels, listType);

            ArrayList<QuestionModel> questionModels = new ArrayList<QuestionModel>();

            if (questions != null && questions.size() != 0) {
                QuestionStore questionDB = new QuestionStore(this);
                String sql = "select * from Question where " + ExamConfig.examFilter;
                for (int i = 0; i < questions.size(); i++) {
                    String filter = " And s1_Id=" + questions.get(i).getS1_Id();
                    List<QuestionModel> items = questionDB.queryQuestions(sql + filter);
                    // Only an exact single match is kept, so an id with no row or with several
                    // rows is dropped.
                    if (items.size() == 1) {
                        questionModels.add(items.get(0));
                    }
                }
                questionDB.close();
            }

            this.questions = questionModels;

            return;
        } else {


            // Every listed topic code goes through the same questLoader.load call. A null or empty
            // result leaves questions unchanged.
            switch (this.inquireParam.topicCode) {

                case "ChapterPractice":
                    questionList = questLoader.load(inquireParam);

                    if (questionList != null && questionList.size() > 0) {
                        questions.addAll(questionList);
                    }
                    break;
                case "Note":
                    questionList = questLoader.load(inquireParam);
                    if (questionList != null && questionList.size() > 0) {
                        questions.addAll(questionList);
                    }
                    break;
                case "Collect":

                    questionList = questLoader.load(inquireParam);
                    if (questionList != null && questionList.size() > 0) {
                        questions.addAll(questionList);
                    }
                    break;
                case "WrongPractice":

                    questionList = questLoader.load(inquireParam);
                    if (questionList != null && questionList.size() > 0) {
                        questions.addAll(questionList);
                    }

                    break;
                case "DailyPractice":


                    questionList = questLoader.load(inquireParam);
                    if (questionList != null && questionList.size() > 0) {
                        questions.addAll(questionList);
                    }


                    break;

                case "Intelligent":


                    questionList = questLoader.load(inquireParam);
                    if (questionList != null && questionList.size() > 0) {
                        questions.addAll(questionList);
                    }


                    // For "Intelligent", totalQuests is reset to however many questions are now
                    // loaded.
                    inquireParam.totalQuests = questions.size();


                    break;

                case "YaTi":
                    List<QuestionModel> questionYaTiList = questLoader.load(inquireParam);
                    if (questionYaTiList != null && questionYaTiList.size() > 0) {
                        questions.addAll(questionYaTiList);
                    }
                    break;
                case "SimulationTest":
                    List<QuestionModel> questionSimulationTestList = questLoader.load(inquireParam);
                    if (questionSimulationTestList != null && questionSimulationTestList.size() > 0) {
                        questions.addAll(questionSimulationTestList);
                    }
                    break;
                case "HighTest":

                    questionList = questLoader.load(inquireParam);
                    if (questionList != null && questionList.size() > 0) {
                        questions.addAll(questionList);
                    }

                    break;
                case "ZhenTi":
                    List<QuestionModel> questionZhenTiList = questLoader.load(inquireParam);
                    if (questionZhenTiList != null && questionZhenTiList.size() > 0) {
                        questions.addAll(questionZhenTiList);
                    }
                    break;
                case "DailyContest":
                    List<QuestionModel> questionContestList = questLoader.load(inquireParam);
                    if (questionContestList != null && questionContestList.size() > 0) {
                        questions.addAll(questionContestList);
                    }
                    break;
                case "SimulationContest":
                    List<QuestionModel> simulationContestList = questLoader.load(inquireParam);
                    if (simulationContestList != null && simulationContestList.size() > 0) {
                        questions.addAll(simulationContestList);
                    }
                    break;
                case "WrongQuestion":
                    questionList = questLoader.load(inquireParam);
                    if (questionList != null && questionList.size() > 0) {
                        questions.addAll(questionList);
                    }
                    break;
                default:
                    return;
            }
        }
    }


    /**
     * Only for topic "ChapterPractice": appends the current section's questions from the first
     * data-version entry of the current sub-exam whose getDataSequence() is 0. Pending data for
     * that entry is imported first. Any other topic just resets isChapterPractice to false.
     */
    public final void loadChapterQuestions() {

        if (this.inquireParam.topicCode.equals("ChapterPractice") == false) {
            isChapterPractice = false;
            return;
        }
        isChapterPractice = true;
        QuestionStore store = new QuestionStore(this);
        DataVersionStore dataVersionStore = new DataVersionStore(this, 2);

        List<DataVersionModel> items = dataVersionStore.queryDataVersions();

        // Skips entries for other sub-exams and entries with a non-zero sequence. The loop breaks
        // after the first entry used, so at most one batch is appended per call.
        for (DataVersionModel item : items) {
            if (item.getS3_SubExamCode().equals(ExamConfig.currentExam.s3_SubExamCode)) {
                if (item.getDataSequence() != 0) {
                    continue;
                }

                // When preparePending reports pending data for this entry, importPending runs
                // before the Question query, so newly imported rows are included.
                if (dataVersionStore.preparePending(item)) {
                    dataVersionStore.importPending();
                }
                // The query narrows to the entry's sub-exam, exam period and paper type, and to
                // the section number in the query parameters.
                String sql = "select * from Question where" + ExamConfig.examFilter
                        + " AND s3_SubExamCode='" + item.s3_SubExamCode
                        + "' AND s4_ExamPeriod='" + item.s4_ExamPeriod
                        + "' AND s5_ExamPaperTypeCode='" + item.s5_ExamPaperTypeCode
                        + "' AND s6_SectionNum=" + this.inquireParam.sectionNum;
                List<QuestionModel> itemList = store.queryQuestions(sql);
                Log.i("DoQuestAct", "========服务器下载：" + itemList.size());

                for (int i = 0; i < itemList.size(); i++) {
                    questions.add(itemList.get(i));
                }
                // Both counters grow by the number appended. Example: 12 rows found adds 12 to
                // numOfTotalQuests and 12 to totalQuests.
                this.inquireParam.numOfTotalQuests += itemList.size();
                this.inquireParam.totalQuests += itemList.size();
                break;
            }
        }

        store.close();
    }

    /**
     * Loads batches until questions should reach targetIndex, then notifies the adapter if the
     * list grew. It always sets suppressPageCheck, so the next loadMoreIfLast call is skipped even
     * when nothing needed loading.
     */
    public final void ensureQuestionsLoaded(int targetIndex) {

        this.suppressPageCheck = true;

        int currentSize = questions.size();

        // 目标位置超出已加载题目时才继续加载
        if (targetIndex >= currentSize) {
            boolean targetIsLast = false;

            if (isChapterPractice == false) {
                int pagesToLoad =0;
                int pageStep = 10; // 每页数量


                // The subtraction and division happen in int before the conversion to double, so
                // Math.ceil sees a whole number. Example: target 25 and size 10 give 15 / 10 = 1,
                // plus one, so loadQuestions runs twice. Target 10 and size 10 give one call.
                double pagesShort = (targetIndex - currentSize) / pageStep;
                pagesToLoad = (int) Math.ceil(pagesShort) + 1;

                for (int p = 0; p < pagesToLoad; p++) {
                    loadQuestions();
                }
            }

            // For chapter practice, the section's Question rows are counted. When targetIndex is
            // the last of them (count equals targetIndex + 1), the chapter loader runs even if the
            // list grew.
            if ("ChapterPractice".equals(this.inquireParam.topicCode)) {
                String sql = ExamConfig.examFilter
                        + " AND s6_SectionNum=" + this.inquireParam.sectionNum;

                QuestLoader loader = this.questLoader;
                loader.questionStore = new QuestionStore(loader.context);
                int totalRows = loader.questionStore.countQuestions(sql);
                loader.questionStore.close();

                if (totalRows == (targetIndex + 1)) {
                    targetIsLast = true;
                }
            }

            // The chapter loader also runs when the batch calls above added nothing.
            if (currentSize == questions.size() || targetIsLast == true) {
                this.loadChapterQuestions();
            }

            if (currentSize != (questions.size())) {
                // 通知 Adapter 并刷新发生变化的项
                pagerAdapter.notifyDataChanged();
            }
        }
    }


    /**
     * Loads up to targetIndex, then selects that page with animation if it exists and drtFlag is
     * "Left". If the list is still too short, nothing further happens.
     */
    public final void jumpToPosition(int targetIndex, String drtFlag) {
        this.ensureQuestionsLoaded(targetIndex);
        // 自动跳转到目标位置
        int total = this.questions.size();
        if (targetIndex >= total) {
            return;
        }
        if (drtFlag == "Left") {
            this.viewPager.setCurrentItem(targetIndex, true);
        }
    }
}
