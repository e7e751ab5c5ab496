/*
 * Holds one user record: an integer id, user code, phone, name, password and email strings, and
 * registration and login timestamp strings. The no-argument constructor calls
 * AppUtils.getCurrentDateTime() twice, once for each date, so the two values come from separate
 * calls and may differ if the clock moves between them. All its other strings start as "".
 * Emptiness depends on the user code alone.
 */
package com.selsavik.cna.models.tbmodel;

import app.util.AppUtils;

public class UserInfoModel {
    public int s1_Id;
    public String s2_UserCode;
    public String s3_Phone;
    public String s4_UserName;
    public String s5_Password;
    public String s6_Email;
    public String s7_RegisterDate;
    public String s8_LoginDate;

    public UserInfoModel() {
        this.s1_Id = 0;
        this.s2_UserCode = "";
        this.s3_Phone = "";
        this.s4_UserName = "";
        this.s5_Password = "";
        this.s6_Email = "";
        this.s7_RegisterDate = AppUtils.getCurrentDateTime();
        this.s8_LoginDate = AppUtils.getCurrentDateTime();
    }
    /**
     * Takes both dates verbatim, so a record rebuilt through this constructor keeps the dates it
     * is given, whereas the no-argument constructor stamps the current time on both.
     */
    public UserInfoModel(int s1_Id,  String s2_UserCode, String s3_Phone, String s4_UserName,
                         String s5_Password, String s6_Email, String s7_RegisterDate, String s8_LoginDate) {
        this.s1_Id = s1_Id;
        this.s2_UserCode = s2_UserCode;
        this.s3_Phone = s3_Phone;
        this.s4_UserName = s4_UserName;
        this.s5_Password = s5_Password;
        this.s6_Email = s6_Email;
        this.s7_RegisterDate = s7_RegisterDate;
        this.s8_LoginDate = s8_LoginDate;
    }

    public int getS1_Id() {
        return s1_Id;
    }

    public String getS2_UserCode() {
        return s2_UserCode;
    }

    public String getS3_Phone() {
        return s3_Phone;
    }

    public String getS4_UserName() {
        return s4_UserName;
    }

    public String getS5_Password() {
        return s5_Password;
    }

    public String getS6_Email() {
        return s6_Email;
    }

    public String getS7_RegisterDate() {
        return s7_RegisterDate;
    }

    public String getS8_LoginDate() {
        return s8_LoginDate;
    }

    public boolean isEmpty() {
        // Unlike the exam-coded records, only s2_UserCode matters. A user with a phone and email
        // but a user code of "" still counts as empty, and a null user code gives false.
        return "".equals(s2_UserCode);
    }

    public void setS1_Id(int s1_Id) {
        this.s1_Id = s1_Id;
    }

    public void setS2_UserCode(String s2_UserCode) {
        this.s2_UserCode = s2_UserCode;
    }

    public void setS3_Phone(String s3_Phone) {
        this.s3_Phone = s3_Phone;
    }

    public void setS4_UserName(String s4_UserName) {
        this.s4_UserName = s4_UserName;
    }

    public void setS5_Password(String s5_Password) {
        this.s5_Password = s5_Password;
    }

    public void setS6_Email(String s6_Email) {
        this.s6_Email = s6_Email;
    }

    public void setS7_RegisterDate(String s7_RegisterDate) {
        this.s7_RegisterDate = s7_RegisterDate;
    }

    public void setS8_LoginDate(String s8_LoginDate) {
        this.s8_LoginDate = s8_LoginDate;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with the id bare and each string in single
        // quotes.
        return "UserInfoModel{" +
                "s1_Id=" + s1_Id +
                ", s2_UserCode='" + s2_UserCode + '\'' +
                ", s3_Phone='" + s3_Phone + '\'' +
                ", s4_UserName='" + s4_UserName + '\'' +
                ", s5_Password='" + s5_Password + '\'' +
                ", s6_Email='" + s6_Email + '\'' +
                ", s7_RegisterDate='" + s7_RegisterDate + '\'' +
                ", s8_LoginDate='" + s8_LoginDate + '\'' +
                '}';
    }
}
