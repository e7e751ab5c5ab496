/*
 * Describes one exam paper: module, subject and chapter codes with their names, the exam period,
 * the question count, a serial number and a creation timestamp. isEmpty checks that the three
 * codes needed to place the paper are set.
 */
package com.selsavik.cna.models;

import app.util.AppUtils;

public class PaperModel {

    public String examCode         = "";  //模块代码
    public String examName         = "";  //模块名称
    public String subExamCode      = ""; //科目代码
    public String subExamName      = ""; //科目名称
    public String examPeriod       = ""; //考试期号
    public String typeCode        = "";  //章节代码
    public String typeName        = "";  //章节名
    public int    questionCount   = 0;   //试卷总题数
    public int    paperSN         = 0;   //试卷序号，用于几天几卷的最后区分
    /**
     * Stamped through AppUtils.getCurrentDateTime when the object is constructed, not when the
     * paper is saved.
     */
    public String createDate       = AppUtils.getCurrentDateTime();  //创建日期

    /**
     * True if any one of examCode, subExamCode or typeCode is "". For example, examCode "E1" and
     * subExamCode "S1" with typeCode "" gives true. Names, period and counts are not checked.
     */
    public boolean isEmpty() {

        return  ("".equals(examCode) || "".equals(subExamCode) || "".equals(typeCode)) ?true:false;

    }

    @Override
    public String toString() {
        return "PaperModel{" +
                "examCode='" + examCode + '\'' +
                ", examName='" + examName + '\'' +
                ", subExamCode='" + subExamCode + '\'' +
                ", subExamName='" + subExamName + '\'' +
                ", examPeriod='" + examPeriod + '\'' +
                ", typeCode='" + typeCode + '\'' +
                ", typeName='" + typeName + '\'' +
                ", questionCount=" + questionCount +
                ", paperSN=" + paperSN +
                ", createDate='" + createDate + '\'' +
                '}';
    }
}
