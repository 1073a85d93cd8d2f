/*
 * Receives the uri chosen in the image picker and checks that it points to a decodable image. It
 * then either shows an unsupported-image dialog or starts background processing whose result goes
 * to UriResultCallback. With no uri, it returns the fragment to its default mode. The loading
 * indicator is shown during the check and hidden again here only on the failure path.
 */
package bgchange;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import app.binding.BgChangeBinding;

import app.coroutine.Launcher;
import app.coroutine.LifecycleScopes;

import app.dispatch.DispatcherProvider;

import app.logging.Logger2;

import app.backup2.DialogFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Handles the image picked by the user. */
public final class ImageUriCallback extends Lambda implements Function1 {
    public final BgChangeFragment owner;

    public ImageUriCallback(BgChangeFragment bgChangeFragment) {
        super(1);
        this.owner = bgChangeFragment;
    }

    @Override
    public final Object invoke(Object o) {
        Uri uri = (Uri) o;
        // Starts true and is cleared by either a decode exception or missing dimensions.
        boolean isValidImage = true;
        if (uri != null) {
            BgChangeFragment bgChangeFragment = this.owner;
            BgChangeBinding bgChangeBinding = bgChangeFragment.binding;
            if (bgChangeBinding != null) {
                // binding must be set, or an UninitializedPropertyAccessException is thrown, as on
                // every binding read below.
                View view = bgChangeBinding.loadingIndicator;
                Intrinsics.checkNotNullExpressionValue(view, "binding.loadingIndicator");
                view.setVisibility(View.VISIBLE);
                // Only the bounds are decoded to check that the file is a readable image
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try {
                    // The uri's path is read as a file path; with inJustDecodeBounds only width
                    // and height are filled in, and a file that cannot be decoded leaves them
                    // non-positive.
                    BitmapFactory.decodeFile(uri.getPath(), options);
                } catch (Exception e) {
                    Logger2.log(2115, "isValidBitmap : Bitmap decodeFile exception [" + e.getMessage() + "]");
                    isValidImage = false;
                }
                if (options.outWidth <= 0 || options.outHeight <= 0) {
                    isValidImage = false;
                }
                if (!isValidImage) {
                    Context requireContext = bgChangeFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    // A failed check ends with the indicator hidden and no mode change.
                    DialogFactory.showImageNotSupportedDialog(requireContext);
                    BgChangeBinding bgChangeBinding2 = bgChangeFragment.binding;
                    if (bgChangeBinding2 != null) {
                        View view2 = bgChangeBinding2.loadingIndicator;
                        Intrinsics.checkNotNullExpressionValue(view2, "binding.loadingIndicator");
                        view2.setVisibility(View.INVISIBLE);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    UriResultCallback uriResultCallback = new UriResultCallback(bgChangeFragment);
                    // Processing runs on the IO dispatcher in the fragment's lifecycle scope, and
                    // the indicator stays visible during that step.
                    Launcher.launch(LifecycleScopes.of(bgChangeFragment), DispatcherProvider.io, 0, new ProcessSelectedImageCoroutine(uri, bgChangeFragment, uriResultCallback, null), 2);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            BgChangeFragment bgChangeFragment2 = this.owner;
            // A null uri restores the default mode and re-enables the image mode button.
            bgChangeFragment2.setEditMode(bgChangeFragment2.defaultMode);
            BgChangeBinding bgChangeBinding3 = this.owner.binding;
            if (bgChangeBinding3 != null) {
                bgChangeBinding3.modeBar.imageModeButton.setEnabled(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
