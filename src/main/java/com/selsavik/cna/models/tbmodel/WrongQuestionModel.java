/*
 * Records one exam/sub-exam code pair with an integer question id and an operation timestamp
 * string. The no-argument constructor leaves the codes as "" and the id as 0, but fills
 * s5_OperateDate from AppUtils.getCurrentDateTime() when the object is created, so a default
 * instance is empty yet dated. The full constructor takes every value, the date included, as
 * given.
 */
package com.selsavik.cna.models.tbmodel;

import app.util.AppUtils;

public class WrongQuestionModel {
    public int s1_Id;
    public String s2_ExamCode;
    public String s3_SubExamCode;
    public int s4_QuestionId;
    public String s5_OperateDate;

    public WrongQuestionModel() {
        this.s1_Id = 0;
        this.s2_ExamCode = "";
        this.s3_SubExamCode = "";
        this.s4_QuestionId = 0;
        this.s5_OperateDate = AppUtils.getCurrentDateTime();
    }

    public WrongQuestionModel(int s1_Id, String s2_ExamCode, String s3_SubExamCode, int s4_QuestionId, String s5_OperateDate) {
        this.s1_Id = s1_Id;
        this.s2_ExamCode = s2_ExamCode;
        this.s3_SubExamCode = s3_SubExamCode;
        this.s4_QuestionId = s4_QuestionId;
        this.s5_OperateDate = s5_OperateDate;
    }

    public int getS1_Id() {
        return s1_Id;
    }

    public String getS2_ExamCode() {
        return s2_ExamCode;
    }

    public String getS3_SubExamCode() {
        return s3_SubExamCode;
    }

    public int getS4_QuestionId() {
        return s4_QuestionId;
    }

    public String getS5_OperateDate() {
        return s5_OperateDate;
    }

    /**
     * Checks only the two codes, each against "" exactly: ("E1", "") is empty and ("E1", null) is
     * not. The question id and date never affect the result.
     */
    public boolean isEmpty() {
        return "".equals(s2_ExamCode) ||
               "".equals(s3_SubExamCode);
    }
    public void setS1_Id(int s1_Id) {
        this.s1_Id = s1_Id;
    }

    public void setS2_ExamCode(String s2_ExamCode) {
        this.s2_ExamCode = s2_ExamCode;
    }

    public void setS3_SubExamCode(String s3_SubExamCode) {
        this.s3_SubExamCode = s3_SubExamCode;
    }

    public void setS4_QuestionId(int s4_QuestionId) {
        this.s4_QuestionId = s4_QuestionId;
    }

    public void setS5_OperateDate(String s5_OperateDate) {
        this.s5_OperateDate = s5_OperateDate;
    }

    @Override
    public String toString() {
        // The id and question id print bare, and the string fields print in single quotes.
        return "WrongQuestionModel{" +
                "s1_Id=" + s1_Id +
                ", s2_ExamCode='" + s2_ExamCode + '\'' +
                ", s3_SubExamCode='" + s3_SubExamCode + '\'' +
                ", s4_QuestionId=" + s4_QuestionId +
                ", s5_OperateDate='" + s5_OperateDate + '\'' +
                '}';
    }
}
