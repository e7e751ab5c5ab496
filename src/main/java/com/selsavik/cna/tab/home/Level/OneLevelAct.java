/*
 * Lists the child sections of one Catalog section that hold sub-sections or questions, each with a
 * count and a lock flag. Tapping an unlocked row, or a locked one within the verification window,
 * calls openLevel. openLevel either starts another OneLevelAct one level deeper or counts the
 * section's questions and hands them to TopicLauncher. Other locked rows record their index in the
 * static pendingPosition and start a purchase through the BillingHelper created at the end of
 * onCreate and released in onDestroy. levelModels is filled once in onCreate, and both the adapter
 * and the click handlers index it.
 */
package com.selsavik.cna.tab.home.Level;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.database.DatabaseAccessor;
import app.exam.ExamConfig;
import app.exam.TopicConfig;
import app.topic.TopicLauncher;
import app.util.AppUtils;


import com.google.gson.Gson;
import com.selsavik.cna.R;
import com.selsavik.cna.models.LevelModel;
import com.selsavik.cna.models.parammodel.InqLevelParamModel;
import com.selsavik.cna.models.parammodel.InquireParamModel;
import com.selsavik.cna.models.tbmodel.CatalogModel;

import app.sqlite.DatabaseHelper;

import level.BillingListener;
import level.LevelAdapter;
import level.UnlockCallback;

import java.util.ArrayList;
import java.util.List;

import billing.BillingHelper;

import toolbar.ToolbarHelper;

public class OneLevelAct extends AppCompatActivity {
    public String jsonParams = "";
    public InqLevelParamModel paramModel;
    public BillingHelper billingHelper;
    public ListView listView;
    public List<LevelModel> levelModels;
    public RelativeLayout naviLayout;
    public Intent intent;
    public TopicLauncher launcher;
    /**
     * Set just before a purchase starts so the tapped row's index is kept past the click; being
     * static, it is shared by every instance on the back stack.
     */
    public static int pendingPosition = 1;
    public String topicCode = "";

