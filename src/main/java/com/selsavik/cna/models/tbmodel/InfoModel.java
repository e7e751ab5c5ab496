package com.selsavik.cna.models.tbmodel;

import app.util.AppUtils;

public class InfoModel {
    public int s1_Id;
    public String s2_CellType;
    public String s3_Func;
    public String s4_Title;
    public String s5_Detail;
    public String s6_Content;
    public String s7_Url    ;
    public String s8_Image1 ;
    public String s9_Image2 ;
    public String s10_Image3;
    public String s11_Date  ;
    public int    s12_Visit ;
    /**
     * s2_ExamCode and s3_SubExamCode share their number prefixes with s2_CellType and s3_Func but
     * are separate fields with their own accessors; using the wrong one compiles without complaint
     * since all four are Strings.
     */
    public String s2_ExamCode;
    public String s3_SubExamCode ;

    /**
     * All strings start as "" and the visit count at 0; s11_Date alone comes from
     * AppUtils.getCurrentDateTime(), so it reflects when this object was made.
     */
    public InfoModel() {
        this.s1_Id = 0;
        this.s2_CellType = "";
        this.s3_Func     = "";
        this.s4_Title    = "";
        this.s5_Detail   = "";
        this.s6_Content  = "";
        this.s7_Url      = "";
        this.s8_Image1   = "";
        this.s9_Image2   = "";
        this.s10_Image3  = "";
        this.s11_Date    = AppUtils.getCurrentDateTime();
        this.s12_Visit   = 0;
        this.s2_ExamCode  = "";
        this.s3_SubExamCode = "";
    }

    /**
     * Argument order matches field declaration order, with the two exam codes last; since most
     * parameters are Strings, swapping two of them compiles silently, so callers must keep this
     * order.
     */
    public InfoModel(int s1_Id, String s2_CellType, String s3_Func, String s4_Title, String s5_Detail, String s6_Content, String s7_Url, String s8_Image1, String s9_Image2, String s10_Image3, String s11_Date, int s12_Visit, String s2_ExamCode, String s3_SubExamCode) {
        this.s1_Id = s1_Id;
        this.s2_CellType = s2_CellType;
        this.s3_Func = s3_Func;
        this.s4_Title = s4_Title;
        this.s5_Detail = s5_Detail;
        this.s6_Content = s6_Content;
        this.s7_Url = s7_Url;
        this.s8_Image1 = s8_Image1;
        this.s9_Image2 = s9_Image2;
        this.s10_Image3 = s10_Image3;
        this.s11_Date = s11_Date;
        this.s12_Visit = s12_Visit;
        this.s2_ExamCode = s2_ExamCode;
        this.s3_SubExamCode = s3_SubExamCode;
    }

    public int getS1_Id() {
        return s1_Id;
    }

    public void setS1_Id(int s1_Id) {
        this.s1_Id = s1_Id;
    }

    public String getS2_CellType() {
        return s2_CellType;
    }

    public void setS2_CellType(String s2_CellType) {
        this.s2_CellType = s2_CellType;
    }

    public String getS3_Func() {
        return s3_Func;
    }

    public void setS3_Func(String s3_Func) {
        this.s3_Func = s3_Func;
    }

    public String getS4_Title() {
        return s4_Title;
    }

    public void setS4_Title(String s4_Title) {
        this.s4_Title = s4_Title;
    }

    public String getS5_Detail() {
        return s5_Detail;
    }

    public void setS5_Detail(String s5_Detail) {
        this.s5_Detail = s5_Detail;
    }

    public String getS6_Content() {
        return s6_Content;
    }

    public void setS6_Content(String s6_Content) {
        this.s6_Content = s6_Content;
    }

    public String getS7_Url() {
        return s7_Url;
    }

    public void setS7_Url(String s7_Url) {
        this.s7_Url = s7_Url;
    }

    public String getS8_Image1() {
        return s8_Image1;
    }

    public void setS8_Image1(String s8_Image1) {
        this.s8_Image1 = s8_Image1;
    }

    public String getS9_Image2() {
        return s9_Image2;
    }

    public void setS9_Image2(String s9_Image2) {
        this.s9_Image2 = s9_Image2;
    }

    public String getS10_Image3() {
        return s10_Image3;
    }

    public void setS10_Image3(String s10_Image3) {
        this.s10_Image3 = s10_Image3;
    }

    public String getS11_Date() {
        return s11_Date;
    }

    public void setS11_Date(String s11_Date) {
        this.s11_Date = s11_Date;
    }

    public int getS12_Visit() {
        return s12_Visit;
    }

    public void setS12_Visit(int s12_Visit) {
        this.s12_Visit = s12_Visit;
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

    /**
     * Ignores title, content and the other fields: an entry with a title but an empty exam code
     * still counts as empty, while null codes do not, because "".equals(null) is false.
     */
    public boolean isEmpty() {
        return "".equals(s2_ExamCode) || "".equals(s3_SubExamCode);
    }

    /**
     * Single quotes wrap each string field and the ints are bare; a null field prints as null
     * rather than failing.
     */
    @Override
    public String toString() {
        return "InfoModel{" +
                "s1_Id=" + s1_Id +
                ", s2_CellType='" + s2_CellType + '\'' +
                ", s3_Func='" + s3_Func + '\'' +
                ", s4_Title='" + s4_Title + '\'' +
                ", s5_Detail='" + s5_Detail + '\'' +
                ", s6_Content='" + s6_Content + '\'' +
                ", s7_Url='" + s7_Url + '\'' +
                ", s8_Image1='" + s8_Image1 + '\'' +
                ", s9_Image2='" + s9_Image2 + '\'' +
                ", s10_Image3='" + s10_Image3 + '\'' +
                ", s11_Date='" + s11_Date + '\'' +
                ", s12_Visit=" + s12_Visit +
                ", s2_ExamCode='" + s2_ExamCode + '\'' +
                ", s3_SubExamCode='" + s3_SubExamCode + '\'' +
                '}';
    }
}
