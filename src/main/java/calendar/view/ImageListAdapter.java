/*
 * Shows a list of day image entities in a RecyclerView, each as a rotated ShadowImageView, and
 * hands a tapped entity to the callback given at construction. Callers fill the list returned by
 * getDataList; nothing in this class notifies the adapter when that list changes. Clicks go
 * through an ActionClickListener with action code 0, which calls onImageClick.
 */
package calendar.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BalloonOverlayBinding;
import app.calendar.data.CalendarDayEntity;

import util.ImageRotationUtils;

import com.elsadex.weldevikUP.shadowImageView.ShadowImageView;
import com.elsadex.instaxup.R;

import views.ViewFinder;



import java.util.ArrayList;


public final class ImageListAdapter extends RecyclerView.Adapter {

	public final ArrayList<CalendarDayEntity> images;
	/**
	 * Called with the tapped entity; ActionClickListener ignores its return value.
	 */
	public final Function1<CalendarDayEntity, Unit> onImageClick;

	public ImageListAdapter(Function1<CalendarDayEntity, Unit> booleanCallback) {
		this.onImageClick = booleanCallback;
		this.images = new ArrayList<>();
	}

	/** The shown entries, under the name the day screen's list observer uses. */
	public final ArrayList<CalendarDayEntity> getDataList() {
		return this.images;
	}

	@Override
	public final int getItemCount() {
		return this.images.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ImageListViewHolder viewHolder = (ImageListViewHolder) holder;
		Intrinsics.checkNotNullParameter(viewHolder, "holder");
		Object item = this.images.get(position);
		Intrinsics.checkNotNullExpressionValue(item, "imageList[position]");
		CalendarDayEntity image = (CalendarDayEntity) item;
		Uri uri = Uri.parse(image.imagePath);
		BalloonOverlayBinding balloonOverlayBinding = viewHolder.binding;
		((ShadowImageView) balloonOverlayBinding.second).setImageUri(uri);
		// The stored rotation is truncated to an int, so for example 1.0 becomes step 1 and
		// rotation value 3.
		int rotationStep = (int) image.currentRotation;
		// Stored rotation steps 0..3 map to rotation values 1, 3, 2, 4; anything else is 1
		((ShadowImageView) balloonOverlayBinding.second).setImageRotation(ImageRotationUtils.toDegrees(rotationStep != 0 ? rotationStep != 1 ? rotationStep != 2 ? rotationStep != 3 ? 1 : 4 : 2 : 3 : 1));
		// A new listener is set on each bind so the click carries the entity now at this position,
		// not one from an earlier bind of a reused holder.
		balloonOverlayBinding.asLayout().setOnClickListener(new ActionClickListener(0, this, image));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// Inflated into the parent with attachToRoot false so RecyclerView adds it; a layout
		// missing ivCalenderImage fails with a NullPointerException naming that resource.
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calender_item_view, parent, false);
		ShadowImageView shadowImageView = (ShadowImageView) ViewFinder.findChildViewById(R.id.ivCalenderImage, inflate);
		if (shadowImageView != null) {
			BalloonOverlayBinding balloonVerticalOverlaySingle = new BalloonOverlayBinding((ConstraintLayout) inflate, shadowImageView, 1);
			return new ImageListViewHolder(balloonVerticalOverlaySingle);
		}
		int id = R.id.ivCalenderImage;
		String resourceName = inflate.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * An inner, non-static class, so each holder keeps a reference to its adapter.
	 */
	public final class ImageListViewHolder extends RecyclerView.ViewHolder{

		public final BalloonOverlayBinding binding;

		public ImageListViewHolder(BalloonOverlayBinding binding) {
			super(binding.asLayout());
			this.binding = binding;
		}
	}
}
