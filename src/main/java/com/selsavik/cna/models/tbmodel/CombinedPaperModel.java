/*
 * Record placing one question inside a paper identified by exam code, sub-exam code, exam period
 * and paper type code. It also carries a paper sequence number, a creation timestamp and an
 * integer practiced flag. State is held in public fields, each also reachable through a getter and
 * setter. The no-argument constructor sets the creation date to the current date-time from
 * AppUtils. The nine-argument constructor copies every value in the same order as the numbered
 * field prefixes.
 */
package com.selsavik.cna.models.tbmodel;

import app.util.AppUtils;

public class CombinedPaperModel {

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
     * 考试期次
     */
    public String s4_ExamPeriod = "";

    /**
     * The exam-period accessors sit among the field declarations but work the same way as the
     * other getters and setters.
     */
    public String getS4_ExamPeriod() {
        return s4_ExamPeriod;
    }

    public void setS4_ExamPeriod(String s4_ExamPeriod) {
        this.s4_ExamPeriod = s4_ExamPeriod;
    }

    /**
     * 试卷类型Code
     */
    public String s5_ExamPaperTypeCode = "";

    /**
     * 题目ID
     */
    public int s6_QuestionId = 0;

    /**
     * 创建日期
     */
    public String s7_CreateDate;

    /**
     * 练习标志
     */
    public int s8_HasPracticed = 0;

    /**
     * 试卷顺序编号
     */
    public int s9_PaperSN = 0;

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

    public String getS5_ExamPaperTypeCode() {
        return s5_ExamPaperTypeCode;
    }

    public void setS5_ExamPaperTypeCode(String s5_ExamPaperTypeCode) {
        this.s5_ExamPaperTypeCode = s5_ExamPaperTypeCode;
    }

    public int getS6_QuestionId() {
        return s6_QuestionId;
    }

    public void setS6_QuestionId(int s6_QuestionId) {
        this.s6_QuestionId = s6_QuestionId;
    }

    public String getS7_CreateDate() {
        return s7_CreateDate;
    }

    public void setS7_CreateDate(String s7_CreateDate) {
        this.s7_CreateDate = s7_CreateDate;
    }

    public int getS8_HasPracticed() {
        return s8_HasPracticed;
    }

    public void setS8_HasPracticed(int s8_HasPracticed) {
        this.s8_HasPracticed = s8_HasPracticed;
    }

    public int getS9_PaperSN() {
        return s9_PaperSN;
    }

    public void setS9_PaperSN(int s9_PaperSN) {
        this.s9_PaperSN = s9_PaperSN;
    }

    /**
     * Only the exam and sub-exam codes are checked. An empty exam period or paper type code still
     * leaves the record non-empty, for example exam "A", sub-exam "B" and period "" gives false.
     */
    public boolean isEmpty() {
        return "".equals(s2_ExamCode) || "".equals(s3_SubExamCode);
    }

    /**
     * Only s7_CreateDate is filled. The codes stay empty, so isEmpty is true until both codes are
     * set.
     */
    public CombinedPaperModel(){
        s7_CreateDate = AppUtils.getCurrentDateTime();
    }

    /**
     * Arguments map one-to-one onto fields s1 to s9 with no checks, so a null date passed here is
     * kept as null.
     */
    public CombinedPaperModel(int s1_Id, String s2_ExamCode, String s3_SubExamCode, String s4_ExamPeriod, String s5_ExamPaperTypeCode, int s6_QuestionId, String s7_CreateDate, int s8_HasPracticed, int s9_PaperSN) {
        this.s1_Id = s1_Id;
        this.s2_ExamCode = s2_ExamCode;
        this.s3_SubExamCode = s3_SubExamCode;
        this.s4_ExamPeriod = s4_ExamPeriod;
        this.s5_ExamPaperTypeCode = s5_ExamPaperTypeCode;
        this.s6_QuestionId = s6_QuestionId;
        this.s7_CreateDate = s7_CreateDate;
        this.s8_HasPracticed = s8_HasPracticed;
        this.s9_PaperSN = s9_PaperSN;
    }

    /**
     * Numeric fields are printed without quotes and string fields inside single quotes, for
     * example s6_QuestionId=12 next to s4_ExamPeriod='x'.
     */
    @Override
    public String toString() {
        return "CombinedPaperModel{" +
                "s1_Id=" + s1_Id +
                ", s2_ExamCode='" + s2_ExamCode + '\'' +
                ", s3_SubExamCode='" + s3_SubExamCode + '\'' +
                ", s4_ExamPeriod='" + s4_ExamPeriod + '\'' +
                ", s5_ExamPaperTypeCode='" + s5_ExamPaperTypeCode + '\'' +
                ", s6_QuestionId=" + s6_QuestionId +
                ", s7_CreateDate='" + s7_CreateDate + '\'' +
                ", s8_HasPracticed=" + s8_HasPracticed +
                ", s9_PaperSN=" + s9_PaperSN +
                '}';
    }
}
