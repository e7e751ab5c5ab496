/*
 * Draws four seven-day line charts for the current topic on one report screen. Two of the charts
 * come from LogQuestion rows created between the start of the day six days ago and now: the count
 * of questions answered per day, and the percent answered correctly. The other two, correctSeries
 * and rateNetSeries, are computed only from each date through the fixed tables monthWeights,
 * monthFactors, dayFactors and optionFactors, and they do not use the query. Each chart gets seven
 * x labels and eleven y labels, from 0 up to ten steps. Its points are each value divided by that
 * chart's step.
 */
package com.selsavik.cna.tab.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
    /**
     * Thirty-one entries, indexed by day of month minus one, so every day from 1 to 31 has a
     * factor.
     */
    public double[] dayFactors;
    /**
     * Paired with monthFactors to build rateNetSeries, and also indexed by day of month minus one.
     */
    public double[] optionFactors;
    /**
     * Keyed by yyyy-MM-dd for each of the last seven days, and seeded with 0 before the log rows
     * are counted.
     */
    public Map<String,    Integer> questionCountByDate =
            new HashMap<String, Integer>();
    /**
     * The largest daily question count; it stays 0 when no questions were logged.
     */
    public double maxDailyCount = 0;
    /**
     * One tenth of maxDailyCount, which is the gap between the count chart's y labels.
     */
    public double countStep = 0;
    /**
     * Indices 0 to 6, filled from questionCountByDate after it has been sorted.
     */
    public HashMap<Integer, Integer> countSeries;

    public Map<String,    Integer> correctCountByDate =
            new HashMap<String, Integer>();
    /**
     * Whole percent correct per day, and 0 for a day with no questions.
     */
    public Map<String,    Integer> correctRateByDate =
            new HashMap<String, Integer>();
    public double maxCorrect = 0;
    public double correctStep = 0;
    /**
     * Values from the month and day tables, indexed 0 to 6 by the day offset plus six.
     */
    public HashMap<Integer, Integer> correctSeries;
    public double rateStep = 0;
    public HashMap<Integer, Integer> rateSeries;

    /**
     * Whole percents from monthFactors and optionFactors, indexed like correctSeries.
     */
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


        // Offsets -6 to 0 cover the last seven days ending today, and i + 6 maps them to 0 to 6.
        // For example, 5 March gives month 3 and day 5, so 430 * 0.86 = 369.8 is stored as 369,
        // and 0.93 * 0.86 * 100 = 79.98 is stored as 79.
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
        // One tenth of the largest table value, so ten steps reach that value.
        this.correctStep = this.maxCorrect / 10;
        for (int i = -6; i <= 0; i ++) {
            // Every day in the window starts at zero, so a day with no answers still gets a point
            // and get() below finds a value for each seeded date.
            String qDate = new SimpleDateFormat("yyyy-MM-dd").format(AppUtils.getDateOffset(i));
            this.questionCountByDate.put(qDate, 0);
            this.correctCountByDate.put(qDate, 0);
        }
        String endTime =    AppUtils.getCurrentDateTime();               //今天
        String startTime =    new SimpleDateFormat("yyyy-MM-dd").format(AppUtils.getDateOffset(-6)) + " 00:00:00";  //一星期前
        // The window runs from midnight six days ago to the current time, matching the seven
        // seeded dates; both bounds are compared as strings against s11_CreateDate.
        String sql = "select * from LogQuestion where " + ExamConfig.examFilter;
        sql += "  AND s11_CreateDate >= '" + startTime;
        sql += "'  AND s11_CreateDate <= '" + endTime +"'";

        this.dbAccessor = new DatabaseAccessor(this, 7);
        this.questions  = this.dbAccessor.queryLogQuestions(sql);
        this.dbAccessor.close();


        for (int i = 0; i < this.questions.size(); i ++) {
            LogQuestionModel question = this.questions.get(i);
            // The day key comes from AppUtils.formatDate and has to match one of the seeded dates
            // for the unboxing below to succeed.
            String qDate = AppUtils.formatDate(question.getS11_CreateDate());
            int questionCount = this.questionCountByDate.get(qDate);

            questionCount ++;
            this.questionCountByDate.put(qDate, questionCount) ;

            // A row counts as correct when AppUtils.isSameCharacters accepts the chosen option
            // string and the correct option string.
            if (AppUtils.isSameCharacters(question.getS6_MyOption(), question.getS13_CorrectOption())) {
                int correctCount = this.correctCountByDate.get(qDate);
                correctCount ++;
                this.correctCountByDate.put(qDate, correctCount);
            }
        }

        // For example, 3 correct out of 4 gives 0.75, stored as 75; a day with no questions is
        // stored as 0 without dividing.
        for (Map.Entry<String, Integer>  qc : this.questionCountByDate.entrySet()) {
            if (qc.getValue() == 0) {
                this.correctRateByDate.put(qc.getKey(), 0);
                continue;
            }
            double rate = this.correctCountByDate.get(qc.getKey());
            rate /= qc.getValue();
            this.correctRateByDate.put(qc.getKey(), (int)(rate * 100));

            // Days with no questions skip this step, which leaves the maximum unchanged because it
            // starts at 0.
            if (this.maxDailyCount < qc.getValue())
                this.maxDailyCount = qc.getValue();

        }

        int i = 0;
        // The map is read in the order returned by AppUtils.sortByKey; with yyyy-MM-dd keys,
        // ordering by key is the same as ordering by date.
        this.questionCountByDate = AppUtils.sortByKey(this.questionCountByDate);
        for (Map.Entry<String, Integer>  qc : this.questionCountByDate.entrySet()) {
            this.countSeries.put(i, qc.getValue());
            i ++;
        }
        // For example, a busiest day of 20 gives a step of 2.0 and y labels 0, 2, … 20, and a day
        // with 7 questions plots at 7 / 2.0 = 3.5, truncated to 3.
        this.countStep = this.maxDailyCount / 10;


        i = 0;
        this.correctRateByDate = AppUtils.sortByKey(this.correctRateByDate);
        for (Map.Entry<String, Integer> cr : this.correctRateByDate.entrySet()) {
            this.rateSeries.put(i, cr.getValue());
            i ++;
        }
        // The percent charts use a fixed step of 10, so their labels run from 0% to 100% and a
        // rate of 75 plots at 7.
        this.rateStep = 100.0 / 10;



        // Seven x labels, one for each day of the window.
        String[] xLabels = {"1", "2", "3", "4", "5", "6", "7"};
        PolyLineView pv = (PolyLineView)findViewById(R.id.quest_stats_plotview);
        if (pv == null)
            Log.e("StudyReportAct", "null!!!!");

        pv.setLineColor(Color.parseColor("#7be114"));

        List<String> yLabelList = new ArrayList<String>();
        for (int j = 0; j <= 10; j++)
            yLabelList.add((int)(this.countStep * j) + "");
        String[] countLabels = yLabelList.toArray(new String[yLabelList.size()]);

        pv.setXItem(xLabels);
        pv.setYItem(countLabels);


        HashMap<Integer, Integer> countPoints = new HashMap<Integer, Integer>();

        for (int j = 0; j <= 6; j++) {
            // Points are expressed in steps and truncated to whole numbers, on the same scale as
            // the eleven y labels.
            countPoints.put(j, (int)(this.countSeries.get(j) / this.countStep));
        }
        pv.setData(countPoints);


        PolyLineView pv2 = (PolyLineView)findViewById(R.id.quest_stats_plotview_net);
        if (pv2 == null)
            Log.e("StudyReportAct", "null!!!!");

        yLabelList = new ArrayList<String>();
        for (int j = 0; j <= 10; j++)
            yLabelList.add((int)(this.correctStep * j) + "");
        String[] correctLabels = yLabelList.toArray(new String[yLabelList.size()]);

        pv2.setXItem(xLabels);
        pv2.setYItem(correctLabels);


        HashMap<Integer, Integer> correctPoints = new HashMap<Integer, Integer>();

        for (int j = 0; j <= 6; j++) {
            // The table-based series is scaled the same way, by correctStep.
            correctPoints.put(j, (int)(this.correctSeries.get(j) / this.correctStep));
        }
        pv2.setData(correctPoints);




        PolyLineView pv3 = (PolyLineView)findViewById(R.id.correct_rate_plotview);
        if (pv3 == null)
            Log.e("StudyReportAct", "null!!!!");
        pv3.setLineColor(Color.parseColor("#7be114"));

        yLabelList = new ArrayList<String>();
        for (int j = 0; j <= 10; j++)
            yLabelList.add((int)(this.rateStep * j) + "%");
        String[] rateLabels = yLabelList.toArray(new String[yLabelList.size()]);

        pv3.setXItem(xLabels);
        pv3.setYItem(rateLabels);


        HashMap<Integer, Integer> ratePoints = new HashMap<Integer, Integer>();

        for (int j = 0; j <= 6; j++) {
            // A daily percent divided by 10, so 79 percent plots at 7.
            ratePoints.put(j, (int)(this.rateSeries.get(j) / this.rateStep));
        }
        pv3.setData(ratePoints);


        PolyLineView pv4 = (PolyLineView)findViewById(R.id.correct_rate_plotview_net);
        if (pv4 == null)
            Log.e("StudyReportAct", "null!!!!");

        yLabelList = new ArrayList<String>();
        for (int j = 0; j <= 10; j++)
            yLabelList.add((int)(this.rateStep * j) + "%");
        String[] rateNetLabels = yLabelList.toArray(new String[yLabelList.size()]);

        pv4.setXItem(xLabels);
        pv4.setYItem(rateNetLabels);


        HashMap<Integer, Integer> rateNetPoints = new HashMap<Integer, Integer>();

        for (int j = 0; j <= 6; j++) {
            // rateNetSeries is plotted on the same 0% to 100% scale as the measured rate.
            rateNetPoints.put(j, (int)(this.rateNetSeries.get(j) / this.rateStep));
        }
        pv4.setData(rateNetPoints);



    }



}
