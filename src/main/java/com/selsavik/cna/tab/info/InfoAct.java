/*
 * Lists the info entries stored for one topic and opens DisplayInfoAct for the entry the user
 * taps. onCreate parses the query parameters from the intent and builds the nav bar. It then reads
 * the matching Info rows through a DatabaseAccessor that it opens and closes within onCreate. The
 * click listener sends both the unchanged parameter object and the chosen InfoModel as JSON, and
 * it relies on infos keeping the order that was given to the adapter.
 */
package com.selsavik.cna.tab.info;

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

import app.exam.ExamConfig;
import app.exam.TopicConfig;
import app.database.DatabaseAccessor;
import infolist.InfoAdapter;
import toolbar.ToolbarHelper;

import com.google.gson.Gson;
import com.selsavik.cna.R;
import com.selsavik.cna.models.parammodel.InquireParamModel;
import com.selsavik.cna.models.tbmodel.InfoModel;

import java.util.List;

public class InfoAct extends AppCompatActivity
{

    /**
     * Set to the activity itself at the start of onCreate; the click listener uses it to build and
     * start the intent.
     */
    public Context context;
    public String          paramJson = "";
    public InquireParamModel   paramModel;
    public RelativeLayout      navBar;
    public ListView            infoList;

    public DatabaseAccessor    dbAccessor;
    /**
     * Rows are held in query order, highest s1_Id first, and the adapter shows them in this order,
     * so a click position indexes the list directly.
     */
    public List<InfoModel>     infos;
    public View.OnClickListener navBackListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch(v.getId())
            {
                case R.id.iv_navi_img:
                    InfoAct.this.getOnBackPressedDispatcher().onBackPressed();
                    break;
            }
        }
    };


    public AdapterView.OnItemClickListener infoClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            Intent intent = new Intent(context, DisplayInfoAct.class);
            intent.putExtra("jsonInquireParamModel", new Gson().toJson(paramModel));
            // The whole chosen row is sent, so DisplayInfoAct can show it without reading the
            // database.
            intent.putExtra("jsonInfoModel", new Gson().toJson(infos.get(position)));

            context.startActivity(intent);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.context = this;
        this.paramJson = this.getIntent().getStringExtra("jsonInquireParamModel");
        this.paramModel = new Gson().fromJson(this.paramJson, InquireParamModel.class);
        // Exceptions during window and nav bar setup are printed and skipped.
        try {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            ToolbarHelper.setStatusBarColor(InfoAct.this, R.color.colorMain);
            setContentView(R.layout.activity_info);

            //setup common title navigationbar
            this.navBar = (RelativeLayout)findViewById(R.id.rl_navi);
            ToolbarHelper.setupNavBar(navBar, R.mipmap.white_back_arrow, TopicConfig.topicCodes.get(this.paramModel.topicCode));
            //setup back button
            ImageView img = (ImageView) navBar.findViewById(R.id.iv_navi_img);
            img.setOnClickListener(navBackListener);
        } catch (Exception e) {
            e.printStackTrace();
        }


        this.infoList = (ListView)findViewById(R.id.list_v_info);
        this.dbAccessor = new DatabaseAccessor(this.context, 6);
        // quotes are doubled so the topic code stays inside the SQL string literal
        String topicCode = this.paramModel.topicCode == null ? null : this.paramModel.topicCode.replace("'", "''");
        // A row must pass ExamConfig.examCodeFilter and have an s3_Func equal to the topic code.
        String sql = "select * from Info where " + ExamConfig.examCodeFilter;
        sql += " And " + "s3_Func='" + topicCode + "'";
        sql += " order by s1_Id desc";


        this.infos = this.dbAccessor.queryInfos(sql);
        // Closed as soon as the rows are loaded; nothing later in this activity reads the
        // database.
        this.dbAccessor.close();

        this.infoList.setAdapter(new InfoAdapter(this, this.infos));
        this.infoList.setOnItemClickListener(this.infoClickListener);

    }




}
