package app.imagehistory;

import app.album2.AlbumImageModel;
import dh.Function2;
import eh.Intrinsics;
import eh.Lambda;
import sg.Unit;

import java.util.ArrayList;

/**
 * Final step of the filter chain. Replaces the contents of the shared items list in place with the
 * manual-tag result, so holders of that list see it. updatedManualTagsList is only null-checked.
 */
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

        Intrinsics.g(manualTagFilterResult, "manualTagFilterResult");
        Intrinsics.g(updatedManualTagsList, "updatedManualTagsList");

        ArrayList<AlbumImageModel> items = this.items;
        items.clear();
        items.addAll(manualTagFilterResult);
        return Unit.a;
    }
}
