/*
 * Carries the id and four scope codes (exam, sub-exam, period, paper type) that identify a set of
 * questions. The fields are public and also have getters and setters. The no-argument constructor
 * leaves the id at 0 and the codes at "", and the five-argument one sets all five at once. isEmpty
 * requires only the exam and sub-exam codes, so a record can be usable while the period and
 * paper-type codes are still "".
 */
package com.selsavik.cna.models;

public class PartQuestModel {

    public    int    s1_Id=0;
    public    String s2_ExamCode="";
    public    String s3_SubExamCode="";
    public    String s4_ExamPeriod="";
    public    String s5_ExamPaperTypeCode="";

    public int getS1_Id() {
        return s1_Id;
    }

    public String getS2_ExamCode() {
        return s2_ExamCode;
    }

    public String getS3_SubExamCode() {
        return s3_SubExamCode;
    }

    public String getS4_ExamPeriod() {
        return s4_ExamPeriod;
    }

    public String getS5_ExamPaperTypeCode() {
        return s5_ExamPaperTypeCode;
    }

    /**
     * True if s2_ExamCode or s3_SubExamCode is "". With s2 "E1", s3 "S1" and s4 and s5 both "",
     * the result is false; s1_Id is never checked, so an id of 0 does not make the record empty. A
     * null code is not equal to "" and counts as present.
     */
    public boolean isEmpty() {

        return  ("".equals(s2_ExamCode) || "".equals(s3_SubExamCode)) ?true:false;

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

    public void setS4_ExamPeriod(String s4_ExamPeriod) {
        this.s4_ExamPeriod = s4_ExamPeriod;
    }

    public void setS5_ExamPaperTypeCode(String s5_ExamPaperTypeCode) {
        this.s5_ExamPaperTypeCode = s5_ExamPaperTypeCode;
    }

    @Override
    public String toString() {
        return "PartQuestModel{" +
                "s1_Id=" + s1_Id +
                ", s2_ExamCode='" + s2_ExamCode + '\'' +
                ", s3_SubExamCode='" + s3_SubExamCode + '\'' +
                ", s4_ExamPeriod='" + s4_ExamPeriod + '\'' +
                ", s5_ExamPaperTypeCode='" + s5_ExamPaperTypeCode + '\'' +
                '}';
    }

    /**
     * Each argument is stored as given in field order; passing null for a code bypasses the ""
     * defaults.
     */
    public PartQuestModel(int s1_Id, String s2_ExamCode, String s3_SubExamCode, String s4_ExamPeriod, String s5_ExamPaperTypeCode) {
        this.s1_Id = s1_Id;
        this.s2_ExamCode = s2_ExamCode;
        this.s3_SubExamCode = s3_SubExamCode;
        this.s4_ExamPeriod = s4_ExamPeriod;
        this.s5_ExamPaperTypeCode = s5_ExamPaperTypeCode;
    }

    public PartQuestModel() {
    }
}
