/*
 * Holds a start and an end index as public ints, with getters and a toString such as
 * NSRange{start=1, end=4}.
 */
package com.selsavik.cna.models;

public class NSRange {

    public int start = 0;
    public int end = 0;

    public NSRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    @Override
    public String toString() {
        return "NSRange{" +
                "start=" + start +
                ", end=" + end +
                '}';
    }
}
