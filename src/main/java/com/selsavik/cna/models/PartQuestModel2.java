/*
 * Holds an id, a question type code and a correct option string as public fields with default
 * values, and has no methods.
 */
package com.selsavik.cna.models;

public class PartQuestModel2 {

    public    int    s1_Id=0;
    public    String s8_QuestionTypeCode    =  "";
    public    String s18_CorrectOption       =  "";

}
