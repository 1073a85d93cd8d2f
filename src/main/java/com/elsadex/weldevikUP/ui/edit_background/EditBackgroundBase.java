/*
 * Base for background-editing screens: subclasses implement the abstract click handlers, and this
 * class supplies a save-error dialog, a discard-confirmation dialog, a seek-bar listener hookup,
 * and bulk show, hide and enable helpers for views. Both dialogs are built by DialogFactory and
 * shown at once. Their actions are the Kotlin function objects DialogOkCallback and
 * DialogCancelCallback, plus a local callback that finishes the activity. Two Serializable value
 * classes hold the preset-image choice and the colour-gradient settings, with equality, hashing
 * and text built from all of their fields.
 */
package com.elsadex.weldevikUP.ui.edit_background;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.elsadex.instaxup.R;

import app.backup2.DialogFactory;
import app.editbackground.SeekBarChangeAdapter;
import app.bellenor.BelleNorActivity2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;

import kotlin.Unit;

public abstract class EditBackgroundBase extends BelleNorActivity2 {
    public abstract void correctionClick(View view);

    public abstract void editClick(View view);

    public abstract void filterAutoClick(View view);

    public abstract void filterClick(View view);

    public abstract void filterMonoClick(View view);

    public abstract void filterNoneClick(View view);

    public abstract void filterSepiaClick(View view);

    public abstract void onAlbumClicked(View view);

    public abstract void onBackgroundAdjustmentCancelClick(View view);

    public abstract void onBackgroundAdjustmentOkClick(View view);

    public abstract void onColorClicked(View view);

    public abstract void onDiscardButtonClick(View view);

    public abstract void onGradientColorEditCancelClick(View view);

    public abstract void onGradientColorEditOkClick(View view);

    public abstract void onGradientColorResetClick(View view);

    public abstract void onImageAdjustmentClick(View view);

    public abstract void onImageCorrectionResetClick(View view);

    public abstract void onPresetImgClicked(View view);

    public abstract void onReplaceImageClick(View view);

    public final void showSaveError(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The message is the localised text with "(1023)" appended directly, without a space. The
        // OK action is DialogOkCallback, which does nothing beyond returning Unit.
        DialogFactory.createSingleButtonDialog(context, getString(R.string.save_image_error_message) + "(1023)", getString(R.string.ok), DialogOkCallback.INSTANCE).show();
    }

    public final void confirmDiscardEdits(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Closes the screen once the user confirms.
        final class FinishCallback extends Lambda implements Function0 {
            public FinishCallback() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Closes EditBackgroundBase.this rather than the context argument, so the activity
                // that called the method ends even if the context belongs to another one. A new
                // callback instance is created on each call.
                EditBackgroundBase.this.finish();
                return Unit.INSTANCE;
            }
        }
        // The no-op DialogCancelCallback is paired with the finish callback, so only one of the
        // dialog's two actions ends the screen.
        DialogFactory.createConfirmationDialogNoTitle(DialogFactory.INSTANCE, context, getString(R.string.edits_will_not_be_saved), getString(R.string.ok), getString(R.string.cancel), DialogCancelCallback.INSTANCE, new FinishCallback()).show();
    }

    /**
     * The callback is wrapped in a SeekBarChangeAdapter with a null second argument. Because a
     * SeekBar holds a single change listener, this replaces any earlier one.
     */
    public static void setSeekBarListener(EditImageBackgroundActivity editImageBackgroundActivity, AppCompatSeekBar appCompatSeekBar, Function2 regionChangeCallback) {
        appCompatSeekBar.setOnSeekBarChangeListener(new SeekBarChangeAdapter(regionChangeCallback, null));
    }

    /**
     * Views are made visible in array order, and an empty array does nothing. A null element
     * throws from checkNotNullParameter after the views before it have already changed.
     */
    public static void showAll(View... viewArr) {
        for (View view : viewArr) {
            Intrinsics.checkNotNullParameter(view, "<this>");
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same order and null rule as showAll: views ahead of a null element are already hidden when
     * it throws.
     */
    public static void hideAll(View... viewArr) {
        for (View view : viewArr) {
            Intrinsics.checkNotNullParameter(view, "<this>");
            // GONE also removes the view from layout, unlike INVISIBLE.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Enables views in array order; as in showAll, a null element throws partway through, leaving
     * the earlier views enabled.
     */
    public static void enableAll(View... viewArr) {
        for (View view : viewArr) {
            Intrinsics.checkNotNullParameter(view, "<this>");
            view.setEnabled(true);
        }
    }

    /**
     * Equality and hashing depend only on presetImageId; two instances with null IDs are equal,
     * and both hash to 0.
     */
    public static final class PresetImageModeDetails implements Serializable {
        public String presetImageId;

        public PresetImageModeDetails(String str) {
            presetImageId = str;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PresetImageModeDetails)) {
                return false;
            }
            return Intrinsics.areEqual(presetImageId, ((PresetImageModeDetails) obj).presetImageId);
        }

        @Override
        public final int hashCode() {
            return presetImageId == null ? 0 : presetImageId.hashCode();
        }

        @Override
        public final String toString() {
            return "PresetImageModeDetails(presetImageId=" + presetImageId + ")";
        }
    }

    /**
     * Every field is nullable, so any subset of hue, saturation, brightness, code and name may be
     * absent.
     */
    public static final class ColorModeGradientDetails implements Serializable {
        public Integer brightness;
        public String colorCode;
        public String colorName;
        public Integer hue;
        public Integer saturation;

        public ColorModeGradientDetails(Integer num, Integer num2, Integer num3, String str, String str2) {
            hue = num;
            saturation = num2;
            brightness = num3;
            colorCode = str;
            colorName = str2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ColorModeGradientDetails)) {
                return false;
            }
            ColorModeGradientDetails colorModeGradientDetails = (ColorModeGradientDetails) obj;
            // All five fields must match under null-safe comparison; the same colour code with a
            // different name makes two instances unequal.
            if (!Intrinsics.areEqual(hue, colorModeGradientDetails.hue) || !Intrinsics.areEqual(saturation, colorModeGradientDetails.saturation) || !Intrinsics.areEqual(brightness, colorModeGradientDetails.brightness) || !Intrinsics.areEqual(colorCode, colorModeGradientDetails.colorCode) || !Intrinsics.areEqual(colorName, colorModeGradientDetails.colorName)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            Integer num = hue;
            int i = 0;
            // Fields are folded as h = h*31 + field hash in constructor order, with nulls counting
            // as 0. For example, hue 1 with everything else null gives 31, 961, 29791, then
            // 923521. Large values wrap around silently in int arithmetic.
            int hashCode = (num == null ? 0 : num.hashCode()) * 31;
            Integer num2 = saturation;
            int hashCode2 = (hashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
            Integer num3 = brightness;
            if (num3 != null) {
                i = num3.hashCode();
            }
            return ((((hashCode2 + i) * 31) + (colorCode == null ? 0 : colorCode.hashCode())) * 31) + (colorName == null ? 0 : colorName.hashCode());
        }

        @Override
        public final String toString() {
            Integer num = hue;
            Integer num2 = saturation;
            Integer num3 = brightness;
            String str = colorCode;
            String str2 = colorName;
            return "ColorModeGradientDetails(hue=" + num + ", saturation=" + num2 + ", brightness=" + num3 + ", colorCode=" + str + ", colorName=" + str2 + ")";
        }
    }
}
