package com.selsavik.cna.tab.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.exam.ExamConfig;
import app.exam.TopicConfig;
import app.database.DatabaseAccessor;
import toolbar.ToolbarHelper;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.selsavik.cna.R;
import com.selsavik.cna.models.parammodel.InquireParamModel;
import com.selsavik.cna.models.tbmodel.LogQuestionModel;
import com.selsavik.cna.thirdparty.polyline.PolyLineView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyReportAct extends AppCompatActivity
{
    public String          paramJson = "";
    public InquireParamModel   paramModel;
    public RelativeLayout      navBar;


    // factors for the reference curves, indexed by month and by day of month
    public int[] monthWeights;
    public double[] monthFactors;
    public double[] dayFactors;
    public double[] optionFactors;
    public Map<String,    Integer> questionCountByDate =
            new HashMap<String, Integer>();
    public double maxDailyCount = 0;
    public double countStep = 0;
    public HashMap<Integer, Integer> countSeries;

    public Map<String,    Integer> correctCountByDate =
            new HashMap<String, Integer>();
    public Map<String,    Integer> correctRateByDate =
            new HashMap<String, Integer>();
    public double maxCorrect = 0;
    public double correctStep = 0;
    public HashMap<Integer, Integer> correctSeries;
    public double rateStep = 0;
    public HashMap<Integer, Integer> rateSeries;

    public HashMap<Integer, Integer> rateNetSeries;

    public DatabaseAccessor dbAccessor;
    public List<LogQuestionModel> questions;
    public View.OnClickListener navBackListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch(v.getId())
            {
                case R.id.iv_navi_img:
                    StudyReportAct.this.getOnBackPressedDispatcher().onBackPressed();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.countSeries = new HashMap<Integer, Integer>();
        this.correctSeries = new HashMap<Integer, Integer>();
        this.rateSeries = new HashMap<Integer, Integer>();
        this.rateNetSeries = new HashMap<Integer, Integer>();
        this.monthWeights = new int[] {323, 200, 430, 323, 389, 245, 423, 267, 329, 307, 450, 368};
        this.monthFactors = new double[] {0.91, 0.99, 0.93, 0.98, 0.94, 0.96, 0.9, 0.91, 0.95, 0.92, 0.98, 0.96};
        this.dayFactors = new double[] {0.92, 0.54, 0.78, 0.69, 0.86, 0.49, 0.37, 0.82, 0.42, 0.94,
                                        0.66, 0.77, 0.43, 0.89, 0.71, 0.48, 0.99, 0.23, 0.31, 0.51,
                                        0.73, 0.22, 0.67, 0.74, 0.82, 0.86, 0.79, 0.53, 0.53, 0.86, 0.67};
        this.optionFactors = new double[] {0.92, 0.94, 0.98, 0.99, 0.86, 0.89, 0.87, 0.92, 0.92, 0.84,
                                           0.86, 0.87, 0.93, 0.89, 0.91, 0.88, 0.89, 0.93, 0.91, 0.81,
                                           0.93, 0.92, 0.87, 0.84, 0.92, 0.86, 0.89, 0.93, 0.93, 0.86, 0.87};
        this.paramJson = this.getIntent().getStringExtra("jsonInquireParamModel");
        this.paramModel = new Gson().fromJson(this.paramJson, InquireParamModel.class);
        try {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            ToolbarHelper.setStatusBarColor(StudyReportAct.this, R.color.colorMain);
            setContentView(R.layout.activity_study_report);
            //setup common title navigationbar
            this.navBar  = (RelativeLayout)findViewById(R.id.rl_navi);
            ToolbarHelper.setupNavBar(navBar, R.mipmap.white_back_arrow, TopicConfig.topicCodes.get(this.paramModel.topicCode));
            //setup back button
            ImageView img = (ImageView) navBar.findViewById(R.id.iv_navi_img);
            img.setOnClickListener(navBackListener);
        } catch (Exception e) {
            e.printStackTrace();
        }


        for (int i = -6; i <= 0; i ++) {
            Date date = AppUtils.getDateOffset(i);
            int month = Integer.parseInt(new SimpleDateFormat("MM").format(date));
            int day = Integer.parseInt(new SimpleDateFormat("dd").format(date));
            this.correctSeries.put(i + 6, (int)(this.monthWeights[month -  1] * this.dayFactors[day - 1]));
            if (this.maxCorrect < this.correctSeries.get(i + 6))
                this.maxCorrect = this.correctSeries.get(i + 6);


            this.rateNetSeries.put(i + 6, (int)(this.monthFactors[month - 1]
                                          * this.optionFactors[day - 1] * 100));
        }
        this.maxCorrect *= 1.0;
        this.correctStep = this.maxCorrect / 10;
        for (int i = -6; i <= 0; i ++) {
            String qDate = new SimpleDateFormat("yyyy-MM-dd").format(AppUtils.getDateOffset(i));
            this.questionCountByDate.put(qDate, 0);
            this.correctCountByDate.put(qDate, 0);
        }
        String ex =    AppUtils.getCurrentDateTime();               //今天
        String sx =    new SimpleDateFormat("yyyy-MM-dd").format(AppUtils.getDateOffset(-6)) + " 00:00:00";  //一星期前
        String sql = "select * from LogQuestion where " + ExamConfig.examFilter;
        sql += "  AND s11_CreateDate >= '" + sx;
        sql += "'  AND s11_CreateDate <= '" + ex +"'";

        this.dbAccessor = new DatabaseAccessor(this, 7);
        this.questions  = this.dbAccessor.queryLogQuestions(sql);
        this.dbAccessor.close();


        for (int i = 0; i < this.questions.size(); i ++) {
            LogQuestionModel question = this.questions.get(i);
            String qDate = AppUtils.formatDate(question.getS11_CreateDate());
            int qn = this.questionCountByDate.get(qDate);

            qn ++;
            this.questionCountByDate.put(qDate, qn) ;

            if (AppUtils.isSameCharacters(question.getS6_MyOption(), question.getS13_CorrectOption())) {
                int cn = this.correctCountByDate.get(qDate);
                cn ++;
                this.correctCountByDate.put(qDate, cn);
            }
        }

        for (Map.Entry<String, Integer>  qc : this.questionCountByDate.entrySet()) {
            if (qc.getValue() == 0) {
                this.correctRateByDate.put(qc.getKey(), 0);
                continue;
            }
            double d = this.correctCountByDate.get(qc.getKey());
            d /= qc.getValue();
            this.correctRateByDate.put(qc.getKey(), (int)(d * 100));

            if (this.maxDailyCount < qc.getValue())
                this.maxDailyCount = qc.getValue();

        }

        this.maxDailyCount *= 1.0;
        int i = 0;
        this.questionCountByDate = AppUtils.sortByKey(this.questionCountByDate);
        for (Map.Entry<String, Integer>  qc : this.questionCountByDate.entrySet()) {
            this.countSeries.put(i, qc.getValue());
            i ++;
        }
        this.countStep = this.maxDailyCount / 10;


        i = 0;
        this.correctRateByDate = AppUtils.sortByKey(this.correctRateByDate);
        for (Map.Entry<String, Integer> cr : this.correctRateByDate.entrySet()) {
            this.rateSeries.put(i, cr.getValue());
            i ++;
        }
        this.rateStep = 100.0 / 10;



        TextView tvQuestStatsTitle = (TextView)findViewById(R.id.tv_quest_stats_title);
        PolyLineView plotview = (PolyLineView)findViewById(R.id.quest_stats_plotview);
        PolyLineView plotview_net = (PolyLineView)findViewById(R.id.quest_stats_plotview_net);
        TextView tvQuestStastTip = (TextView)findViewById(R.id.tv_quest_stats_tip);

        TextView tvCorrectRateTitle = (TextView)findViewById(R.id.tv_correct_rate_title);
        PolyLineView plotview2 = (PolyLineView)findViewById(R.id.correct_rate_plotview);
        PolyLineView plotview2_net = (PolyLineView)findViewById(R.id.correct_rate_plotview_net);
        TextView tvCorrectRateTip = (TextView)findViewById(R.id.tv_correct_rate_tip);



        String[] s = {"1", "2", "3", "4", "5", "6", "7"};
        PolyLineView pv = (PolyLineView)findViewById(R.id.quest_stats_plotview);
        if (pv == null)
            Log.e("StudyReportAct", "null!!!!");

        pv.setLineColor(Color.parseColor("#7be114"));

        List<String> l1 = new ArrayList<String>();
        for (int j = 0; j <= 10; j++)
            l1.add((int)(this.countStep * j) + "");
        String[] yStr_int = (String[]) l1.toArray(new String[l1.size()]);

        pv.setXItem(s);
        pv.setYItem(yStr_int);


        HashMap<Integer, Integer> hmap = new HashMap<Integer, Integer>();

        for (int j = 0; j <= 6; j++) {
            hmap.put(j, (int)(this.countSeries.get(j) / this.countStep));
        }
        pv.setData(hmap);


        PolyLineView pv2 = (PolyLineView)findViewById(R.id.quest_stats_plotview_net);
        if (pv2 == null)
            Log.e("StudyReportAct", "null!!!!");

        l1 = new ArrayList<String>();
        for (int j = 0; j <= 10; j++)
            l1.add((int)(this.correctStep * j) + "");
        String[] yStr_int2 = (String[]) l1.toArray(new String[l1.size()]);

        pv2.setXItem(s);
        pv2.setYItem(yStr_int2);


        HashMap<Integer, Integer> hmap2 = new HashMap<Integer, Integer>();

        for (int j = 0; j <= 6; j++) {
            hmap2.put(j, (int)(this.correctSeries.get(j) / this.correctStep));
        }
        pv2.setData(hmap2);




        PolyLineView pv3 = (PolyLineView)findViewById(R.id.correct_rate_plotview);
        if (pv3 == null)
            Log.e("StudyReportAct", "null!!!!");
        pv3.setLineColor(Color.parseColor("#7be114"));

        l1 = new ArrayList<String>();
        for (int j = 0; j <= 10; j++)
            l1.add((int)(this.rateStep * j) + "%");
        String[] yStr_int3 = (String[]) l1.toArray(new String[l1.size()]);

        pv3.setXItem(s);
        pv3.setYItem(yStr_int3);


        HashMap<Integer, Integer> hmap3 = new HashMap<Integer, Integer>();

        for (int j = 0; j <= 6; j++) {
            hmap3.put(j, (int)(this.rateSeries.get(j) / this.rateStep));
        }
        pv3.setData(hmap3);


        PolyLineView pv4 = (PolyLineView)findViewById(R.id.correct_rate_plotview_net);
        if (pv4 == null)
            Log.e("StudyReportAct", "null!!!!");

        l1 = new ArrayList<String>();
        for (int j = 0; j <= 10; j++)
            l1.add((int)(this.rateStep * j) + "%");
        String[] yStr_int4 = (String[]) l1.toArray(new String[l1.size()]);

        pv4.setXItem(s);
        pv4.setYItem(yStr_int4);


        HashMap<Integer, Integer> hmap4 = new HashMap<Integer, Integer>();

        for (int j = 0; j <= 6; j++) {
            hmap4.put(j, (int)(this.rateNetSeries.get(j) / this.rateStep));
        }
        pv4.setData(hmap4);



    }



}
