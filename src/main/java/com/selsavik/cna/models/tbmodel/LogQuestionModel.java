package com.selsavik.cna.models.tbmodel;

import app.util.AppUtils;

public class LogQuestionModel {
    public int     s1_Id;
    public String  s2_ExamCode;
    public String  s3_SubExamCode;
    public String  s4_TopicCode;
    public int     s5_QuestionId     ;
    /**
     * s6_MyOption and s13_CorrectOption are both free strings with no shared format enforced here,
     * so any comparison between them is left to callers.
     */
    public String  s6_MyOption;
    public int     s7_TopicRecordId;
    public int     s8_SectionNum;
    public int     s9_PaperSN;
    public String  s10_DoQuestMode;
    public String  s11_CreateDate;
    public String  s12_EndTime ;
    public String  s13_CorrectOption;
    /**
     * s14_NumOfTotalQuests and s15_TotalQuests are independent ints, each defaulting to 0; nothing
     * here keeps them consistent with each other or with s5_QuestionId.
     */
    public int     s14_NumOfTotalQuests;
    public int     s15_TotalQuests;
    public String  s16_ExamPeriod;
    public String  s17_ExamPaperTypeCode;

    /**
     * s11_CreateDate is the only default that is not fixed: AppUtils.getCurrentDateTime() is read
     * at construction, while s12_EndTime starts as "", so a fresh object has a create stamp but no
     * end stamp until a caller sets one.
     */
    public LogQuestionModel() {             // for initialization of obj
        this.s1_Id = 0;
        this.s2_ExamCode = "";
        this.s3_SubExamCode = "";
        this.s4_TopicCode = "";
        this.s5_QuestionId = 0;
        this.s6_MyOption = "";
        this.s7_TopicRecordId = 0;
        this.s8_SectionNum = 0;
        this.s9_PaperSN = 0;
        this.s10_DoQuestMode = "";
        this.s11_CreateDate = AppUtils.getCurrentDateTime();
        this.s12_EndTime = "";
        this.s13_CorrectOption = "";
        this.s14_NumOfTotalQuests = 0;
        this.s15_TotalQuests = 0;
        this.s16_ExamPeriod = "";
        this.s17_ExamPaperTypeCode = "";
    }

