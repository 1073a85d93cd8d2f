/*
 * Second step of a filter chain. It takes the list left by the card filter and passes it, with the
 * filter's selected date, to FilterKt.filterByDate. The date result then goes to a
 * DateFilterResultHandler that carries the same filter and target list.
 */
package app.imagehistory;

import app.album2.AlbumImageModel;
import app.backup2.FilterKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.ArrayList;

public final class CardFilterResultHandler extends Lambda implements Function1 {
    public final FilterKt.FilterParams filter;
    public final ArrayList<AlbumImageModel> items;

    public CardFilterResultHandler(FilterKt.FilterParams filter, ArrayList<AlbumImageModel> items) {
        super(1);
        this.filter = filter;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList cardFilterResult = (ArrayList) obj;
        // A null result throws here, before any date filtering starts.
        Intrinsics.checkNotNullParameter(cardFilterResult, "cardFilterResult");
        // The items list is not touched here; it is only handed on so the last step of the chain
        // can fill it.
        FilterKt.filterByDate(filter.selectedDate, cardFilterResult, new DateFilterResultHandler(filter, items));
        return Unit.INSTANCE;
    }
}