    /**
     * These defaults only cover the time before onCreate, which replaces paramModel and
     * levelModels.
     */
    public OneLevelAct()
    {
        this.paramModel = new InqLevelParamModel();
        this.intent = new Intent();
        this.levelModels = new ArrayList<>();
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

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int itemIndex, long l) {
            LevelModel sm = new LevelModel();
            sm = levelModels.get(itemIndex);
            // A lock value of 1 marks a locked row; any other value opens directly.
            if(sm.lock == 1)//锁
            {
                // a verification no older than four days opens locked levels without purchase
                String verifyDate = ExamConfig.context.getSharedPreferences("Verify", 0).getString("VerifyDate", "");
                // An empty date means no verification was stored; for example, a difference of 3
                // days opens the level, while 6 starts a purchase.
                if (!verifyDate.equals("") &&
                        AppUtils.daysBetween(AppUtils.getCurrentDateTime(), verifyDate) <= 4) {
                    openLevel(itemIndex);
                } else {
                    OneLevelAct.pendingPosition = itemIndex;
                    OneLevelAct.this.billingHelper.purchase(new UnlockCallback(OneLevelAct.this));
                }
            }
            else {
                openLevel(itemIndex);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launching Intent must carry this extra; an instance started from openLevel gets it
        // for the chosen child section.
        jsonParams = getIntent().getStringExtra("jsonInqLevelParamModel");
        this.paramModel = new Gson().fromJson(this.jsonParams, InqLevelParamModel.class);
        topicCode = paramModel.topicCode;

        // Setup errors here are printed and swallowed so the list below is still built.
        try {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            ToolbarHelper.setStatusBarColor(this, R.color.colorMain);
            setContentView(R.layout.act_dir_paper);

            naviLayout = (RelativeLayout) findViewById(R.id.rl_navi);
            String topicCodeTitle = TopicConfig.topicCodes.get(this.topicCode);

            ToolbarHelper.setupNavBar(naviLayout, R.mipmap.white_back_arrow, topicCodeTitle);
            ImageView backArrow = (ImageView) naviLayout.findViewById(R.id.iv_navi_img);
            backArrow.setOnClickListener(backClickListener);

        } catch (Exception e) {
            e.printStackTrace();
        }

        this.launcher = new TopicLauncher(this);

        // Selects the direct children of the requested section, those whose s5_ParentSectionNum
        // equals its number.
        String sql = new StringBuilder("select * from Catalog where ").append(ExamConfig.examFilter).append(" AND s5_ParentSectionNum=").append(paramModel.sectionNum).toString();

        // list the child sections that hold sub-folders or questions
        ArrayList<LevelModel> levels = new ArrayList<>();
        // Two connections are open during the loop: Catalog counts go through the accessor's
        // database and Question counts through this one; both close after the loop.
        SQLiteDatabase database = new DatabaseHelper(launcher.activity).getReadableDatabase();
        DatabaseAccessor da = new DatabaseAccessor(launcher.activity, 0);
        List<CatalogModel> catalogs = da.queryCatalogs(sql);
        for (int i = 0; i < catalogs.size(); i++) {
            CatalogModel catalog = catalogs.get(i);
            // Counts this child's own children; for child 31 it matches rows with
            // s5_ParentSectionNum = 31.
            String folderSql = new StringBuilder("select s2_ExamCode,s3_SubExamCode,s5_ParentSectionNum from Catalog where ").append(ExamConfig.examFilter).append(" AND s5_ParentSectionNum = ").append(catalog.s4_SectionNum).toString();
            int folderCount = 0;
            // A failed count is printed and left at 0, which can drop the section from the list.
            try {
                Cursor cursor = da.database.rawQuery(folderSql, null);
                folderCount = cursor.getCount();
                cursor.close();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            String questSql = new StringBuilder("select s2_ExamCode,s3_SubExamCode,s6_SectionNum from Question where ").append(ExamConfig.examFilter).append(" AND s6_SectionNum = ").append(catalog.s4_SectionNum).toString();
            int questCount = 0;
            try {
                Cursor cursor = database.rawQuery(questSql, null);
                questCount = cursor.getCount();
                cursor.close();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Sections with neither sub-sections nor questions are left out.
            if (folderCount != 0 || questCount != 0) {
                LevelModel model = new LevelModel();
                model.value = String.valueOf(catalog.s4_SectionNum);
                // total keeps only the folder count; openLevel uses it to choose between going
                // deeper and opening questions.
                model.total = folderCount;
                model.title = catalog.s6_SectionName;
                // Sub-sections win over questions: 3 folders and 20 questions show 3 with the
                // folder unit, while 0 folders and 20 questions show 20 with the item unit.
                int count = folderCount != 0 ? folderCount : questCount;
                model.detail = new StringBuilder().append(count).append(
                        folderCount == 0
                        ? new StringBuilder(" ").append(ExamConfig.context.getString(R.string.one_level_act_data_ctrl_unit_item)).toString()
                        : new StringBuilder(" ").append(ExamConfig.context.getString(R.string.one_level_act_data_ctrl_unit_folder)).toString()).toString();
                model.img = "markColorOrange";
                model.lock = catalog.s7_Lock;
                levels.add(model);
            }
        }
        da.close();
        if (database != null) {
            database.close();
        }
        // Replaced before the adapter is set, so row positions match indexes in this list.
        this.levelModels = levels;

        //Listview
        listView = (ListView) findViewById(R.id.list_v_dir_paper);
        listView.setAdapter(new LevelAdapter(this, this.levelModels));

        listView.setOnItemClickListener(this.itemClickListener);
        //app内购服务
        if (!BillingHelper.isIabServiceAvailable(this)) {
            Log.d("OneLevelAct", "In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
        }
        String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAidn0k6wqmyGNnztr1Q78JXP0uuk6wgqZtKSsL+Vi2WEtKRpXgVjZLvz+QstCRzslw0ME77N+f7oOyN9/Hw+t3lTCn2AjwuldlEq5N/K66W8x1F32dWTJaf6Ad60dW03D3O2F8b3ulBIsfizba1rltrbyySbIBlSXMTrMF4kFlWsonujIznnPahDjvfkcoyONDZKjlahTuClq3BHaZ/9lwofTnGAfZC6qKh9eYkGUcEzB+540qExSPhME/Rzh8l2eKqfVOdzBnp6R0u2VOEJ+Y/+vLcXkWF7cf1Gotku7O0+v6ia7RTmyNPATRTjw+xzVVezAnqRG2ngGRESC4hpDfQIDAQAB";
        // Assigned last in onCreate; the item listener needs it for locked rows.
        this.billingHelper = new BillingHelper(this, publicKey, null, new BillingListener(this));


    }

    @Override
    public void onDestroy() {
        // Guarded because the helper is assigned only at the end of onCreate.
        if (this.billingHelper != null) {
            this.billingHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void openLevel(int position)
    {
        LevelModel level = this.levelModels.get(position);
        int sectionNum = -1;
        // value comes from s4_SectionNum, so it is normally numeric; a blank value leaves -1 and a
        // non-numeric one makes parseInt throw.
        if (level.value != null && !level.value.trim().equals(""))
        {
            sectionNum = Integer.parseInt(level.value);
        }
        int total = level.total;

        // A section with sub-sections opens a new OneLevelAct for it, so the screen repeats one
        // level down per tap.
        if (total > 0) {
            InqLevelParamModel levelParams = new InqLevelParamModel();
            levelParams.topicCode = this.topicCode;
            levelParams.sectionNum = sectionNum;
            this.intent = new Intent(OneLevelAct.this, OneLevelAct.class);
            Gson gson = new Gson();
            intent.putExtra("jsonInqLevelParamModel", gson.toJson(levelParams));
            startActivity(intent);
        } else {
            // The question count is queried again here because the list model keeps only the
            // folder count.
            int questTotal = 0;
            DatabaseHelper dbh = new DatabaseHelper(OneLevelAct.this);
            SQLiteDatabase database = dbh.getReadableDatabase();
            String sql = new StringBuilder("select s2_ExamCode,s3_SubExamCode,s6_SectionNum from Question where ").append(ExamConfig.examFilter).append(" AND s6_SectionNum = ").append(sectionNum).toString();
            try {
                Cursor cursor = database.rawQuery(sql, null);
                questTotal = cursor.getCount();
                cursor.close();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (database != null) {
                database.close();
            }
            InquireParamModel questparams = new InquireParamModel();
            // The parameters go out under the fixed topic code ChapterPractice, not this screen's
            // topicCode, together with the section and its question total.
            questparams.topicCode = "ChapterPractice";
            questparams.sectionNum = sectionNum;
            questparams.totalQuests = questTotal;
            TopicLauncher launcher = new TopicLauncher(6);
            launcher.openQuestModes(questparams, this);
        }
    }
}
