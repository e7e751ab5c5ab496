package com.selsavik.cna.models;

/**
 * Groups three FontAttr values for title, detail and image. Unlike FontAttrInfo, the fields start
 * as null, so an instance built with no arguments counts as empty until all three are set.
 */
public class FontAttrItem {

    public FontAttr fontAttrTitle;
    public FontAttr fontAttrDetail;
    public FontAttr FontAttrImg;

    /**
     * Each null test runs before the isEmpty call on the same field, and || stops at the first
     * true, so a null field never reaches isEmpty. The result is true if any field is null or
     * reports itself empty.
     */
    public boolean isEmpty() {

        return (   fontAttrTitle == null || fontAttrTitle.isEmpty()
                || fontAttrDetail == null || fontAttrDetail.isEmpty()
                || FontAttrImg == null || FontAttrImg.isEmpty()
        ) ?true:false;
    }

    @Override
    public String toString() {
        return "FontAttrItem{" +
                "fontAttrTitle=" + fontAttrTitle +
                ", fontAttrDetail=" + fontAttrDetail +
                ", FontAttrImg=" + FontAttrImg +
                '}';
    }

    public FontAttrItem(FontAttr fontAttrTitle, FontAttr fontAttrDetail, FontAttr fontAttrImg) {
        this.fontAttrTitle = fontAttrTitle;
        this.fontAttrDetail = fontAttrDetail;
        FontAttrImg = fontAttrImg;
    }

    public FontAttrItem() {
    }

}
