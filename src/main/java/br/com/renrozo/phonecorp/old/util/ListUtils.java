package br.com.renrozo.phonecorp.old.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    /**
     * A new, mutable list with the first of each group of equal items, in their order.
     */
    public static <T> List<T> removeDuplicates(List<T> list) {
        List<T> unique = new ArrayList<>();
        if (list == null) {
            return unique;
        }
        for (T item : list) {
            if (!unique.contains(item)) {
                unique.add(item);
            }
        }
        return unique;
    }
}
