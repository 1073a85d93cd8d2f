/*
 * Starts a background update of date tags for a fixed list of album images when a three-number
 * selection arrives for the calendar screen. It holds the activity and the list, and reads the
 * activity's view model only when invoked.
 */
package com.elsadex.weldevikUP.ui.calendar;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import app.album2.AlbumImageModel;



import java.util.ArrayList;



import calendar.viewmodel.CalendarViewModel;
import calendar.viewmodel.UpdateDateTagsCoroutine;

public final class AlbumSelectionCallback extends Lambda implements Function3 {
    public final CalenderItemViewActivity activity;
    public final ArrayList<AlbumImageModel> albumImages;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        int intValue1 = ((Number) obj2).intValue();
        int intValue2 = ((Number) obj3).intValue();
        CalendarViewModel calendarViewModel = activity.viewModel;
        if (calendarViewModel != null) {
            ArrayList<AlbumImageModel> arrayList = albumImages;
            Intrinsics.checkNotNullParameter(arrayList, "albumImageModelList");
            BuildersKt.launch(ViewModelKt.getViewModelScope(calendarViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDateTagsCoroutine(calendarViewModel, arrayList, intValue2, intValue1, intValue, null));
            return Unit.INSTANCE;
        }
        // Reached only while the activity's viewModel is still null, before onCreate has set it.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public AlbumSelectionCallback(CalenderItemViewActivity calenderItemViewActivity, ArrayList<AlbumImageModel> arrayList) {
        super(3);
        this.activity = calenderItemViewActivity;
        this.albumImages = arrayList;
    }
}
