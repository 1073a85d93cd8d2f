/*
 * Runs one of four click actions picked by the type field, with owner, data and target holding the
 * objects that action needs. Each branch casts these objects before its null checks, so their
 * runtime types must match the type. Type 0 is the row tap that DragAndDropAdapter's
 * ImageViewHolder.bind installs. Types 1 and 2 report a checkbox and then close a dialog. The
 * default branch closes a naming dialog and hands back the trimmed text.
 */
package app.carousel;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.album2.AlbumImageModel;
import app.binding.CheckBoxBinding;
import app.binding.EditTextBinding;
import app.binding.GuidelineBinding;
import app.util.ClickDebounce;
import app.preferences.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {

  @Override
  public final void onClick(View view) {
    Object target = this.target;
    Object data = this.data;
    Object owner = this.owner;
    switch (type) {
      case 0:
        DragAndDropAdapter.ImageViewHolder imageViewHolder = (DragAndDropAdapter.ImageViewHolder) owner;
        AlbumImageModel weldevikImageEntity = (AlbumImageModel) data;
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) target;
        Intrinsics.checkNotNullParameter(imageViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(weldevikImageEntity, "$weldevikImageEntity");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The holder in target is only null-checked; the owning ImageViewHolder does the work.
        imageViewHolder.onItemClicked(weldevikImageEntity);
        break;

      case 1:
        Function1<Boolean, Unit> positiveButtonCallback = (Function1<Boolean, Unit>) owner;
        GuidelineBinding guidelineBinding = (GuidelineBinding) data;
        Dialog dialog = (Dialog) target;
        Intrinsics.checkNotNullParameter(positiveButtonCallback, "$positiveButtonCallback");
        Intrinsics.checkNotNullParameter(guidelineBinding, "$this_with");
        Intrinsics.checkNotNullParameter(dialog, "$this_apply");
        // The callback gets the state of firstGuide at click time and runs before cancel closes
        // the dialog.
        positiveButtonCallback.invoke(Boolean.valueOf(((CheckBox) guidelineBinding.firstGuide).isChecked()));
        dialog.cancel();
        break;

      case 2:
        CheckBoxBinding checkBoxBinding = (CheckBoxBinding) owner;
        Function0<Unit> onClose = (Function0<Unit>) data;
        Dialog closeDialog = (Dialog) target;
        Intrinsics.checkNotNullParameter(checkBoxBinding, "$binding");
        Intrinsics.checkNotNullParameter(onClose, "$onClose");
        Intrinsics.checkNotNullParameter(closeDialog, "$this_apply");
        // Only a checked box is written; an unchecked box leaves any earlier stored choice as it
        // is.
        if (checkBoxBinding.checkBox.isChecked()) {
          SharedPreferences preferences = AppPreferences.Companion.getInstance().preferences;
          if (preferences != null) {
            androidx.recyclerview.widget.k_2.e(preferences, "dontShowCropCorrection", true);
          } else {
            // An uninitialized preferences field throws UninitializedPropertyAccessException here,
            // so onClose and dismiss are skipped, and the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
          }
        }
        onClose.invoke();
        closeDialog.dismiss();
        break;

      default:
        Dialog albumDialog = (Dialog) owner;
        Function1<String, Unit> albumNameCallback = (Function1<String, Unit>) data;
        EditTextBinding editTextBinding = (EditTextBinding) target;
        Intrinsics.checkNotNullParameter(albumDialog, "$this_apply");
        Intrinsics.checkNotNullParameter(albumNameCallback, "$positiveButtonCallback");
        Intrinsics.checkNotNullParameter(editTextBinding, "$this_with");

        // Ignore clicks that follow the previous one within 1200 ms
        boolean clickAllowed = true;
        // ClickDebounce.lastClickTime is static and shared, and it changes only on an accepted
        // click. With a last accepted click at 10000 ms, a click at 10900 is dropped and the stamp
        // stays 10000, while a click at 11300 passes and becomes the new stamp.
        if (SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime < 1200) {
          clickAllowed = false;
        } else {
          ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();
        }

        if (clickAllowed) {
          albumDialog.dismiss();
          Editable text = editTextBinding.inputField.getText();
          Intrinsics.checkNotNullExpressionValue(text, "albumName.text");
          // Leading and trailing whitespace is stripped, so "  Trip " arrives as "Trip" and
          // whitespace-only input arrives as an empty string.
          albumNameCallback.invoke(kotlin.text.StringsKt.trim(text).toString());
        }
        break;
    }
  }
  /**
   * Any value other than 0, 1 or 2 selects the naming-dialog branch.
   */
  public final int type;

  public final Object owner;

  public final Object data;

  public final Object target;

  public  DialogClickListener(int type, Object owner, Object data, Object target) {
    this.type = type;
    this.owner = owner;
    this.data = data;
    this.target = target;
  }
}
