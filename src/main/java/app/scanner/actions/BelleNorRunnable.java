package app.scanner.actions;

import android.view.View;

import app.binding.CameraScreenBinding;
import app.film.FilmType;
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.util.wrapper.PhotoScanManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable for several scanner UI steps, chosen by action: 0 may take a corner shot, 1 hides
 * the original image, and any other value shows it.
 */
public final class BelleNorRunnable implements Runnable {
    public final int action;

    public final BelleNorActivity scanner;

    public BelleNorRunnable(BelleNorActivity scanner, int action) {
        this.action = action;
        this.scanner = scanner;
    }

    @Override
    public final void run() {
        BelleNorActivity scanner = this.scanner;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(scanner, "this$0");
                // No corner shot is taken when the recognised card is NON_WELDEVIK.
                if (PhotoScanManager.Companion.getShared().getRecognizedCardType() != FilmType.NON_WELDEVIK) {
                    BelleNorActivity.showDiscardDialog(scanner);
                }
                break;
            case 1: {
                Intrinsics.checkNotNullParameter(scanner, "this$0");
                CameraScreenBinding binding = scanner.layoutBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }

                // The image keeps its layout space while hidden.
                binding.originalImageView.setVisibility(View.INVISIBLE);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(scanner, "this$0");
                CameraScreenBinding binding = scanner.layoutBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }

                binding.originalImageView.setVisibility(View.VISIBLE);
            }
        }

    }
}
