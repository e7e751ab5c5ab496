/*
 * Holds a font size and a colour string. The defaults are 16 and "#ffffff", so a FontAttr built
 * with no arguments is never empty.
 */
package com.selsavik.cna.models;

public class FontAttr {

    public float size =   16;//字体大小
    public String color  = "#ffffff"; //颜色

    /**
     * True when size is exactly 0 or color is "". A negative size, or a null color, does not count
     * as empty.
     */
    public boolean isEmpty() {

        return (this.size ==0 || "".equals(this.color)) ?true:false;
    }

    public FontAttr(float size, String color) {
        this.size = size;
        this.color = color;
    }

    public FontAttr() {
    }

    @Override
    public String toString() {
        return "FontAttr{" +
                "size=" + size +
                ", color='" + color + '\'' +
                '}';
    }
}
