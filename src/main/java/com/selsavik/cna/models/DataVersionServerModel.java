/*
 * Holds one data-version entry, with flag, file name, sequence number, minimum app version, update
 * type and four exam-scope codes, all public with empty or zero defaults. isEmpty tests whether it
 * is still in that default state, and toString prints every field.
 */
package com.selsavik.cna.models;

public class DataVersionServerModel {

    public    String     dataFlag = "";
    public    String     dataFile = "";
    public    int        dataSequence =0;
    public    int        MinAdaptAppVerNo =0;
    public    String     DataUpdateType = "";
    public    String     s2_ExamCode = "";
    public    String     s3_SubExamCode = "";
    public    String     s4_ExamPeriod = "";
    public    String     s5_ExamPaperTypeCode = "";


    /**
     * Returns true only when all seven checked fields keep their defaults. s4_ExamPeriod and
     * s5_ExamPaperTypeCode are not checked, so an entry with only s4_ExamPeriod set still counts
     * as empty. If dataSequence is 3 and everything else is at its default, the result is false.
     */
    public boolean isEmpty() {

        return     ("".equals(dataFlag) &&
                "".equals(dataFile) &&
                dataSequence ==0 &&
                MinAdaptAppVerNo ==0 &&
                "".equals(DataUpdateType) &&
                "".equals(s2_ExamCode) &&
                "".equals(s3_SubExamCode)
        ) ? true : false;


    }

    @Override
    public String toString() {
        return "DataVersionServerModel{" +
                "dataFlag='" + dataFlag + '\'' +
                ", dataFile='" + dataFile + '\'' +
                ", dataSequence=" + dataSequence +
                ", MinAdaptAppVerNo=" + MinAdaptAppVerNo +
                ", DataUpdateType='" + DataUpdateType + '\'' +
                ", s2_ExamCode='" + s2_ExamCode + '\'' +
                ", s3_SubExamCode='" + s3_SubExamCode + '\'' +
                ", s4_ExamPeriod='" + s4_ExamPeriod + '\'' +
                ", s5_ExamPaperTypeCode='" + s5_ExamPaperTypeCode + '\'' +
                '}';
    }
}
