/*
 * Final step of the filter chain: it replaces the contents of tagList with the manual-tag filter
 * result and ignores the updated tag list it also receives.
 */
package app.imagehistory;

import app.album2.AlbumImageModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ManualTagResultCallback extends Lambda implements Function2 {
    public final ArrayList<AlbumImageModel> tagList;

    public ManualTagResultCallback(ArrayList<AlbumImageModel> arrayList) {
        super(2);
        this.tagList = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ArrayList arrayList = (ArrayList) obj;
        ArrayList arrayList2 = (ArrayList) obj2;
        Intrinsics.checkNotNullParameter(arrayList, "manualTagFilterResult");
        Intrinsics.checkNotNullParameter(arrayList2, "updatedManualTagsList");
        // Clearing and refilling in place, instead of reassigning, lets every holder of this list
        // reference see the filtered result.
        this.tagList.clear();
        this.tagList.addAll(arrayList);
        return Unit.INSTANCE;
    }
}
