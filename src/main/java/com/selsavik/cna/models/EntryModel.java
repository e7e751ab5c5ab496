/*
 * Wraps a single string parameter, param1, and treats it as empty when it is null or zero length.
 */
package com.selsavik.cna.models;

public class EntryModel {

    public      String param1;


    public boolean isEmpty() {

        return  (param1 == null || param1.isEmpty()) ?true:false;

    }


    @Override
    public String toString() {
        return "EntryModel{" +
                "param1='" + param1 + '\'' +
                '}';
    }
}
