/*
 * Record pairing an exam code and name with a sub-exam code and name under an integer key. All
 * values are kept in public fields with matching getters and setters. Its emptiness check is
 * stricter than in the records around it, because all four strings must be non-empty.
 */
package com.selsavik.cna.models.tbmodel;

public class ExamModel {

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
     * 考试名字
     */
    public String s4_ExamName = "";

    /**
     * 子考试名字
     */
    public String s5_SubExamName = "";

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

    public String getS4_ExamName() {
        return s4_ExamName;
    }

    public void setS4_ExamName(String s4_ExamName) {
        this.s4_ExamName = s4_ExamName;
    }

    public String getS5_SubExamName() {
        return s5_SubExamName;
    }

    public void setS5_SubExamName(String s5_SubExamName) {
        this.s5_SubExamName = s5_SubExamName;
    }

    /**
     * Empty if any of the four strings equals "". For example, both codes and the exam name set
     * but a sub-exam name of "" gives true. The key s1_Id is never checked.
     */
    public boolean isEmpty() {
        return "".equals(s2_ExamCode) || "".equals(s3_SubExamCode)
                || "".equals(s4_ExamName) || "".equals(s5_SubExamName);
    }

    /**
     * Leaves all strings empty, so isEmpty is true until each of them is set.
     */
    public ExamModel(){

    }

    public ExamModel(int s1_Id, String s2_ExamCode, String s3_SubExamCode, String s4_ExamName, String s5_SubExamName) {
        this.s1_Id = s1_Id;
        this.s2_ExamCode = s2_ExamCode;
        this.s3_SubExamCode = s3_SubExamCode;
        this.s4_ExamName = s4_ExamName;
        this.s5_SubExamName = s5_SubExamName;
    }

    @Override
    public String toString() {
        return "ExamModel{" +
                "s1_Id=" + s1_Id +
                ", s2_ExamCode='" + s2_ExamCode + '\'' +
                ", s3_SubExamCode='" + s3_SubExamCode + '\'' +
                ", s4_ExamName='" + s4_ExamName + '\'' +
                ", s5_SubExamName='" + s5_SubExamName + '\'' +
                '}';
    }
}
