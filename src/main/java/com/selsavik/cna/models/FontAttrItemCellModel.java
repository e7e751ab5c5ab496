/*
 * Pairs a cell type string with an array of FontAttrItem. The object counts as empty when the type
 * is missing or the array reference is null.
 */
package com.selsavik.cna.models;

import java.util.Arrays;

public class FontAttrItemCellModel {

    public String  cellType;
    public FontAttrItem[] fontAttrItems;

    /**
     * Only the array reference is tested: a zero-length array, or one holding null or empty items,
     * still counts as non-empty.
     */
    public boolean isEmpty() {

        return (cellType == null || cellType.isEmpty()
                || fontAttrItems ==null
        ) ?true:false;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for a null array and otherwise each element's own
        // toString.
        return "FontAttrItemCellModel{" +
                "cellType='" + cellType + '\'' +
                ", fontAttrItems=" + Arrays.toString(fontAttrItems) +
                '}';
    }

    public FontAttrItemCellModel(String cellType, FontAttrItem[] fontAttrItems) {
        this.cellType = cellType;
        this.fontAttrItems = fontAttrItems;
    }

    public FontAttrItemCellModel() {

    }
}
