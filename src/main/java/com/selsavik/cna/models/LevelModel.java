/*
 * A level entry with code, value, a total count, title, detail, image name and lock flag. It can
 * be built empty or from all seven values.
 */
package com.selsavik.cna.models;

public class LevelModel {

    //当lock==0,则表示已经激活，可以查看
    //当lock==1,则表示需要激活（激活码），未激活不可以查看
    public String code  ="";
    public String value  ="";
    public int total  =0;
    public String title="";
    public String detail  ="";
    public String img  ="";
    public int    lock         =0;

    /**
     * True only when code, title, detail and img are all "". value, total and lock are ignored.
     */
    public boolean isEmpty() {

        return  ("".equals(code) && "".equals(title) && "".equals(detail) && "".equals(img)) ?true:false;

    }

    /**
     * The parameter order is code, value, total, title, detail, img, lock; value and total come
     * before title, so callers must keep that order.
     */
    public LevelModel(String code, String value,int total, String title, String detail, String img, int lock) {
        this.code = code;
        this.value = value;
        this.total = total;
        this.title = title;
        this.detail = detail;
        this.img = img;
        this.lock = lock;
    }

    public LevelModel() {
    }



    /**
     * Prints code, title, detail, img and lock only, with lock wrapped in quotes although it is an
     * int.
     */
    @Override
    public String toString() {
        return "Item{" +
                "code='" + code + '\'' +
                ", title='" + title + '\'' +
                ", detail='" + detail + '\'' +
                ", img='" + img + '\'' +
                ", lock='" + lock + '\'' +
                '}';
    }



}
