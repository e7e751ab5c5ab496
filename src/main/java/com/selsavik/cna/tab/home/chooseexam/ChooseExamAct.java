/*
 * Shows every exam grouped under its head exam and commits the user's choice. For each entry of
 * ExamConfig.examModels, the head is added to headExams and displayExams, followed by the Exam
 * rows that share its s2_ExamCode. Tapping a head row does nothing. Tapping any other row sets
 * ExamConfig.currentExam, rebuilds the two filter clauses, saves the choice and returns to
 * MainActivity showing HomeFragment.
 */
package com.selsavik.cna.tab.home.chooseexam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.selsavik.cna.MainActivity;
import com.selsavik.cna.R;
import com.selsavik.cna.models.tbmodel.ExamModel;

import app.exam.ExamConfig;

import app.database.DatabaseAccessor;

import examlist.ChooseExamAdapter;

import toolbar.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

public class ChooseExamAct extends AppCompatActivity {

    public static final int defaultMode = Activity.MODE_PRIVATE;
    public Context context;

    public RelativeLayout naviLayout;
    public ListView listView;
    /**
     * Holds only the head entries; it is checked on every tap to tell headings from selectable
     * exams.
     */
    public List<ExamModel> headExams;
    /**
     * Holds the full row order shown by the adapter, heads included, so a click position indexes
     * straight into this list.
     */
    public List<ExamModel> displayExams;

    //region 界面逻辑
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

    public ListView.OnItemClickListener itemClickListener = new ListView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Head objects are the same instances added to both lists, so contains finds them and
            // the tap is ignored.
            if (headExams.contains(displayExams.get(position))) {
                return;
            }

            //set current exam
            ExamConfig.currentExam = displayExams.get(position);
            ExamConfig.examFilter = ExamConfig.buildSubExamClause();
            ExamConfig.examCodeFilter = ExamConfig.buildExamCodeClause();
            // Saves the exam's code, sub-exam code, exam name and sub-exam name.
            ExamConfig.saveExam(ExamConfig.currentExam.s2_ExamCode, ExamConfig.currentExam.s3_SubExamCode, ExamConfig.currentExam.s4_ExamName, ExamConfig.currentExam.s5_SubExamName);

            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("defaultFragment", "HomeFragment");
            // With CLEAR_TOP, an existing MainActivity in the task is brought forward and every
            // activity above it, this one included, is finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    };
    //endregion

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        try {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            ToolbarHelper.setStatusBarColor(this, R.color.colorMain);
            setContentView(R.layout.act_choose_exam);

            naviLayout = (RelativeLayout) findViewById(R.id.rl_navi);
            ToolbarHelper.setupNavBar(naviLayout, R.mipmap.white_back_arrow, R.string.choose_exam_act_title);

            ImageView backArrow = (ImageView) naviLayout.findViewById(R.id.iv_navi_img);
            backArrow.setOnClickListener(backClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One accessor serves every per-head query in the loop and is closed once after it.
        DatabaseAccessor dbAccessor = new DatabaseAccessor(this, 3);

        headExams = new ArrayList<ExamModel>();
        displayExams = new ArrayList<ExamModel>();

        for (int i = 0; i < ExamConfig.examModels.length; i++) {
            ExamModel headExam = ExamConfig.examModels[i];
            headExams.add(headExam);

            // Example: two heads with codes "X" and "Y", where X has 3 Exam rows and Y has none,
            // give displayExams = [X, x1, x2, x3, Y], which is five rows and two headings.
            List<ExamModel> exams = dbAccessor.queryExams("select * from Exam where s2_ExamCode='" + headExam.s2_ExamCode + "'");

            displayExams.add(headExam);
            for (int j = 0; j < exams.size(); j++) {
                displayExams.add(exams.get(j));
            }
        }
        dbAccessor.close();

        listView = (ListView) findViewById(R.id.list_v_choose_exam);

        ChooseExamAdapter adapter = new ChooseExamAdapter(this, headExams, displayExams);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }
}
