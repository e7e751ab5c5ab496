/*
 * Row-style record for one section in a hierarchy scoped by an exam code and a sub-exam code. Each
 * entry carries its own section number, its parent's section number, a name and an integer lock
 * flag. Fields are public and are also reachable through getters and setters, so either path
 * changes the same state. Emptiness depends only on the two codes; the section numbers, name and
 * lock are ignored by that check.
 */
package com.selsavik.cna.models.tbmodel;

public class CatalogModel {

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
     * 章节编号
     */
    public int s4_SectionNum = 0;

    /**
     * 父章节编号
     */
    public int s5_ParentSectionNum = 0;

    /**
     * 章节名
     */
    public String s6_SectionName = "";

    /**
     * 锁标志
     */
    public int s7_Lock = 0;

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

    public int getS4_SectionNum() {
        return s4_SectionNum;
    }

    public void setS4_SectionNum(int s4_SectionNum) {
        this.s4_SectionNum = s4_SectionNum;
    }

    public int getS5_ParentSectionNum() {
        return s5_ParentSectionNum;
    }

    public void setS5_ParentSectionNum(int s5_ParentSectionNum) {
        this.s5_ParentSectionNum = s5_ParentSectionNum;
    }

    public String getS6_SectionName() {
        return s6_SectionName;
    }

    public void setS6_SectionName(String s6_SectionName) {
        this.s6_SectionName = s6_SectionName;
    }

    public int getS7_Lock() {
        return s7_Lock;
    }

    public void setS7_Lock(int s7_Lock) {
        this.s7_Lock = s7_Lock;
    }

    /**
     * Reports empty when either code is the empty string. For example, exam code "A" with sub-exam
     * code "" is empty. Null codes do not count as empty, because "".equals(null) is false.
     */
    public boolean isEmpty() {
        return "".equals(s2_ExamCode) || "".equals(s3_SubExamCode);
    }

    /**
     * Leaves every field at its declared default: zero for the numbers and empty strings for the
     * codes and name. As a result isEmpty returns true until both codes are set.
     */
    public CatalogModel(){

    }

    public CatalogModel(int s1_Id, String s2_ExamCode, String s3_SubExamCode, int s4_SectionNum, int s5_ParentSectionNum, String s6_SectionName, int s7_Lock) {
        this.s1_Id = s1_Id;
        this.s2_ExamCode = s2_ExamCode;
        this.s3_SubExamCode = s3_SubExamCode;
        this.s4_SectionNum = s4_SectionNum;
        this.s5_ParentSectionNum = s5_ParentSectionNum;
        this.s6_SectionName = s6_SectionName;
        this.s7_Lock = s7_Lock;
    }

    /**
     * The lock value is wrapped in single quotes like the string fields, for example s7_Lock='1',
     * even though it is an int.
     */
    @Override
    public String toString() {
        return "CatalogModel{" +
                "s1_Id=" + s1_Id +
                ", s2_ExamCode='" + s2_ExamCode + '\'' +
                ", s3_SubExamCode='" + s3_SubExamCode + '\'' +
                ", s4_SectionNum=" + s4_SectionNum +
                ", s5_ParentSectionNum=" + s5_ParentSectionNum +
                ", s6_SectionName='" + s6_SectionName + '\'' +
                ", s7_Lock='" + s7_Lock + '\'' +
                '}';
    }
}
