/*
 * Lists the papers of one topic and opens ChooseDoQuestModeAct for the chosen one, passing an
 * InquireParamModel as JSON. Papers arrive as JSON in the intent. For "ZhenTi", a paper with zero
 * questions is first checked against local DataVersion rows. If none are found and the network is
 * up, its pending data is prepared and imported 200 ms later, then the question count is
 * refreshed. "YaTi" and "SimulationTest" open directly when a stored VerifyDate is recent;
 * otherwise they go through a BillingHelper access check. They also get a footer row that creates
 * a combined paper and reloads the list. billingHelper lives from onCreate until onDestroy
 * releases it.
 */
package com.selsavik.cna.tab.home.papervc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import billing.BillingHelper;

import com.google.gson.Gson;
import com.selsavik.cna.R;
import com.selsavik.cna.models.PaperModel;
import com.selsavik.cna.models.parammodel.InquireParamModel;
import com.selsavik.cna.models.tbmodel.DataVersionModel;
import com.selsavik.cna.tab.home.ChooseDoQuestModeAct;

import app.exam.ExamConfig;
import app.exam.TopicConfig;

import database.CombinedPaperStore;
import app.database.DataVersionStore;
import app.database.DatabaseAccessor;
import app.database.QuestionStore;

import helper.NetworkUtil;
import toolbar.ToolbarHelper;

import java.util.List;

import paperlist.BillingListener;
import paperlist.NoPaperClickListener;
import paperlist.PaperListAdapter;
import paperlist.VerifyAccessListener;


import com.google.gson.reflect.TypeToken;

import app.util.AppUtils;

public class ChoosePaperAct extends AppCompatActivity {

    public static final int defaultMode = Activity.MODE_PRIVATE;
    public QuestionStore questionDb;
    public CombinedPaperStore combinedPaperDb;
    /**
     * Created by a field initializer, so it exists before onCreate runs and uses the activity
     * itself as its context.
     */
    public DataVersionStore dataVersionStore = new DataVersionStore(this, 2);

    public Context context;

    /**
     * Replaced in onCreate by the "topicCode" extra; it picks the branch in the click handler, the
     * toolbar title and whether the footer row is added.
     */
    public String topicCode = "";

    public List<PaperModel> papers;
    public PaperListAdapter paperAdapter;

    public RelativeLayout naviLayout;
    public ListView listView;

    /**
     * Rebuilt on every paper tap; openQuestMode and the delayed import read this field, so
     * paperModel must be set before either runs.
     */
    public InquireParamModel inquireParams;

    public DatabaseAccessor paperDb;
    public BillingHelper billingHelper;

    //region 界面逻辑

