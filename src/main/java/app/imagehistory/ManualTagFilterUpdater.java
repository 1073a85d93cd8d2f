/*
 * Final step of the filter chain. It replaces the contents of the shared items list with the
 * images left after manual-tag filtering.
 */
package app.imagehistory;

import app.album2.AlbumImageModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.ArrayList;

public final class ManualTagFilterUpdater extends Lambda implements Function2 {
    public final ArrayList<AlbumImageModel> items;

    public ManualTagFilterUpdater(ArrayList<AlbumImageModel> items) {
        super(2);
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object p1) {
        ArrayList manualTagFilterResult = (ArrayList) obj;
        ArrayList updatedManualTagsList = (ArrayList) p1;

        Intrinsics.checkNotNullParameter(manualTagFilterResult, "manualTagFilterResult");
        // The tag list must be non-null, or this throws, even though only the filter result is
        // used below.
        Intrinsics.checkNotNullParameter(updatedManualTagsList, "updatedManualTagsList");

        ArrayList<AlbumImageModel> items = this.items;
        // Clearing and refilling keeps the same list object, so everything holding this reference
        // sees the filtered images; an empty result leaves the list empty.
        items.clear();
        items.addAll(manualTagFilterResult);
        return Unit.INSTANCE;
    }
}
