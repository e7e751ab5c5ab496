package com.selsavik.cna.models.tbmodel;

import app.util.AppUtils;

public class LogTopicModel {
    public int s1_Id;
    public String s2_ExamCode ;
    public String s3_SubExamCode ;
    public String s4_TopicCode;
    public String s5_CreateDate;

    /**
     * A blank object is empty under isEmpty, since both exam codes start as "".
     */
    public LogTopicModel() {
        s1_Id = 0;
        s2_ExamCode = "";
        s3_SubExamCode = "";
        s4_TopicCode = "";
        s5_CreateDate = AppUtils.getCurrentDateTime();
    }

    public LogTopicModel(int s1_Id, String s2_ExamCode, String s3_SubExamCode, String s4_TopicCode, String s5_CreateDate) {
        this.s1_Id = s1_Id;
        this.s2_ExamCode = s2_ExamCode;
        this.s3_SubExamCode = s3_SubExamCode;
        this.s4_TopicCode = s4_TopicCode;
        this.s5_CreateDate = s5_CreateDate;
    }

    public int getS1_Id() {
        return s1_Id;
    }

    public void setS1_Id(int s1_Id) {
        this.s1_Id = s1_Id;
    }

    public String getS2_ExamCode() {
        return s2_ExamCode;
    }

    public void setS2_ExamCode(String s2_ExamCode) {
        this.s2_ExamCode = s2_ExamCode;
    }

    public String getS3_SubExamCode() {
        return s3_SubExamCode;
    }

    public void setS3_SubExamCode(String s3_SubExamCode) {
        this.s3_SubExamCode = s3_SubExamCode;
    }

    public String getS4_TopicCode() {
        return s4_TopicCode;
    }

    public void setS4_TopicCode(String s4_TopicCode) {
        this.s4_TopicCode = s4_TopicCode;
    }

    public String getS5_CreateDate() {
        return s5_CreateDate;
    }

    public void setS5_CreateDate(String s5_CreateDate) {
        this.s5_CreateDate = s5_CreateDate;
    }
    /**
     * The topic code is not tested, so exam "A" and sub exam "B" with topic "" is not empty; null
     * codes also count as not empty because "".equals(null) is false.
     */
    public boolean isEmpty() {
        if ("".equals(s2_ExamCode) || "".equals(s3_SubExamCode) )
            return true;
        else
            return false;
    }

    @Override
    public String toString() {
        return "LogTopicModel{" +
                "s1_Id=" + s1_Id +
                ", s2_ExamCode='" + s2_ExamCode + '\'' +
                ", s3_SubExamCode='" + s3_SubExamCode + '\'' +
                ", s4_TopicCode='" + s4_TopicCode + '\'' +
                ", s5_CreateDate='" + s5_CreateDate + '\'' +
                '}';
    }
}