    public String paperModelsJson = "";

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_navi_img:
                    getOnBackPressedDispatcher().onBackPressed();
                    break;
            }
        }
    };

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //添加随机试卷选项
            if (position == papers.size()) {
                // With n papers, rows 0..n-1 are papers and position n is the footer, which exists
                // only for YaTi and SimulationTest; e.g. 3 papers put the footer at position 3.
                addCombinedPaper();
                return;
            }

            //选中的试卷模型
            PaperModel selectPaper = papers.get(position);

            inquireParams = new InquireParamModel();

            //试卷类型
            inquireParams.topicCode = topicCode;

            switch (topicCode) {
                case "ZhenTi": //真题
                    // The question query below narrows examFilter by this paper's sub-exam code,
                    // period and type code, each quoted through sqlLiteral.
                    inquireParams.paperModel = selectPaper;

                    //试卷的题目query语句，用于选择某一场考试的试题
                    inquireParams.format = "select * from question where " + ExamConfig.examFilter +
                            " AND s3_SubExamCode=" + sqlLiteral(selectPaper.subExamCode) + " AND s4_ExamPeriod=" + sqlLiteral(selectPaper.examPeriod) +
                            " AND s5_ExamPaperTypeCode=" + sqlLiteral(selectPaper.typeCode);

                    // A count of 0 sends the tap through the data check below instead of opening
                    // the mode screen right away.
                    if (selectPaper.questionCount == 0) //init data
                    {
                        // Only version rows with DataSequence above 0 count as already present for
                        // this paper.
                        String sqlForVersions = "select * from DataVersion where " + ExamConfig.examFilter +
                                " AND s3_SubExamCode=" + sqlLiteral(selectPaper.subExamCode) + " AND s4_ExamPeriod=" + sqlLiteral(selectPaper.examPeriod) +
                                " AND s5_ExamPaperTypeCode=" + sqlLiteral(selectPaper.typeCode) + " AND DataSequence>0";

                        paperDb = new DatabaseAccessor(context, 2);
                        List<DataVersionModel> dataVersions = paperDb.queryDataVersions(sqlForVersions);
                        paperDb.close();

                        // When such rows exist, the count is taken from the Question table, the
                        // list is redrawn and the mode screen opens without any download.
                        if (dataVersions.size() > 0) {
                            updateQuestionCount(inquireParams.paperModel);
                            paperAdapter.notifyDataSetChanged();
                            openQuestMode();
                            return;
                        }

                        // Without a connection, only a toast is shown and the tap ends here.
                        if (!NetworkUtil.isConnected(context)) {
                            Toast.makeText(context, "网络不可用,请检查网络设置!", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            Toast.makeText(context, R.string.comm_loading, Toast.LENGTH_SHORT).show();
                        }

                        // The Handler is created on the click's main thread, so the runnable runs
                        // there 200 ms later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Unlike the first check, this query has no DataSequence
                                // condition; it uses the first matching row, or an empty
                                // DataVersionModel when there is none.
                                String sqlForVersions = "select * from DataVersion where " + ExamConfig.examFilter +
                                        " AND s3_SubExamCode=" + sqlLiteral(inquireParams.paperModel.subExamCode) +
                                        " AND s4_ExamPeriod=" + sqlLiteral(inquireParams.paperModel.examPeriod) + " AND s5_ExamPaperTypeCode=" +
                                        sqlLiteral(inquireParams.paperModel.typeCode);

                                paperDb = new DatabaseAccessor(ChoosePaperAct.this, 2);
                                List<DataVersionModel> dataVersions = paperDb.queryDataVersions(sqlForVersions);
                                DataVersionModel dataVersion = null;
                                if (dataVersions.size() > 0) {
                                    dataVersion = dataVersions.get(0);
                                } else {// if current paper not exist in DB
                                    dataVersion = new DataVersionModel();
                                }
                                paperDb.close();

                                boolean imported = false;
                                // importPending runs only if preparePending returns true. If
                                // either step returns false, nothing is refreshed or opened and no
                                // message is shown.
                                if (dataVersionStore.preparePending(dataVersion)) {
                                    imported = dataVersionStore.importPending();
                                }

                                if (imported) {
                                    updateQuestionCount(inquireParams.paperModel);
                                    paperAdapter.notifyDataSetChanged();
                                    openQuestMode();
                                }
                            }
                        }, 200);
                        return;
                    } else {
                        openQuestMode();
                    }
                    break;
                case "YaTi":
                case "SimulationTest":
                    inquireParams.paperModel = selectPaper;

                    if (position >= 0) {
                        String verifyDate = ExamConfig.context.getSharedPreferences("Verify", Activity.MODE_PRIVATE).getString("VerifyDate", "");
                        // Verified means a non-empty VerifyDate for which daysBetween(now,
                        // VerifyDate) is at most 4; e.g. 3 opens the paper directly, while 5 or an
                        // empty date goes to the billing check.
                        boolean isVerified = (!verifyDate.equals("")) && (AppUtils.daysBetween(AppUtils.getCurrentDateTime(), verifyDate) <= 4) ? true : false;

                        if (isVerified) {
                            openQuestMode();
                            return;
                        }

                        // The listener receives this activity; whatever opens the paper after the
                        // access check happens inside it.
                        billingHelper.checkAccess(new VerifyAccessListener(ChoosePaperAct.this));
                    } else {
                        openQuestMode();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        topicCode = this.getIntent().getStringExtra("topicCode");
        paperModelsJson = this.getIntent().getStringExtra("jsonPaperModels");

        Gson gson = new Gson();
        papers = gson.fromJson(paperModelsJson, new TypeToken<List<PaperModel>>() {
        }.getType());

        try {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            ToolbarHelper.setStatusBarColor(this, R.color.colorMain);
            setContentView(R.layout.activity_choose_paper);
            naviLayout = (RelativeLayout) findViewById(R.id.rl_navi);
            // The toolbar title is looked up from TopicConfig.topicCodes by this screen's topic
            // code.
            ToolbarHelper.setupNavBar(naviLayout, R.mipmap.white_back_arrow, TopicConfig.topicCodes.get(topicCode));

            ImageView backArrow = (ImageView) naviLayout.findViewById(R.id.iv_navi_img);
            backArrow.setOnClickListener(backClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //列表视图
        listView = (ListView) findViewById(R.id.list_v_choose_paper);

        paperAdapter = new PaperListAdapter(this, papers);
        listView.setAdapter(paperAdapter);

        // topicCode must have been supplied in the intent; a missing extra makes this equals call
        // throw.
        if (topicCode.equals("YaTi") || topicCode.equals("SimulationTest")) //添加随机试卷选项
        {
            View footView = View.inflate(this, R.layout.choose_paper_footer, null);
            listView.addFooterView(footView);
        }
        listView.setOnItemClickListener(itemClickListener);


        //初始化商店内购服务
        if (!BillingHelper.isBillingAvailable(this)) {
            Log.d("ChoosePaperAct", "In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
        }
        billingHelper = new BillingHelper(this, "YOUR_PLAY_LICENSE_PUBLIC_KEY", null, new BillingListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void openQuestMode() {
        Intent intent = new Intent(getApplicationContext(), ChooseDoQuestModeAct.class);
        // totalQuests is copied from the selected paper's questionCount at launch, so a count
        // refreshed just before this call is the one passed on.
        inquireParams.totalQuests = inquireParams.paperModel.questionCount;

        Gson gson = new Gson();
        String json = gson.toJson(inquireParams);
        intent.putExtra("jsonInquireParamModel", json);
        startActivity(intent);
    }

    /**
     * Builds a paper for the current exam, current year and this topic, with
     * ExamConfig.paperQuestionCount questions, and inserts it into CombinedPaper. A failed insert
     * shows a dialog but does not stop the reload below. The list is then replaced by the grouped
     * query results, with the footer kept in place.
     */
    void addCombinedPaper() {
        PaperModel combinedPaper = new PaperModel();
        combinedPaper.examCode = ExamConfig.currentExam.s2_ExamCode;
        combinedPaper.subExamCode = ExamConfig.currentExam.s3_SubExamCode;
        combinedPaper.examPeriod = AppUtils.getCurrentYear();
        combinedPaper.typeCode = topicCode;
        combinedPaper.questionCount = ExamConfig.paperQuestionCount;

        //保存试卷到数据库
        combinedPaperDb = new CombinedPaperStore(context);
        boolean isOk = combinedPaperDb.insert(combinedPaper);
        combinedPaperDb.close();

        if (!isOk) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle(R.string.comm_tip);
            builder.setMessage(R.string.choose_paper_act_no_paper);
            builder.setPositiveButton(R.string.comm_sure, new NoPaperClickListener(this));
            builder.show();
        }

        String subExamCode = ExamConfig.currentExam.s3_SubExamCode;
        String typeCode = topicCode;
        String examPeriod = AppUtils.getCurrentYear();

        String sql = "SELECT s2_ExamCode,s3_SubExamCode,s4_ExamPeriod,s5_ExamPaperTypeCode,s7_CreateDate,s9_PaperSN, count(s3_SubExamCode) as count" +
                " from  CombinedPaper " +
                " where " + ExamConfig.examFilter + " AND s3_SubExamCode=" + sqlLiteral(subExamCode) + " AND s4_ExamPeriod=" + sqlLiteral(examPeriod) + " AND s5_ExamPaperTypeCode=" + sqlLiteral(typeCode);
        // Grouping by serial number makes each combined paper one row, e.g. serials 1 and 2 for
        // the same year and type come back as two rows, each with the count of its stored rows.
        sql = new StringBuilder(sql).append(" GROUP BY s3_SubExamCode,s4_ExamPeriod,s5_ExamPaperTypeCode,s9_PaperSN ").toString();
        sql = new StringBuilder(sql).append(" Order by s4_ExamPeriod desc").toString(); //按考试期次降序排列

        //获取试卷列表
        combinedPaperDb = new CombinedPaperStore(context);
        // papers now refers to the new list, so later click positions and updateQuestionCount work
        // on it.
        papers = combinedPaperDb.queryPapers(sql);
        combinedPaperDb.close();

        //刷新列表
        paperAdapter = new PaperListAdapter(this, papers);
        listView.setAdapter(paperAdapter);
    }

    /**
     * The loop has no break, so the last matching index wins. The list's examCode only has to end
     * with the paper's code; e.g. "XY" matches "Y". The count query uses inquireParams.paperModel
     * rather than paper, and both callers here pass that same object.
     */
    public final void updateQuestionCount(PaperModel paper) {
        if (paper == null) {
            return;
        }
        int paperIndex = -1;
        for (int i = 0; i < papers.size(); i++) {
            if ((papers.get(i).examCode.endsWith(paper.examCode)) && papers.get(i).subExamCode.equals(paper.subExamCode)
                    && papers.get(i).examPeriod.equals(paper.examPeriod) && papers.get(i).typeCode.equals(paper.typeCode)) {
                paperIndex = i;
            }
        }
        if (paperIndex == -1) {
            return;
        }

        String sql = "select * from Question where " + ExamConfig.examFilter +
                " AND s3_SubExamCode=" + sqlLiteral(inquireParams.paperModel.subExamCode) +
                " AND s4_ExamPeriod=" + sqlLiteral(inquireParams.paperModel.examPeriod) + " AND s5_ExamPaperTypeCode=" +
                sqlLiteral(inquireParams.paperModel.typeCode);

        questionDb = new QuestionStore(this);
        // The new count is written into the list entry; callers then call notifyDataSetChanged to
        // redraw it.
        papers.get(paperIndex).questionCount = questionDb.countRows(sql);
        questionDb.close();
    }

    private static String sqlLiteral(String value) {
        // String.valueOf turns null into the text "null". sqlEscapeString wraps the value in
        // single quotes and doubles any quote inside, e.g. O'Neil becomes 'O''Neil'.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public void onDestroy() {
        // The null check covers an onCreate that stopped before the helper was created.
        if (billingHelper != null) {
            billingHelper.release();
        }

        super.onDestroy();
    }
}
