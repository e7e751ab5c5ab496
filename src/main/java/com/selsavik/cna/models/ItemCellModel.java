/*
 * Pairs a cell type string with an array of Item, in the same shape as FontAttrItemCellModel.
 */
package com.selsavik.cna.models;

import java.util.Arrays;

public class ItemCellModel {

    public String  cellType;
    public Item[]  items ;

    /**
     * Tests only the type string and the array reference; a zero-length array or one full of empty
     * Items still counts as non-empty.
     */
    public boolean isEmpty() {

        return (cellType == null || cellType.isEmpty()
             || items ==null
        ) ?true:false;
    }

    @Override
    public String toString() {
        return "ItemCellModel{" +
                "cellType='" + cellType + '\'' +
                ", items=" + Arrays.toString(items) +
                '}';
    }

    public ItemCellModel(String cellType, Item[] items) {
        this.cellType = cellType;
        this.items = items;
    }

    public ItemCellModel() {
    }
}
