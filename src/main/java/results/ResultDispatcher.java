package results;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import app.album2.AlbumImageModel;
import app.util.IntentUtils;
import calendar.viewmodel.CalendarAlbumImagesCoroutine;
import calendar.viewmodel.CalendarViewModel;
import com.elsadex.weldevikUP.ui.calendar.AlbumSelectionCallback;
import com.elsadex.weldevikUP.ui.calendar.CalenderItemViewActivity;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Activity results, by the screen that asked: 6 = CalenderItemViewActivity (photos picked in the
 * library for its day, or its photos sorted there).
 */
public final class ResultDispatcher implements ActivityResultCallback<ActivityResult> {
    public final int type;
    public final Object target;

    public ResultDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onActivityResult(ActivityResult result) {
        if (type == 6) {
            CalenderItemViewActivity activity = (CalenderItemViewActivity) target;
            Intent data = result.getData();
            ArrayList<AlbumImageModel> picked = data == null ? null : (ArrayList<AlbumImageModel>) IntentUtils.getCalendarData(data);
            if (picked != null && !picked.isEmpty()) {
                // The picked photos move to the day shown (the callback takes year, month, day).
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(activity.userSelectedDate);
                new AlbumSelectionCallback(activity, picked).invoke(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                // Otherwise the day's photos are read again, in their new order.
                CalendarViewModel viewModel = activity.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new CalendarAlbumImagesCoroutine(viewModel, activity.userSelectedDate, null));
            }
        }
    }
}
