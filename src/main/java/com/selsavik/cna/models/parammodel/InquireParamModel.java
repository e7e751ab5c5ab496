/*
 * Bundles a topic code, section number, format, two question counts and a PaperModel that each
 * instance creates for itself.
 */
package com.selsavik.cna.models.parammodel;

import com.selsavik.cna.models.PaperModel;

public class InquireParamModel {

    public String topicCode = "";

    public int sectionNum = -1;

    public String format = "";

    public int numOfTotalQuests = 0;

    public int totalQuests = 0;

    public PaperModel paperModel = new PaperModel();
}
