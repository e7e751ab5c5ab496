/*
 * Carries one question record of 25 values: an integer id, a flag string, exam and sub-exam codes,
 * period and paper-type strings, integer section and question numbers, a type code, the question
 * text, option/description string pairs for A to E and for X, the correct-option string, an
 * analysis and a note. Every value is a public field with a plain getter and setter, and no method
 * checks values or relates them to one another. The no-argument constructor gives every string ""
 * and every int 0, so isEmpty() is true on a fresh instance. The full constructor copies its
 * arguments as given, nulls included.
 */
package com.selsavik.cna.models.tbmodel;

public class QuestionModel {
    public int s1_Id;
    /**
     * dataFlag is the only field without an sN_ prefix. It is second in the full constructor's
     * parameter list, between the id and the exam code, and toString prints it in that same place.
     */
    public String dataFlag;
    public String s2_ExamCode;
    public String s3_SubExamCode;
    public String s4_ExamPeriod;
    public String s5_ExamPaperTypeCode;
    /**
     * The section and question numbers are ints rather than strings, so they default to 0 rather
     * than "" and toString prints them unquoted.
     */
    public int s6_SectionNum;
    public int s7_QuestionNum;
    public String s8_QuestionTypeCode;
    public String s9_Question;
    /**
     * Options A to D and their descriptions run as consecutive numbered pairs, s10 to s17. Option
     * E (s20, s21) and option X (s23, s24) come after the correct-option and analysis fields, both
     * in numbering and in constructor order, with the note s22 between E and X.
     */
    public String s10_OptionA;
    public String s11_OptionA_Desc;
    public String s12_OptionB;
    public String s13_OptionB_Desc;
    public String s14_OptionC;
    public String s15_OptionC_Desc;
    public String s16_OptionD;
    public String s17_OptionD_Desc;
    /**
     * A free string: nothing here ties it to which option fields are filled, so a value naming
     * option E is stored even when s20_OptionE is "".
     */
    public String s18_CorrectOption;
    public String s19_Analysis;
    public String s20_OptionE;
    public String s21_OptionE_Desc;
    public String s22_Note;
    public String s23_OptionX;
    public String s24_OptionX_Desc;

    /**
     * Sets all 25 fields explicitly, because String fields would otherwise start as null. Starting
     * from "" is what lets isEmpty() see empty codes, and what makes toString print '' rather than
     * 'null'.
     */
    public QuestionModel() {
        this.s1_Id = 0;
        this.dataFlag = "";
        this.s2_ExamCode = "";
        this.s3_SubExamCode = "";
        this.s4_ExamPeriod = "";
        this.s5_ExamPaperTypeCode = "";
        this.s6_SectionNum = 0;
        this.s7_QuestionNum = 0;
        this.s8_QuestionTypeCode = "";
        this.s9_Question = "";

        this.s10_OptionA = "";
        this.s11_OptionA_Desc = "";
        this.s12_OptionB = "";
        this.s13_OptionB_Desc = "";
        this.s14_OptionC = "";
        this.s15_OptionC_Desc = "";
        this.s16_OptionD = "";
        this.s17_OptionD_Desc = "";

        this.s18_CorrectOption = "";
        this.s19_Analysis = "";

        this.s20_OptionE = "";
        this.s21_OptionE_Desc = "";
        this.s22_Note = "";

        this.s23_OptionX = "";
        this.s24_OptionX_Desc = "";
    }
    /**
     * Assigns the arguments in declaration order with no checks. Many adjacent parameters share
     * the String type, so swapping an option with its description, for example, compiles and is
     * stored silently.
     */
    public QuestionModel(int s1_Id, String dataFlag, String s2_ExamCode, String s3_SubExamCode, String s4_ExamPeriod,
                         String s5_ExamPaperTypeCode, int s6_SectionNum, int s7_QuestionNum, String s8_QuestionTypeCode,
                         String s9_Question, String s10_OptionA, String s11_OptionA_Desc, String s12_OptionB,
                         String s13_OptionB_Desc, String s14_OptionC, String s15_OptionC_Desc, String s16_OptionD,
                         String s17_OptionD_Desc, String s18_CorrectOption, String s19_Analysis, String s20_OptionE,
                         String s21_OptionE_Desc, String s22_Note, String s23_OptionX, String s24_OptionX_Desc) {
        this.s1_Id = s1_Id;
        this.dataFlag = dataFlag;
        this.s2_ExamCode = s2_ExamCode;
        this.s3_SubExamCode = s3_SubExamCode;
        this.s4_ExamPeriod = s4_ExamPeriod;
        this.s5_ExamPaperTypeCode = s5_ExamPaperTypeCode;
        this.s6_SectionNum = s6_SectionNum;
        this.s7_QuestionNum = s7_QuestionNum;
        this.s8_QuestionTypeCode = s8_QuestionTypeCode;
        this.s9_Question = s9_Question;
        this.s10_OptionA = s10_OptionA;
        this.s11_OptionA_Desc = s11_OptionA_Desc;
        this.s12_OptionB = s12_OptionB;
        this.s13_OptionB_Desc = s13_OptionB_Desc;
        this.s14_OptionC = s14_OptionC;
        this.s15_OptionC_Desc = s15_OptionC_Desc;
        this.s16_OptionD = s16_OptionD;
        this.s17_OptionD_Desc = s17_OptionD_Desc;
        this.s18_CorrectOption = s18_CorrectOption;
        this.s19_Analysis = s19_Analysis;
        this.s20_OptionE = s20_OptionE;
        this.s21_OptionE_Desc = s21_OptionE_Desc;
        this.s22_Note = s22_Note;
        this.s23_OptionX = s23_OptionX;
        this.s24_OptionX_Desc = s24_OptionX_Desc;
    }

