/*
 * Groups five FontAttr values for title, detail, content, date and visit text. The no-argument
 * constructor gives each a fresh default FontAttr (16, "#ffffff"); the five-argument constructor
 * stores whatever it is given, including null. isEmpty looks only at whether each slot holds an
 * object.
 */
package com.selsavik.cna.models;

public class FontAttrInfo {

    public FontAttr fontAttrTitle=new FontAttr();
    public FontAttr fontAttrDetail=new FontAttr();
    public FontAttr fontAttrContent=new FontAttr();
    public FontAttr fontAttrDate=new FontAttr();
    public FontAttr fontAttrVisit=new FontAttr();

    /**
     * True if any of the five slots is null. It does not call FontAttr.isEmpty, so an instance
     * whose slots hold size 0 or colour "" still counts as non-empty, and a default-built instance
     * is never empty.
     */
    public boolean isEmpty() {

        return (fontAttrTitle==null
                || fontAttrDetail==null
                || fontAttrContent==null
                || fontAttrDate ==null
                || fontAttrVisit ==null
        ) ?true:false;
    }

    @Override
    public String toString() {
        return "FontAttrInfo{" +
                "fontAttrTitle=" + fontAttrTitle +
                ", fontAttrDetail=" + fontAttrDetail +
                ", fontAttrContent=" + fontAttrContent +
                ", fontAttrDate=" + fontAttrDate +
                ", fontAttrVisit=" + fontAttrVisit +
                '}';
    }

    public FontAttrInfo(FontAttr fontAttrTitle, FontAttr fontAttrDetail, FontAttr fontAttrContent, FontAttr fontAttrDate, FontAttr fontAttrVisit) {
        this.fontAttrTitle = fontAttrTitle;
        this.fontAttrDetail = fontAttrDetail;
        this.fontAttrContent = fontAttrContent;
        this.fontAttrDate = fontAttrDate;
        this.fontAttrVisit = fontAttrVisit;
    }

    public FontAttrInfo() {
    }
}
