package com.selsavik.cna.models;

import android.graphics.drawable.Drawable;

/**
 * Holds one search-result string with an optional Drawable image, a CGSize and two NSRange values.
 * All five are private and reached only through getters and setters, which store and return
 * references directly.
 */
public class SearchStrResultModel {

    private String result="";
    private Drawable resultUIImg;

    /**
     * Starts as new CGSize(0,0), so the getter returns a non-null object until a setter replaces
     * it.
     */
    private CGSize sizeResultUIImg = new CGSize(0,0);
    private NSRange rangeFlagL     = new  NSRange(0,0);
    private NSRange rangeFlagR;


    /**
     * rangeFlagR has no initializer, so assigning both ranges here is what keeps getRangeFlagR
     * from returning null on a new object. resultUIImg is not set here and stays null until
     * setResultUIImg is called.
     */
    public SearchStrResultModel() {

        this.rangeFlagL = new NSRange(0,0);
        this.rangeFlagR = new NSRange(0,0);
    }



    public NSRange getRangeFlagL() {
        return rangeFlagL;
    }

    public NSRange getRangeFlagR() {
        return rangeFlagR;
    }

    public String getResult() {
        return result;
    }

    public Drawable getResultUIImg() {
        return resultUIImg;
    }

    public CGSize getSizeResultUIImg() {
        return sizeResultUIImg;
    }

    public void setRangeFlagL(NSRange rangeFlagL) {
        this.rangeFlagL = rangeFlagL;
    }

    public void setRangeFlagR(NSRange rangeFlagR) {
        this.rangeFlagR = rangeFlagR;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultUIImg(Drawable resultUIImg) {
        this.resultUIImg = resultUIImg;
    }

    public void setSizeResultUIImg(CGSize sizeResultUIImg) {
        this.sizeResultUIImg = sizeResultUIImg;
    }

    /**
     * The Drawable, CGSize and NSRange fields are printed with their own toString, or as null when
     * unset.
     */
    @Override
    public String toString() {
        return "SearchStrResultModel{" +
                "result='" + result + '\'' +
                ", resultUIImg=" + resultUIImg +
                ", sizeResultUIImg=" + sizeResultUIImg +
                ", rangeFlagL=" + rangeFlagL +
                ", rangeFlagR=" + rangeFlagR +
                '}';
    }
}
