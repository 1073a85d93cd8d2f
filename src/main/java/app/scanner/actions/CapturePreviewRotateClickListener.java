/*
 * Handles rotate and retake clicks on the capture preview screen, chosen by mode. Mode 0 subtracts
 * 90 degrees from the activity's rotation angle and writes the new angle to the edit properties.
 * It also stores the angle and a matching orientation code on the edited entity, when there is
 * one, then reapplies the current film type. Any other mode launches the correction screen through
 * retakeLauncher with the film type, edit properties and entity.
 */
package app.scanner.actions;

import android.view.View;

import app.dispatch.LayoutMode;
import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import app.film.FilmType;
import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;
import com.elsadex.weldevikUP.ui.scanner.CaptureScreenCorrectionActivity;
import com.elsadex.weldevikUP.ui.scanner.ImageEditProperties;
import kotlin.jvm.internal.Intrinsics;

public final class CapturePreviewRotateClickListener implements View.OnClickListener {
    public final int mode;
    public final CapturePreviewScreenActivity activity;

    public CapturePreviewRotateClickListener(CapturePreviewScreenActivity capturePreviewScreenActivity, int i) {
        this.mode = i;
        this.activity = capturePreviewScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        // Default orientation code, kept when the angle matches none of the four listed values.
        int orientation = 1;
        switch (this.mode) {
            case 0:
                CapturePreviewScreenActivity capturePreviewScreenActivity = this.activity;
                Intrinsics.checkNotNullParameter(capturePreviewScreenActivity, "this$0");
                // Every rotation counts as an unsaved edit, even one that returns the image to its
                // starting angle.
                capturePreviewScreenActivity.hasUnsavedEdits = true;
                int rotation = capturePreviewScreenActivity.rotationAngle;
                // The angle runs 0, -90, -180, -270, -360 and then wraps to -90. For example, from
                // -270 one click gives -360, and the next gives -90. On the wrapping click the
                // film type is applied here and again below.
                if (rotation == -360) {
                    capturePreviewScreenActivity.rotationAngle = -90;
                    FilmType filmType = capturePreviewScreenActivity.currentSelectedCardType;
                    if (filmType != null) {
                        capturePreviewScreenActivity.applyCardTypeSelection(filmType.id);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("currentSelectedCardType");
                        throw null;
                    }
                } else {
                    capturePreviewScreenActivity.rotationAngle = rotation - 90;
                }
                capturePreviewScreenActivity.imageEditProperties.setImageRotation(capturePreviewScreenActivity.rotationAngle);
                WeldevikImageEntitiesModel weldevikImageEntitiesModel = capturePreviewScreenActivity.editState;
                // editState may be null. Then neither rotation nor orientation is stored on an
                // entity, and only the edit properties change.
                WeldevikImageEntity weldevikImageEntity = weldevikImageEntitiesModel != null ? weldevikImageEntitiesModel.weldevikImageEntity : null;
                if (weldevikImageEntity != null) {
                    weldevikImageEntity.currentRotation = capturePreviewScreenActivity.rotationAngle;
                }
                WeldevikImageEntity weldevikImageEntity2 = weldevikImageEntitiesModel != null ? weldevikImageEntitiesModel.weldevikImageEntity : null;
                if (weldevikImageEntity2 != null) {
                    float degrees = capturePreviewScreenActivity.rotationAngle;
                    // Maps the angle to a code: 0 gives 1, -90 gives 3, -180 gives 2, -270 gives
                    // 4. The angle -360 is not listed, so it keeps the default 1, the same code as
                    // 0.
                    if (degrees == 0.0f) {
                        orientation = 1;
                    } else if (degrees == -90.0f) {
                        orientation = 3;
                    } else if (degrees == -180.0f) {
                        orientation = 2;
                    } else if (degrees == -270.0f) {
                        orientation = 4;
                    }
                    weldevikImageEntity2.orientation = orientation;
                }
                FilmType filmType2 = capturePreviewScreenActivity.currentSelectedCardType;
                if (filmType2 != null) {
                    // Runs after the angle is stored on the properties and the entity, so the
                    // selection is applied with the new rotation in place.
                    capturePreviewScreenActivity.applyCardTypeSelection(filmType2.id);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("currentSelectedCardType");
                    throw null;
                }
            default:
                CapturePreviewScreenActivity capturePreviewScreenActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(capturePreviewScreenActivity2, "this$0");
                FilmType filmType3 = capturePreviewScreenActivity2.currentSelectedCardType;
                if (filmType3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentSelectedCardType");
                    throw null;
                }
                ImageEditProperties imageEditProperties = capturePreviewScreenActivity2.imageEditProperties;
                WeldevikImageEntitiesModel weldevikImageEntitiesModel2 = capturePreviewScreenActivity2.editState;
                // The film type must be assigned or this throws. The 2 and the trailing nulls are
                // passed positionally to createIntent, and the entity is null whenever editState
                // is.
                capturePreviewScreenActivity2.retakeLauncher.launch(CaptureScreenCorrectionActivity.IntentBuilder.createIntent(capturePreviewScreenActivity2, filmType3, imageEditProperties, weldevikImageEntitiesModel2 != null ? weldevikImageEntitiesModel2.weldevikImageEntity : null, 2, null, null, null, null));
                break;
        }
    }
}
