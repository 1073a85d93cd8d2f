/*
 * Third step of the filter chain. It sends the date-filtered list and the filter's selected manual
 * tags to FilterKt.filterByManualTags, with a ManualTagFilterUpdater that writes the final result
 * into the shared items list.
 */
package app.imagehistory;

import app.album2.AlbumImageModel;
import app.backup2.FilterKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.ArrayList;

public final class DateFilterResultHandler extends Lambda implements Function1 {
    public final FilterKt.FilterParams filter;
    public final ArrayList<AlbumImageModel> items;

    public DateFilterResultHandler(FilterKt.FilterParams filter, ArrayList<AlbumImageModel> items) {
        super(1);
        this.filter = filter;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList dateFilterResult = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(dateFilterResult, "dateFilterResult");

        // The same items reference is passed on unchanged, so the final step changes the list the
        // chain began with.
        FilterKt.filterByManualTags(filter.selectedManualTags,
                dateFilterResult, new ManualTagFilterUpdater(items));
        return Unit.INSTANCE;
    }
}
