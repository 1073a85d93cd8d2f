/*
 * One click listener type serves two preview-screen buttons, chosen by switchingField. A value of
 * 0 opens the background editor through EditImageBackgroundActivity.Launcher. Any other value
 * builds a CaptureDetailsScreenActivity intent and launches it through the activity's
 * cropLauncher. Both paths read the activity's photo path, selected card type and edit state at
 * click time, so they see the latest values.
 */
package app.scanner.actions;

import android.content.Intent;
import android.view.View;

import app.dispatch.LayoutMode;
import app.entity.WeldevikImageEntitiesModel;
import app.film.FilmType;
import com.elsadex.weldevikUP.ui.edit_background.EditImageBackgroundActivity;
import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity;
import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the preview screen: opens the background editor or the capture details screen.
 */
public final class CapturePreviewClickListener implements View.OnClickListener {

    /**
     * Only 0 is special; every other value takes the details branch.
     */
    public final int switchingField;
    public final CapturePreviewScreenActivity activity;

    public CapturePreviewClickListener(
            CapturePreviewScreenActivity activity,
            int switchingField
    ) {
        this.switchingField = switchingField;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CapturePreviewScreenActivity activity = this.activity;
        switch (switchingField) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String photoPath = activity.photoPath;
                FilmType cardType = activity.currentSelectedCardType;
                if (cardType == null) {
                    // A card type is required; if none has been chosen, the click throws
                    // UninitializedPropertyAccessException instead of launching anything.
                    Intrinsics.throwUninitializedPropertyAccessException("currentSelectedCardType");
                    throw null;
                }
                int cardTypeId = cardType.id;
                WeldevikImageEntitiesModel editState = activity.editState;
                // With no edit state, null is passed in place of the entity; the remaining literal
                // arguments are passed through as they are.
                EditImageBackgroundActivity.Launcher.start(
                        activity,
                        photoPath, cardTypeId,
                        editState != null
                                ? editState.weldevikImageEntity
                                : null,
                        2, null, null, 480);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String photoPath = activity.photoPath;
                FilmType cardType = activity.currentSelectedCardType;
                if (cardType == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentSelectedCardType");
                    throw null;
                }
                int cardTypeId = cardType.id;
                WeldevikImageEntitiesModel editState = activity.editState;
                float rotation = activity.rotationAngle;
                // Rotation is mapped by exact float match: 0 gives 1, -90 gives 3, -180 gives 2
                // and -270 gives 4. Anything else, such as 90 or -89.5, falls back to 1.
                Intent cropIntent = CaptureDetailsScreenActivity.IntentFactory.createIntent(activity, photoPath, cardTypeId, editState, rotation == 0.0f ? 1 : rotation == -90.0f ? 3 : rotation == -180.0f ? 2 : rotation == -270.0f ? 4 : 1, 2, null, null, null, null);
                activity.cropLauncher.launch(cropIntent);
                return;
            }
        }
    }
}
