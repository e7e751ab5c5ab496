/*
 * Record with an integer key, an exam code and a creation timestamp string. Each value is a public
 * field and is also reachable through a getter and setter, so both paths change the same state.
 * The no-argument constructor stamps the current date-time from AppUtils, while the three-argument
 * constructor stores all three values as given.
 */
package com.selsavik.cna.models.tbmodel;

import app.util.AppUtils;

public class BookInModel {

    /**
     * 主键
     */
    public int s1_Id = 0;

    public String s2_ExamCode = "";

    public String s3_CreateDate;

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

    public String getS3_CreateDate() {
        return s3_CreateDate;
    }

    public void setS3_CreateDate(String s3_CreateDate) {
        this.s3_CreateDate = s3_CreateDate;
    }

    /**
     * Only the exam code decides emptiness, so a record with key 0 and code "" is empty. A null
     * code counts as non-empty, since "".equals(null) is false.
     */
    public boolean isEmpty() {
        return "".equals(s2_ExamCode);
    }

    public BookInModel(){
        s3_CreateDate = AppUtils.getCurrentDateTime();
    }

    /**
     * The creation date is taken as given, so passing null leaves s3_CreateDate null instead of
     * holding the current time.
     */
    public BookInModel(int s1_Id, String s2_ExamCode, String s3_CreateDate) {
        this.s1_Id = s1_Id;
        this.s2_ExamCode = s2_ExamCode;
        this.s3_CreateDate = s3_CreateDate;
    }

    @Override
    public String toString() {
        return "BookInModel{" +
                "s1_Id=" + s1_Id +
                ", s2_ExamCode='" + s2_ExamCode + '\'' +
                ", s3_CreateDate='" + s3_CreateDate + '\'' +
                '}';
    }
}
