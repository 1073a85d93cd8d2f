/*
 * Routes a view click to one of four handlers, picked by the action code given at construction,
 * with a target object and a payload whose types depend on that code. Code 0 passes an image
 * entity to an image list adapter's click callback. Code 1 asks an image-history activity to set
 * up a view type. Code 2 forwards the click to a binding's calendar icon when the activity allows
 * clicks. Any other code runs a close callback and then dismisses a balloon.
 */
package calendar.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.binding.ImagePreviewLayoutBinding;
import app.calendar.data.CalendarDayEntity;
import app.bellenor.BelleNorActivity2;

import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import com.skydoves.balloon.Balloon;



public final class ActionClickListener implements View.OnClickListener {

	public final int actionType;
	public final Object target;
	/**
	 * Target and payload are cast in onClick according to actionType; a pair that does not match
	 * the code fails with a ClassCastException on the first click.
	 */
	public final Object payload;

	public ActionClickListener(int actionType, Object target, Object payload) {
		this.actionType = actionType;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void onClick(View view) {
		switch (actionType) {
			case 0: {
				ImageListAdapter adapter= (ImageListAdapter) target;
				CalendarDayEntity image = (CalendarDayEntity) payload;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				Intrinsics.checkNotNullParameter(image, "$image");
				adapter.onImageClick.invoke(image);
				break;
			}
			case 1: {
				ImageHistoryActivity activity = (ImageHistoryActivity) target;
				String viewType = (String) payload;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				Intrinsics.checkNotNullParameter(viewType, "$viewType");
				activity.setupView(viewType, false);
				break;
			}
			case 2: {
				final ImagePreviewActivity activity = (ImagePreviewActivity) target;
				ImagePreviewLayoutBinding binding = (ImagePreviewLayoutBinding) payload;
				// R8 left an unused read of ImagePreviewActivity.PREVIEW_SCALE here; the preview holds no such constant.
				Intrinsics.checkNotNullParameter(activity, "this$0");
				Intrinsics.checkNotNullParameter(binding, "$this_with");
				if (BelleNorActivity2.isClickAllowed(activity)) {
					binding.iconCalendar.performClick();
					break;
				}
				break;
			}
			default: {
				final Function0 onCloseClick = (Function0) target;
				Balloon balloon = (Balloon) payload;
				Intrinsics.checkNotNullParameter(onCloseClick, "$onCloseClick");
				Intrinsics.checkNotNullParameter(balloon, "$balloon");
				// The close callback runs before the balloon is dismissed, so it still sees the
				// balloon open.
				onCloseClick.invoke();
				balloon.dismiss();
				break;
			}
		}
	}
}
