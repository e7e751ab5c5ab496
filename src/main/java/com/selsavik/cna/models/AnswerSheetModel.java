/*
 * Adds one public integer, serialNum, starting at 0, to the answer record.
 */
package com.selsavik.cna.models;

public class AnswerSheetModel extends AnswerModel {

    public int serialNum = 0;
}
