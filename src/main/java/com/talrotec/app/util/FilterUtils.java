package com.talrotec.app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * List filtering for the search boxes.
 */
public class FilterUtils {

    public interface FilterListener<T> {
        boolean filter(T item);
    }

    /**
     * A new list with the items the listener accepts, in their original order. The source list is
     * not changed.
     */
    public static <T> List<T> filter(List<T> list, FilterListener<T> filterListener) {
        List<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (T item : list) {
            if (filterListener.filter(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
