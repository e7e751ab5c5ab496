/*
 * Describes one sub-exam entry in a directory listing: its code and name, a main and a sub
 * category label, and an icon. It can be built empty or from all five values, and isEmpty tests
 * whether any descriptive field has been set.
 */
package com.selsavik.cna.models;

public class DirPaperModel {

    public String subExamCode   ="";//科目代码
    public String subExamName   ="";//科目名称
    public String title         ="";//大类名称
    public String detail        ="";//小类名称
    public String img           ="";//图标

    /**
     * True only when code, title, detail and img are all "". subExamName is ignored, so an entry
     * with just a name still counts as empty.
     */
    public boolean isEmpty() {

        return  ("".equals(subExamCode) && "".equals(title) && "".equals(detail) && "".equals(img)) ?true:false;

    }

    @Override
    public String toString() {
        return "DirPaperModel{" +
                "subExamCode='" + subExamCode + '\'' +
                ", subExamName='" + subExamName + '\'' +
                ", title='" + title + '\'' +
                ", detail='" + detail + '\'' +
                ", img='" + img + '\'' +
                '}';
    }

    /**
     * Stores each argument as passed; a null argument leaves that field null instead of "".
     */
    public DirPaperModel(String subExamCode, String subExamName, String title, String detail, String img) {
        this.subExamCode = subExamCode;
        this.subExamName = subExamName;
        this.title = title;
        this.detail = detail;
        this.img = img;
    }

    public DirPaperModel() {
    }
}
