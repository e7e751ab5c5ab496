/*
 * Record linking a question ID to an exam code and a sub-exam code, with a creation timestamp and
 * an integer practiced flag that starts at 0. Values live in public fields mirrored by getters and
 * setters. The no-argument constructor stamps the current date-time through AppUtils. The
 * six-argument constructor copies every argument unchanged, including the date.
 */
package com.selsavik.cna.models.tbmodel;

import app.util.AppUtils;

public class CollectModel {

    /**
     * 主键
     */
    public int s1_Id = 0;

    /**
     * 考试代码
     */
    public String s2_ExamCode = "";

    /**
     * 子考试代码
     */
    public String s3_SubExamCode = "";

    /**
     * 题目ID
     */
    public int s4_QuestionId = 0;

    /**
     * 创建日期
     */
    public String s5_CreateDate;

    /**
     * 练习标志
     */
    public int s6_HasPracticed = 0;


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

    public int getS4_QuestionId() {
        return s4_QuestionId;
    }

    public void setS4_QuestionId(int s4_QuestionId) {
        this.s4_QuestionId = s4_QuestionId;
    }

    public String getS5_CreateDate() {
        return s5_CreateDate;
    }

    public void setS5_CreateDate(String s5_CreateDate) {
        this.s5_CreateDate = s5_CreateDate;
    }

    public int getS6_HasPracticed() {
        return s6_HasPracticed;
    }

    public void setS6_HasPracticed(int s6_HasPracticed) {
        this.s6_HasPracticed = s6_HasPracticed;
    }

    /**
     * Empty when either the exam code or the sub-exam code is the empty string. The question ID is
     * not checked, so a record with question ID 0 and both codes set is not empty.
     */
    public boolean isEmpty() {
        return "".equals(s2_ExamCode) || "".equals(s3_SubExamCode);
    }

    /**
     * Only the creation date is filled here. The codes stay empty, so isEmpty is true until both
     * codes are set.
     */
    public CollectModel(){
        s5_CreateDate = AppUtils.getCurrentDateTime();
    }

    /**
     * Every argument, including the date, is stored without checks, so a null date here stays
     * null.
     */
    public CollectModel(int s1_Id, String s2_ExamCode, String s3_SubExamCode, int s4_QuestionId, String s5_CreateDate, int s6_HasPracticed) {
        this.s1_Id = s1_Id;
        this.s2_ExamCode = s2_ExamCode;
        this.s3_SubExamCode = s3_SubExamCode;
        this.s4_QuestionId = s4_QuestionId;
        this.s5_CreateDate = s5_CreateDate;
        this.s6_HasPracticed = s6_HasPracticed;
    }

    @Override
    public String toString() {
        return "CollectModel{" +
                "s1_Id=" + s1_Id +
                ", s2_ExamCode='" + s2_ExamCode + '\'' +
                ", s3_SubExamCode='" + s3_SubExamCode + '\'' +
                ", s4_QuestionId=" + s4_QuestionId +
                ", s5_CreateDate='" + s5_CreateDate + '\'' +
                ", s6_HasPracticed=" + s6_HasPracticed +
                '}';
    }
}
