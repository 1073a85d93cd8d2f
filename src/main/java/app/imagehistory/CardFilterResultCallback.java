/*
 * Second step of a three-step filter chain. It takes the list that FilterKt.filterByDate hands it,
 * filters that list by filterState.selectedManualTags, and passes the outcome to a
 * ManualTagResultCallback, which writes it into cards; a null list throws before filtering starts.
 */
package app.imagehistory;

import app.backup2.FilterKt;
import app.album2.AlbumImageModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardFilterResultCallback extends Lambda implements Function1 {
    public final ArrayList<AlbumImageModel> cards;
    public final FilterKt.FilterParams filterState;

    public CardFilterResultCallback(FilterKt.FilterParams filterParams, ArrayList<AlbumImageModel> arrayList) {
        super(1);
        this.filterState = filterParams;
        this.cards = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(arrayList, "dateFilterResult");
        FilterKt.filterByManualTags(this.filterState.selectedManualTags, arrayList, new ManualTagResultCallback(this.cards));
        return Unit.INSTANCE;
    }
}
