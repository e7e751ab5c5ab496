/*
 * A plain data record for one answered question: which exam, sub-exam, topic, section and question
 * type it belongs to, the free-text reply, the correct option, the chosen option, and start and
 * end timestamps. Every field is public and also has a getter and setter, so callers may use
 * either. isEmpty decides whether the record holds enough to compare the two options, and toString
 * dumps every field for logging.
 */
package com.selsavik.cna.models;

import app.util.AppUtils;

public class AnswerModel {

    public    int id=0;
    public    int questionNum=0;
    public    String   examCode="";
    public    String   subExamCode="";
    public    String   topicCode="";
    public    int        sectionNum=0;
    public    String   questionTypeCode="";
    public    String   replyContent="";
    public    String   correctOption="";
    public    String   myOption="";//勾选或输入的选项有几个，按照正式答案的样式，要求样式要完全一致
    /**
     * Both timestamps are filled by AppUtils.getCurrentDateTime when the object is built, so a new
     * answer already carries start and end values before any setter runs; callers that time an
     * answer must overwrite them.
     */
    public    String   startTime= AppUtils.getCurrentDateTime();
    public    String   endTime=AppUtils.getCurrentDateTime();

    /**
     * Returns true as soon as either correctOption or myOption is the empty string, so an answer
     * counts as empty until both sides are present: correctOption "A" with myOption "" gives true,
     * "A" with "B" gives false. A null option is not equal to "" and so counts as non-empty.
     */
    public boolean isEmpty() {

        return  ("".equals(correctOption) || "".equals(myOption)) ?true:false;

    }

    public String getCorrectOption() {
        return correctOption;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExamCode() {
        return examCode;
    }

    public int getId() {
        return id;
    }

    public String getMyOption() {
        return myOption;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public String getQuestionTypeCode() {
        return questionTypeCode;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public int getSectionNum() {
        return sectionNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubExamCode() {
        return subExamCode;
    }

    public String getTopicCode() {
        return topicCode;
    }

    public void setCorrectOption(String correctOption) {
        this.correctOption = correctOption;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMyOption(String myOption) {
        this.myOption = myOption;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public void setQuestionTypeCode(String questionTypeCode) {
        this.questionTypeCode = questionTypeCode;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setSectionNum(int sectionNum) {
        this.sectionNum = sectionNum;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubExamCode(String subExamCode) {
        this.subExamCode = subExamCode;
    }

    public void setTopicCode(String topicCode) {
        this.topicCode = topicCode;
    }

    /**
     * Lists all twelve fields in declaration order, quoting the string fields; a null string
     * prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "AnswerModel{" +
                "id=" + id +
                ", questionNum=" + questionNum +
                ", examCode='" + examCode + '\'' +
                ", subExamCode='" + subExamCode + '\'' +
                ", topicCode='" + topicCode + '\'' +
                ", sectionNum=" + sectionNum +
                ", questionTypeCode='" + questionTypeCode + '\'' +
                ", replyContent='" + replyContent + '\'' +
                ", correctOption='" + correctOption + '\'' +
                ", myOption='" + myOption + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}