    /**
     * The getters and setters below read and write the public fields directly, so a change made
     * through either path is seen by the other.
     */
    public String getDataFlag() {
        return dataFlag;
    }

    public String getS10_OptionA() {
        return s10_OptionA;
    }

    public String getS11_OptionA_Desc() {
        return s11_OptionA_Desc;
    }

    public String getS12_OptionB() {
        return s12_OptionB;
    }

    public String getS13_OptionB_Desc() {
        return s13_OptionB_Desc;
    }

    public String getS14_OptionC() {
        return s14_OptionC;
    }

    public String getS15_OptionC_Desc() {
        return s15_OptionC_Desc;
    }

    public String getS16_OptionD() {
        return s16_OptionD;
    }

    public String getS17_OptionD_Desc() {
        return s17_OptionD_Desc;
    }

    public String getS18_CorrectOption() {
        return s18_CorrectOption;
    }

    public String getS19_Analysis() {
        return s19_Analysis;
    }

    public int getS1_Id() {
        return s1_Id;
    }

    public String getS20_OptionE() {
        return s20_OptionE;
    }

    public String getS21_OptionE_Desc() {
        return s21_OptionE_Desc;
    }

    public String getS22_Note() {
        return s22_Note;
    }

    public String getS23_OptionX() {
        return s23_OptionX;
    }

    public String getS24_OptionX_Desc() {
        return s24_OptionX_Desc;
    }

    public String getS2_ExamCode() {
        return s2_ExamCode;
    }

    public String getS3_SubExamCode() {
        return s3_SubExamCode;
    }

    public String getS4_ExamPeriod() {
        return s4_ExamPeriod;
    }

    public String getS5_ExamPaperTypeCode() {
        return s5_ExamPaperTypeCode;
    }

    public int getS6_SectionNum() {
        return s6_SectionNum;
    }

    public int getS7_QuestionNum() {
        return s7_QuestionNum;
    }

    public String getS8_QuestionTypeCode() {
        return s8_QuestionTypeCode;
    }

    public String getS9_Question() {
        return s9_Question;
    }

