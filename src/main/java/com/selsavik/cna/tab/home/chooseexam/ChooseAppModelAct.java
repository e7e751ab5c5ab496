/*
 * Lets the user switch exam type from ExamConfig.examList and keeps the exam data tables in step.
 * Tapping a row applies that exam to ExamConfig at once. If the exam name now differs from
 * lastExamCode, which is captured when the activity instance is constructed, a blocking spinner is
 * shown and a SyncRunnable is started on a new thread. Otherwise ChooseExamAct opens. Leaving
 * through the back arrow or the back key runs applySelection, which reapplies the saved exam when
 * the name changed. The static syncExamData opens the database, seeds DataVersion from a file when
 * no rows match the relevant exam codes, and copies version rows when no Exam rows match.
 */
package com.selsavik.cna.tab.home.chooseexam;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.selsavik.cna.R;
import com.selsavik.cna.models.tbmodel.DataVersionModel;
import com.selsavik.cna.models.tbmodel.ExamModel;

import app.exam.ExamConfig;

import app.database.DatabaseAccessor;

import examlist.ChooseAppModelAdapter;
import examlist.SyncRunnable;

import toolbar.ToolbarHelper;

import java.util.List;

import app.sqlite.DatabaseHelper;


import sync.SyncStore;

public class ChooseAppModelAct extends AppCompatActivity {

    public static final int defaultMode = Activity.MODE_PRIVATE;
    public Context context;

    public RelativeLayout naviLayout;
    public ListView listView;

    public ProgressDialog progressDialog;

    //region 界面逻辑
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The back arrow does not simply go back; applySelection first undoes an exam
                // change that was applied in memory on this screen.
                case R.id.iv_navi_img:
                    applySelection();
                    break;
            }
        }
    };

    public ListView.OnItemClickListener itemClickListener = new ListView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions index ExamConfig.examList directly, because the adapter at the bottom of
            // onCreate is built from that same list; entries whose code is "head" are headings and
            // ignore taps.
            if (ExamConfig.examList.get(position).s2_ExamCode.equals("head")) {
                return;
            }
            // applyExam runs before the comparison below, so examName already holds the newly
            // chosen exam when it is checked against lastExamCode.
            ExamConfig.applyExam(ExamConfig.examList.get(position));

            // lastExamCode still holds the name from when this screen was created, so picking the
            // same type again skips the sync and goes straight to the exam list.
            if (!ExamConfig.examName.equals(lastExamCode)) { //考试类型发生变化
                //启动考试类型切换线程
                progressDialog = new ProgressDialog(ChooseAppModelAct.this);
                progressDialog.setIndeterminate(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("正在加载数据，请稍等...");
                // The spinner cannot be dismissed by the user; it stays up while the sync thread
                // started below runs, and this handler returns without opening another screen.
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The runnable gets this activity and runs off the main thread, so the click
                // handler returns immediately.
                new Thread(new SyncRunnable(ChooseAppModelAct.this)).start();
            } else {
                Intent intent = new Intent(getApplicationContext(), ChooseExamAct.class);
                startActivity(intent);
            }
        }
    };
    //endregion

    public String lastExamCode = ExamConfig.examName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        try {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            ToolbarHelper.setStatusBarColor(this, R.color.colorMain);
            setContentView(R.layout.activity_choose_app_model);

            naviLayout = (RelativeLayout) findViewById(R.id.rl_navi);
            ToolbarHelper.setupNavBar(naviLayout, R.mipmap.white_back_arrow, R.string.choose_exam_act_title);

            ImageView backArrow = (ImageView) naviLayout.findViewById(R.id.iv_navi_img);
            backArrow.setOnClickListener(backClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView = (ListView) findViewById(R.id.list_v_choose_app_model);

        ChooseAppModelAdapter adapter = new ChooseAppModelAdapter(this, ExamConfig.examList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * loadSavedExam is called every time, but its result is applied only when the current exam
     * name differs from lastExamCode. This reverts a selection made on this screen before going
     * back. When nothing changed, it just navigates back.
     */
    public final void applySelection() {
        ExamModel defaultExam = ExamConfig.loadSavedExam();
        if (!ExamConfig.examName.equals(lastExamCode)) { //考试类型发生变化
            ExamConfig.applyExam(defaultExam);
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back is dispatched first, and then applySelection runs the same revert check used by the
        // arrow.
        getOnBackPressedDispatcher().onBackPressed();
        applySelection();
    }

    //region 考试数据同步逻辑

    //检查考试数据版本信息
    public static void syncExamData(Context context) {
        //初始化数据库句柄和数据版本句柄
        SQLiteDatabase db = new DatabaseHelper(context).getReadableDatabase();
        // The store wraps the readable handle; its dataVersionDb is replaced just below with an
        // accessor built on the store's database field.
        SyncStore dataVersionHelper = new SyncStore(db);

        //检查所有考试的数据版本信息是否都已经包含
        dataVersionHelper.dataVersionDb = new DatabaseAccessor(dataVersionHelper.database, 2);

        // Filter example: examName "A" and examModels with codes "B" and "C" give "
        // s2_ExamCode='A' or s2_ExamCode='B' or s2_ExamCode='C'".
        String sqlFilter = " s2_ExamCode='" + ExamConfig.examName + "'";
        for (ExamModel examModel: ExamConfig.examModels) {
            sqlFilter += " or s2_ExamCode='" + examModel.s2_ExamCode + "'";
        }
        List<DataVersionModel> dataVerModelList = dataVersionHelper.dataVersionDb.queryDataVersions("select * from DataVersion where " + sqlFilter);
        // Seeding happens only when not a single DataVersion row matches any of these codes. The
        // rows are read from examCode + "/" + initDataVersionFile and inserted. If even one row
        // matches, nothing is seeded.
        if (dataVerModelList.size() == 0) { //perform initialization
            //数据版本初始化
            List<String[]> dataVersionRows = dataVersionHelper.dataVersionReader.read(ExamConfig.examCode + "/" + ExamConfig.initDataVersionFile);
            dataVersionHelper.dataVersionDb.insertDataVersions(dataVersionRows);
        }

        //检查所有考试的考试信息是否都已经包含
        sqlFilter = " s2_ExamCode='" + ExamConfig.examName + "'";
        // sqlFilter was reset to the same starting clause, so this loop rebuilds the identical
        // filter for the Exam table.
        for (ExamModel examModel: ExamConfig.examModels) {
            sqlFilter += " or s2_ExamCode='" + examModel.s2_ExamCode + "'";
        }

        List<ExamModel> examList = dataVersionHelper.examDb.queryExams("select * from Exam where " + sqlFilter);
        // With no matching Exam rows, DataVersion is queried again, which can now include rows
        // seeded above. Each row is passed to insertDataVersion in list order.
        if (examList.size() == 0) { //perform initialization
            dataVerModelList = dataVersionHelper.dataVersionDb.queryDataVersions("select * from DataVersion where " + sqlFilter);

            for (int i = 0; i < dataVerModelList.size(); i++) {
                dataVersionHelper.insertDataVersion(dataVerModelList.get(i));
            }
        }

        db.close();
    }
    //endregion
}
