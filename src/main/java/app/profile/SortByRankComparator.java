package app.profile;

import java.util.Comparator;

import app.encoding.AppUtils;

import sg.d_2;

public final class SortByRankComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return AppUtils.compareNullable((Integer) ((d_2) obj).r, (Integer) ((d_2) obj2).r);
    }
}
