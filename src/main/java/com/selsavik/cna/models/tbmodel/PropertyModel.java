/*
 * Holds one record of five values: an integer id, two code strings, and a key/value string pair,
 * each readable and writable both through the public fields and through the matching getters and
 * setters. The no-argument constructor sets every string to "" and the id to 0, so a fresh
 * instance reports isEmpty() as true until both codes are set.
 */
package com.selsavik.cna.models.tbmodel;

public class PropertyModel {
    public int s1_Id;
    public String s2_ExamCode;
    public String s3_SubExamCode;
    public String s4_propKey;
    public String s5_propValue;

    public PropertyModel() {
        this.s1_Id = 0;
        this.s2_ExamCode = "";
        this.s3_SubExamCode = "";
        this.s4_propKey = "";
        this.s5_propValue = "";
    }
    /**
     * Copies each argument as given, with no checks, so null values are stored as they are.
     */
    public PropertyModel(int s1_Id, String s2_ExamCode, String s3_SubExamCode, String s4_propKey, String s5_propValue) {
        this.s1_Id = s1_Id;
        this.s2_ExamCode = s2_ExamCode;
        this.s3_SubExamCode = s3_SubExamCode;
        this.s4_propKey = s4_propKey;
        this.s5_propValue = s5_propValue;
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

    public String getS4_propKey() {
        return s4_propKey;
    }

    public String getS5_propValue() {
        return s5_propValue;
    }

    /**
     * True when either code equals "" exactly. A null code does not count, since "".equals(null)
     * is false: codes ("A", "") give true, but ("A", null) give false.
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

    public void setS4_propKey(String s4_propKey) {
        this.s4_propKey = s4_propKey;
    }

    public void setS5_propValue(String s5_propValue) {
        this.s5_propValue = s5_propValue;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and the id is printed bare, so a null string prints
        // as 'null'.
        return "PropertyModel{" +
                "s1_Id=" + s1_Id +
                ", s2_ExamCode='" + s2_ExamCode + '\'' +
                ", s3_SubExamCode='" + s3_SubExamCode + '\'' +
                ", s4_propKey='" + s4_propKey + '\'' +
                ", s5_propValue='" + s5_propValue + '\'' +
                '}';
    }
}
