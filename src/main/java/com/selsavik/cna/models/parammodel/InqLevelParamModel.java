/*
 * Holds a topic code and a section number that starts at -1 rather than zero.
 */
package com.selsavik.cna.models.parammodel;

public class InqLevelParamModel {

    public String topicCode = "";

    public int sectionNum = -1;

}
