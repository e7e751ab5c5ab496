package common;

import java.util.Comparator;

// orders "yyyy-MM-dd" date keys ascending
public class KeyComparator implements Comparator<String> {

    @Override
    public int compare(String first, String second) {
        // Zero-padded, year-first keys make string order equal date order.
        return first.compareTo(second);
    }
}
