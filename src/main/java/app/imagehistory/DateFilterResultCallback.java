/*
 * First link of the filter chain: the list it receives is filtered by filterState.selectedDate,
 * and that result goes to a new CardFilterResultCallback, which filters by manual tags and finally
 * fills cards. The same filterState and cards list are passed along unchanged, so every step reads
 * one shared filter state.
 */
package app.imagehistory;

import app.backup2.FilterKt;
import app.album2.AlbumImageModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DateFilterResultCallback extends Lambda implements Function1 {
    public final ArrayList<AlbumImageModel> cards;
    public final FilterKt.FilterParams filterState;

    public DateFilterResultCallback(FilterKt.FilterParams filterParams, ArrayList<AlbumImageModel> arrayList) {
        super(1);
        this.filterState = filterParams;
        this.cards = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(arrayList, "cardFilterResult");
        FilterKt.FilterParams filterParams = this.filterState;
        FilterKt.filterByDate(filterParams.selectedDate, arrayList, new CardFilterResultCallback(filterParams, this.cards));
        return Unit.INSTANCE;
    }
}
