/*
 * A list entry with a topic code, title, detail text, image name, a value string and an integer
 * lock flag, defaulting to "" and 0. Fields are public and also have getters and setters. isEmpty
 * and toString both cover only the first four fields.
 */
package com.selsavik.cna.models;

public class Item {

    public String topicCode  ="";
    public String title=""; //标题
    public String detail  ="";
    public String img  ="";
    public String value        ="";
    public int    lock         =0;

    /**
     * True only when topicCode, title, detail and img are all "". value and lock are ignored, so
     * an Item with just value "x" or lock 1 still counts as empty.
     */
    public boolean isEmpty() {

        return  ("".equals(topicCode) && "".equals(title) && "".equals(detail) && "".equals(img)) ?true:false;

    }

    /**
     * Arguments are stored as given, in the same order as the fields are declared.
     */
    public Item(String topicCode, String title, String detail, String img, String value, int lock) {
        this.topicCode = topicCode;
        this.title = title;
        this.detail = detail;
        this.img = img;
        this.value = value;
        this.lock = lock;
    }

    public Item() {
    }

    public String getDetail() {
        return detail;
    }

    public String getImg() {
        return img;
    }

    public int getLock() {
        return lock;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicCode() {
        return topicCode;
    }

    public String getValue() {
        return value;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicCode(String topicCode) {
        this.topicCode = topicCode;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * value and lock are not printed, so two Items that differ only in those fields give the same
     * text.
     */
    @Override
    public String toString() {
        return "Item{" +
                "topicCode='" + topicCode + '\'' +
                ", title='" + title + '\'' +
                ", detail='" + detail + '\'' +
                ", img='" + img + '\'' +
                '}';
    }
}
