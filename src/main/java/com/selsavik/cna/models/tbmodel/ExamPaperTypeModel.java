/*
 * Record naming a paper type by code and name within an exam code, under an integer key. Field
 * prefixes skip s3, so s4_typeCode and s5_typeName follow s2_ExamCode directly.
 */
package com.selsavik.cna.models.tbmodel;

public class ExamPaperTypeModel {

    /**
     * 主键
     */
    public int s1_Id = 0;

    /**
     * 考试代码
     */
    public String s2_ExamCode = "";

    /**
     * 试卷类型Code
     */
    public String s4_typeCode = "";

    /**
     * 试卷类型名称
     */
    public String s5_typeName = "";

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

    public String getS4_typeCode() {
        return s4_typeCode;
    }

    public void setS4_typeCode(String s4_typeCode) {
        this.s4_typeCode = s4_typeCode;
    }

    public String getS5_typeName() {
        return s5_typeName;
    }

    public void setS5_typeName(String s5_typeName) {
        this.s5_typeName = s5_typeName;
    }

    /**
     * Only the exam code is checked, so a record with an empty type code and type name but a set
     * exam code is not empty.
     */
    public boolean isEmpty() {
        return "".equals(s2_ExamCode);
    }

    public ExamPaperTypeModel(){

    }

    /**
     * Arguments go straight into the fields in declaration order, with no checks.
     */
    public ExamPaperTypeModel(int s1_Id, String s2_ExamCode, String s4_typeCode, String s5_typeName) {
        this.s1_Id = s1_Id;
        this.s2_ExamCode = s2_ExamCode;
        this.s4_typeCode = s4_typeCode;
        this.s5_typeName = s5_typeName;
    }

    @Override
    public String toString() {
        return "ExamPaperTypeModel{" +
                "s1_Id=" + s1_Id +
                ", s2_ExamCode='" + s2_ExamCode + '\'' +
                ", s4_typeCode='" + s4_typeCode + '\'' +
                ", s5_typeName='" + s5_typeName + '\'' +
                '}';
    }
}
