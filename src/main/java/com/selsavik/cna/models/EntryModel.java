package com.selsavik.cna.models;

public class EntryModel {

    public      String param1;


    public boolean isEmpty() {

        return  (param1 == "") ?true:false;

    }


    @Override
    public String toString() {
        return "EntryModel{" +
                "param1='" + param1 + '\'' +
                '}';
    }
}
