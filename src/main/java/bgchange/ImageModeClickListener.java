/*
 * Click handler for the image mode. Variant 0 enters an image mode, or opens the system photo
 * picker when there is no image and no existing-image default. Other variants restore the source
 * image and apply the sepia filter.
 */
package bgchange;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.contract.ActivityResultContracts;

import app.film.ColorFilter;

import app.imagepicker.ImagePicker;

import androidx.activity.result.PickVisualMediaRequest;

import kotlin.jvm.internal.Intrinsics;

/* One listener class for several buttons; variant selects the action. */
public final class ImageModeClickListener implements View.OnClickListener {
    public final int variant;
    public final BgChangeFragment owner;

    public ImageModeClickListener(BgChangeFragment bgChangeFragment, int i) {
        this.variant = i;
        this.owner = bgChangeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BgChangeFragment bgChangeFragment;
        ColorFilter colorFilter;
        if (this.variant != 0) {
            bgChangeFragment = this.owner;
            Intrinsics.checkNotNullParameter(bgChangeFragment, "this$0");
            Uri uri = bgChangeFragment.sourceUri;
            if (uri != null) {
                // A null source uri leaves the current image uri as it was.
                bgChangeFragment.imageUri = uri;
            }
            colorFilter = ColorFilter.SEPIA;
        } else {
            bgChangeFragment = this.owner;
            Intrinsics.checkNotNullParameter(bgChangeFragment, "this$0");
            EditMode editMode = bgChangeFragment.defaultMode;
            EditMode editMode2 = EditMode.IMAGE_MODE_EXISTING;
            // With an image loaded, the mode is always IMAGE_MODE_NEW; otherwise a default of
            // IMAGE_MODE_EXISTING is kept.
            if (editMode == editMode2 || bgChangeFragment.imageUri != null) {
                if (bgChangeFragment.imageUri != null) {
                    editMode2 = EditMode.IMAGE_MODE_NEW;
                }
                bgChangeFragment.setEditMode(editMode2);
                return;
            }
            // No image yet: let the user pick one
            ImageUriCallback imageUriCallback = new ImageUriCallback(bgChangeFragment);
            ImagePicker imagePicker = bgChangeFragment.imagePicker;
            // The picker's callback field is replaced before launch, so the result reaches the
            // callback set by the latest click.
            imagePicker.resultCallback = imageUriCallback;
            // The request limits the picker to images.
            PickVisualMediaRequest mediaRequest = new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
            imagePicker.launcher.launch(mediaRequest);
            return;
        }
        // Only the non-zero variant reaches this filter call.
        bgChangeFragment.applyImageFilter(colorFilter);
    }
}
