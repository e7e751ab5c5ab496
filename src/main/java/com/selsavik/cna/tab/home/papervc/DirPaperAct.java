/*
 * Lists the sub-exams of one topic and opens the paper chooser for the one the user taps. onCreate
 * reads the topic code from the intent and queries the Exam table through a temporary
 * DatabaseAccessor. It turns each row into a DirPaperModel whose detail line is a paper count plus
 * a unit string, and gives that list to DirPaperAdapter. The click listener indexes the same
 * dirPapers list by position, asks paperStore for that sub-exam's papers and passes them to
 * ChoosePaperAct as JSON, so paperStore has to stay usable after onCreate returns.
 */
package com.selsavik.cna.tab.home.papervc;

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

import app.exam.ExamConfig;
import app.exam.TopicConfig;
import app.database.DataVersionStore;
import app.database.DatabaseAccessor;
import toolbar.ToolbarHelper;

import com.google.gson.Gson;
import com.selsavik.cna.R;
import com.selsavik.cna.models.DirPaperModel;
import com.selsavik.cna.models.PaperModel;
import com.selsavik.cna.models.tbmodel.ExamModel;

import java.util.ArrayList;
import java.util.List;

import paperlist.DirPaperAdapter;

public class DirPaperAct extends AppCompatActivity {


    public RelativeLayout navBar;
    public ListView         paperList;
    /**
     * Kept as a field because paperClickListener queries it again after onCreate has finished.
     */
    public DataVersionStore paperStore;

    public String topicCode = "";
    /**
     * The same list object is given to the adapter, so a clicked position indexes the row that is
     * shown.
     */
    public List<DirPaperModel> dirPapers =
            new ArrayList<DirPaperModel>();



    public View.OnClickListener navBackListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch(v.getId())
            {
                case R.id.iv_navi_img:
                    DirPaperAct.this.getOnBackPressedDispatcher().onBackPressed();
                    break;
            }
        }
    };


   public AdapterView.OnItemClickListener paperClickListener = new AdapterView.OnItemClickListener()
   {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // The position comes from the ListView, whose adapter was built on dirPapers, so
            // position i is the i-th Exam row read in onCreate.
            List<PaperModel> papers =
            paperStore.queryPapers(dirPapers.get(position).subExamCode);

            Intent intent = new Intent(DirPaperAct.this.getApplicationContext(), ChoosePaperAct.class);
            intent.putExtra("topicCode", topicCode);
            // The papers travel as one JSON string, and ChoosePaperAct has to parse it back with a
            // matching type.
            intent.putExtra("jsonPaperModels", new Gson().toJson(papers));

            DirPaperAct.this.startActivity(intent);

        }
   };


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        topicCode = this.getIntent().getStringExtra("topicCode");
        // Any failure while setting up the window or the nav bar is printed and then ignored, so
        // the list below is still built.
        try {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            ToolbarHelper.setStatusBarColor(DirPaperAct.this, R.color.colorMain);
            setContentView(R.layout.act_dir_paper);
            //setup common title navigationbar
            navBar = (RelativeLayout) findViewById(R.id.rl_navi);
            // The nav bar title is looked up by topic code in TopicConfig.topicCodes.
            ToolbarHelper.setupNavBar(navBar, R.mipmap.white_back_arrow, TopicConfig.topicCodes.get(topicCode));
            //setup back button
            ImageView backArrow = (ImageView) navBar.findViewById(R.id.iv_navi_img);
            backArrow.setOnClickListener(navBackListener);
        } catch (Exception e) {
            e.printStackTrace();
        }



        this.paperStore = new DataVersionStore(this, topicCode);
        // The store's accessor is replaced by one built with argument 3 before the query, and it
        // is closed once the loop ends.
        this.paperStore.accessor = new DatabaseAccessor(this, 3);
        List<DirPaperModel> papers = new ArrayList<DirPaperModel>();
        String sql = "select * from Exam where " + ExamConfig.examFilter;
        List<ExamModel> exams = this.paperStore.accessor.queryExams(sql);
        for (int i = 0; i < exams.size(); i++) {
            ExamModel exam = exams.get(i);
            DirPaperModel model = new DirPaperModel();
            model.subExamCode = exam.s3_SubExamCode;
            model.subExamName = exam.s5_SubExamName;
            model.title = exam.s5_SubExamName;
            // The detail line is the count followed by the localized paper_unit_sets text, for
            // example 12 followed by that unit.
            model.detail = this.paperStore.countPapers(exam.s3_SubExamCode)
                    + this.paperStore.context.getString(R.string.paper_unit_sets);
            model.img = "markColorOrange";
            papers.add(model);
        }
        this.paperStore.accessor.close();
        // The field is replaced only after every row has been mapped.
        this.dirPapers = papers;

        // release the paper store's own database connection
        if (this.paperStore.helper != null) {
            SQLiteDatabase db = this.paperStore.database;
            if (db != null) {
                db.close();
                // Set to null after closing, so the store no longer refers to a closed database.
                this.paperStore.database = null;
            }
        }

        this.paperList = (ListView)findViewById(R.id.list_v_dir_paper);
        this.paperList.setAdapter(new DirPaperAdapter(this, this.dirPapers));
        // The listener is attached after the adapter, and both work on the same dirPapers list.
        this.paperList.setOnItemClickListener(this.paperClickListener);

    }

}