    /**
     * Ten parameters are Strings and seven are ints, so two neighbours of the same type can be
     * swapped without a compile error; values, nulls included, are stored exactly as passed.
     */
    public LogQuestionModel(int s1_Id, String s2_ExamCode, String s3_SubExamCode, String s4_TopicCode, int s5_QuestionId, String s6_MyOption, int s7_TopicRecordId, int s8_SectionNum, int s9_PaperSN, String s10_DoQuestMode, String s11_CreateDate, String s12_EndTime, String s13_CorrectOption, int s14_NumOfTotalQuests, int s15_TotalQuests, String s16_ExamPeriod, String s17_ExamPaperTypeCode) {
        this.s1_Id = s1_Id;
        this.s2_ExamCode = s2_ExamCode;
        this.s3_SubExamCode = s3_SubExamCode;
        this.s4_TopicCode = s4_TopicCode;
        this.s5_QuestionId = s5_QuestionId;
        this.s6_MyOption = s6_MyOption;
        this.s7_TopicRecordId = s7_TopicRecordId;
        this.s8_SectionNum = s8_SectionNum;
        this.s9_PaperSN = s9_PaperSN;
        this.s10_DoQuestMode = s10_DoQuestMode;
        this.s11_CreateDate = s11_CreateDate;
        this.s12_EndTime = s12_EndTime;
        this.s13_CorrectOption = s13_CorrectOption;
        this.s14_NumOfTotalQuests = s14_NumOfTotalQuests;
        this.s15_TotalQuests = s15_TotalQuests;
        this.s16_ExamPeriod = s16_ExamPeriod;
        this.s17_ExamPaperTypeCode = s17_ExamPaperTypeCode;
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

    public int getS5_QuestionId() {
        return s5_QuestionId;
    }

    public void setS5_QuestionId(int s5_QuestionId) {
        this.s5_QuestionId = s5_QuestionId;
    }

    public String getS6_MyOption() {
        return s6_MyOption;
    }

    public void setS6_MyOption(String s6_MyOption) {
        this.s6_MyOption = s6_MyOption;
    }

    public int getS7_TopicRecordId() {
        return s7_TopicRecordId;
    }

    public void setS7_TopicRecordId(int s7_TopicRecordId) {
        this.s7_TopicRecordId = s7_TopicRecordId;
    }

    public int getS8_SectionNum() {
        return s8_SectionNum;
    }

    public void setS8_SectionNum(int s8_SectionNum) {
        this.s8_SectionNum = s8_SectionNum;
    }

    public int getS9_PaperSN() {
        return s9_PaperSN;
    }

    public void setS9_PaperSN(int s9_PaperSN) {
        this.s9_PaperSN = s9_PaperSN;
    }

    public String getS10_DoQuestMode() {
        return s10_DoQuestMode;
    }

    public void setS10_DoQuestMode(String s10_DoQuestMode) {
        this.s10_DoQuestMode = s10_DoQuestMode;
    }

    public String getS11_CreateDate() {
        return s11_CreateDate;
    }

    public void setS11_CreateDate(String s11_CreateDate) {
        this.s11_CreateDate = s11_CreateDate;
    }

    public String getS12_EndTime() {
        return s12_EndTime;
    }

    public void setS12_EndTime(String s12_EndTime) {
        this.s12_EndTime = s12_EndTime;
    }

    public String getS13_CorrectOption() {
        return s13_CorrectOption;
    }

    public void setS13_CorrectOption(String s13_CorrectOption) {
        this.s13_CorrectOption = s13_CorrectOption;
    }

    public int getS14_NumOfTotalQuests() {
        return s14_NumOfTotalQuests;
    }

    public void setS14_NumOfTotalQuests(int s14_NumOfTotalQuests) {
        this.s14_NumOfTotalQuests = s14_NumOfTotalQuests;
    }

    public int getS15_TotalQuests() {
        return s15_TotalQuests;
    }

    public void setS15_TotalQuests(int s15_TotalQuests) {
        this.s15_TotalQuests = s15_TotalQuests;
    }

    public String getS16_ExamPeriod() {
        return s16_ExamPeriod;
    }

    public void setS16_ExamPeriod(String s16_ExamPeriod) {
        this.s16_ExamPeriod = s16_ExamPeriod;
    }

    public String getS17_ExamPaperTypeCode() {
        return s17_ExamPaperTypeCode;
    }

    public void setS17_ExamPaperTypeCode(String s17_ExamPaperTypeCode) {
        this.s17_ExamPaperTypeCode = s17_ExamPaperTypeCode;
    }
    /**
     * True when the exam or sub exam code is exactly ""; topic code, question id and options play
     * no part, so an entry with exam "A", sub exam "B" and an empty topic code is not empty, and
     * null codes also give false.
     */
    public boolean isEmpty() {
        if ("".equals(s2_ExamCode) || "".equals(s3_SubExamCode) )
            return true;
        else
            return false;
    }

    /**
     * Fields print in declaration order with strings single-quoted; a null string prints as null.
     */
    @Override
    public String toString() {
        return "LogQuestionModel{" +
                "s1_Id=" + s1_Id +
                ", s2_ExamCode='" + s2_ExamCode + '\'' +
                ", s3_SubExamCode='" + s3_SubExamCode + '\'' +
                ", s4_TopicCode='" + s4_TopicCode + '\'' +
                ", s5_QuestionId=" + s5_QuestionId +
                ", s6_MyOption='" + s6_MyOption + '\'' +
                ", s7_TopicRecordId=" + s7_TopicRecordId +
                ", s8_SectionNum=" + s8_SectionNum +
                ", s9_PaperSN=" + s9_PaperSN +
                ", s10_DoQuestMode='" + s10_DoQuestMode + '\'' +
                ", s11_CreateDate='" + s11_CreateDate + '\'' +
                ", s12_EndTime='" + s12_EndTime + '\'' +
                ", s13_CorrectOption='" + s13_CorrectOption + '\'' +
                ", s14_NumOfTotalQuests=" + s14_NumOfTotalQuests +
                ", s15_TotalQuests=" + s15_TotalQuests +
                ", s16_ExamPeriod='" + s16_ExamPeriod + '\'' +
                ", s17_ExamPaperTypeCode='" + s17_ExamPaperTypeCode + '\'' +
                '}';
    }
}
