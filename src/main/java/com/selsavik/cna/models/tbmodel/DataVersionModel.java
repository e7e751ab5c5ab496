/*
 * Describes one data entry by a flag, a file name and a sequence number, scoped to an exam code,
 * sub-exam code, exam period and paper type code. Unlike the records around it, it has no numeric
 * key and no timestamp. Two fields start with an upper-case letter, so their setters assign
 * without this. Emptiness is judged only by the exam and sub-exam codes.
 */
package com.selsavik.cna.models.tbmodel;

public class DataVersionModel {

    /**
     * 数据标志
     */
    public String DataFlag = "";

    /**
     * 数据文件
     */
    public String dataFile = "";

    /**
     * 顺序
     */
    public int DataSequence = 0;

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


    public String getDataFile() {
        return dataFile;
    }

    public void setDataFile(String dataFile) {
        this.dataFile = dataFile;
    }

    public String getDataFlag() {
        return DataFlag;
    }

    /**
     * The parameter dataFlag differs from the field DataFlag only in case, so this bare assignment
     * targets the field. Renaming either one to match the other would turn it into a
     * self-assignment that leaves the field unchanged.
     */
    public void setDataFlag(String dataFlag) {
        DataFlag = dataFlag;
    }

    public int getDataSequence() {
        return DataSequence;
    }

    /**
     * Like setDataFlag, this relies on the parameter dataSequence differing from the field
     * DataSequence only by its first letter.
     */
    public void setDataSequence(int dataSequence) {
        DataSequence = dataSequence;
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

    public String getS5_ExamPaperTypeCode() {
        return s5_ExamPaperTypeCode;
    }

    public void setS5_ExamPaperTypeCode(String s5_ExamPaperTypeCode) {
        this.s5_ExamPaperTypeCode = s5_ExamPaperTypeCode;
    }

    /**
     * All strings stay empty and the sequence stays 0, so isEmpty returns true.
     */
    public DataVersionModel(){

    }

    /**
     * The bare assignments to DataFlag and DataSequence work for the same case-difference reason
     * as in the setters.
     */
    public DataVersionModel(String dataFlag, String dataFile, int dataSequence, String s2_ExamCode, String s3_SubExamCode, String s4_ExamPeriod, String s5_ExamPaperTypeCode) {
        DataFlag = dataFlag;
        this.dataFile = dataFile;
        DataSequence = dataSequence;
        this.s2_ExamCode = s2_ExamCode;
        this.s3_SubExamCode = s3_SubExamCode;
        this.s4_ExamPeriod = s4_ExamPeriod;
        this.s5_ExamPaperTypeCode = s5_ExamPaperTypeCode;
    }

    @Override
    public String toString() {
        return "DataVersionModel{" +
                "DataFlag='" + DataFlag + '\'' +
                ", dataFile='" + dataFile + '\'' +
                ", DataSequence=" + DataSequence +
                ", s2_ExamCode='" + s2_ExamCode + '\'' +
                ", s3_SubExamCode='" + s3_SubExamCode + '\'' +
                ", s4_ExamPeriod='" + s4_ExamPeriod + '\'' +
                ", s5_ExamPaperTypeCode='" + s5_ExamPaperTypeCode + '\'' +
                '}';
    }

    /**
     * A record with a file and flag set but an empty sub-exam code still counts as empty; null
     * codes do not.
     */
    public boolean isEmpty() {
        return "".equals(s2_ExamCode) || "".equals(s3_SubExamCode);
    }
}