    /**
     * Reports empty when the exam code or the sub-exam code is exactly "", so both must be
     * non-empty for false. A null code is not treated as empty, because "".equals(null) returns
     * false. No other field, the question text included, plays any part.
     */
    public boolean isEmpty() {
        return "".equals(s2_ExamCode) ||
               "".equals(s3_SubExamCode);
    }
    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }

    public void setS10_OptionA(String s10_OptionA) {
        this.s10_OptionA = s10_OptionA;
    }

    public void setS11_OptionA_Desc(String s11_OptionA_Desc) {
        this.s11_OptionA_Desc = s11_OptionA_Desc;
    }

    public void setS12_OptionB(String s12_OptionB) {
        this.s12_OptionB = s12_OptionB;
    }

    public void setS13_OptionB_Desc(String s13_OptionB_Desc) {
        this.s13_OptionB_Desc = s13_OptionB_Desc;
    }

    public void setS14_OptionC(String s14_OptionC) {
        this.s14_OptionC = s14_OptionC;
    }

    public void setS15_OptionC_Desc(String s15_OptionC_Desc) {
        this.s15_OptionC_Desc = s15_OptionC_Desc;
    }

    public void setS16_OptionD(String s16_OptionD) {
        this.s16_OptionD = s16_OptionD;
    }

    public void setS17_OptionD_Desc(String s17_OptionD_Desc) {
        this.s17_OptionD_Desc = s17_OptionD_Desc;
    }

    public void setS18_CorrectOption(String s18_CorrectOption) {
        this.s18_CorrectOption = s18_CorrectOption;
    }

    public void setS19_Analysis(String s19_Analysis) {
        this.s19_Analysis = s19_Analysis;
    }

    public void setS1_Id(int s1_Id) {
        this.s1_Id = s1_Id;
    }

    public void setS20_OptionE(String s20_OptionE) {
        this.s20_OptionE = s20_OptionE;
    }

    public void setS21_OptionE_Desc(String s21_OptionE_Desc) {
        this.s21_OptionE_Desc = s21_OptionE_Desc;
    }

    public void setS22_Note(String s22_Note) {
        this.s22_Note = s22_Note;
    }

    public void setS23_OptionX(String s23_OptionX) {
        this.s23_OptionX = s23_OptionX;
    }

    public void setS24_OptionX_Desc(String s24_OptionX_Desc) {
        this.s24_OptionX_Desc = s24_OptionX_Desc;
    }

    public void setS2_ExamCode(String s2_ExamCode) {
        this.s2_ExamCode = s2_ExamCode;
    }

    public void setS3_SubExamCode(String s3_SubExamCode) {
        this.s3_SubExamCode = s3_SubExamCode;
    }

    public void setS4_ExamPeriod(String s4_ExamPeriod) {
        this.s4_ExamPeriod = s4_ExamPeriod;
    }

    public void setS5_ExamPaperTypeCode(String s5_ExamPaperTypeCode) {
        this.s5_ExamPaperTypeCode = s5_ExamPaperTypeCode;
    }

    public void setS6_SectionNum(int s6_SectionNum) {
        this.s6_SectionNum = s6_SectionNum;
    }

    public void setS7_QuestionNum(int s7_QuestionNum) {
        this.s7_QuestionNum = s7_QuestionNum;
    }

    public void setS8_QuestionTypeCode(String s8_QuestionTypeCode) {
        this.s8_QuestionTypeCode = s8_QuestionTypeCode;
    }

    public void setS9_Question(String s9_Question) {
        this.s9_Question = s9_Question;
    }

    @Override
    public String toString() {
        // Lists all 25 fields in declaration order, with strings in single quotes and the id,
        // section and question numbers bare. A null string prints as 'null', the same as the
        // literal text null.
        return "QuestionModel{" +
                "s1_Id=" + s1_Id +
                ", dataFlag='" + dataFlag + '\'' +
                ", s2_ExamCode='" + s2_ExamCode + '\'' +
                ", s3_SubExamCode='" + s3_SubExamCode + '\'' +
                ", s4_ExamPeriod='" + s4_ExamPeriod + '\'' +
                ", s5_ExamPaperTypeCode='" + s5_ExamPaperTypeCode + '\'' +
                ", s6_SectionNum=" + s6_SectionNum +
                ", s7_QuestionNum=" + s7_QuestionNum +
                ", s8_QuestionTypeCode='" + s8_QuestionTypeCode + '\'' +
                ", s9_Question='" + s9_Question + '\'' +
                ", s10_OptionA='" + s10_OptionA + '\'' +
                ", s11_OptionA_Desc='" + s11_OptionA_Desc + '\'' +
                ", s12_OptionB='" + s12_OptionB + '\'' +
                ", s13_OptionB_Desc='" + s13_OptionB_Desc + '\'' +
                ", s14_OptionC='" + s14_OptionC + '\'' +
                ", s15_OptionC_Desc='" + s15_OptionC_Desc + '\'' +
                ", s16_OptionD='" + s16_OptionD + '\'' +
                ", s17_OptionD_Desc='" + s17_OptionD_Desc + '\'' +
                ", s18_CorrectOption='" + s18_CorrectOption + '\'' +
                ", s19_Analysis='" + s19_Analysis + '\'' +
                ", s20_OptionE='" + s20_OptionE + '\'' +
                ", s21_OptionE_Desc='" + s21_OptionE_Desc + '\'' +
                ", s22_Note='" + s22_Note + '\'' +
                ", s23_OptionX='" + s23_OptionX + '\'' +
                ", s24_OptionX_Desc='" + s24_OptionX_Desc + '\'' +
                '}';
    }
}
