/*
 * Orders kotlin Pair objects by their Integer second component, in ascending order.
 */
package app.profile;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import kotlin.Pair;

public final class SortByRankComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Non-Pair elements or non-Integer seconds cause a ClassCastException, and compareValues
        // puts a null second first.
        return ComparisonsKt.compareValues((Integer) ((Pair) obj).getSecond(), (Integer) ((Pair) obj2).getSecond());
    }
}
