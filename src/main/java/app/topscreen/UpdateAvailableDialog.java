/*
 * Shows the new-version prompt for a given update link. The update action is always a
 * FinishActivityAction built from the activity and the link. When the update is optional, a
 * two-button dialog pairs it, wrapped in DismissCallbackWrapper, with EmptyAction wrapped in
 * UnitCallbackWrapper. When it is forced, a ResetCallbackWrapper carries the update action and no
 * cancel is offered.
 */
package app.topscreen;

import app.backup2.DialogFactory;
import app.backup2.DismissCallbackWrapper;
import app.backup2.ResetCallbackWrapper;
import app.backup2.UnitCallbackWrapper;
import app.bellenor.EmptyAction;
import app.bellenor.FinishActivityAction;

import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;

public final class UpdateAvailableDialog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
  public final TopScreenActivity activity;

  public UpdateAvailableDialog(TopScreenActivity activity) {
    super(2);
    this.activity = activity;
  }

  public final void invoke(String url, boolean forceUpdate) {
    String versionTitle = this.activity.getString(com.elsadex.instaxup.R.string.new_app_version_available);
    String updateBtnStr = this.activity.getString(com.elsadex.instaxup.R.string.app_update_button);
    // The cancel label is fetched on both paths, but only the optional path uses it.
    String str = this.activity.getString(com.elsadex.instaxup.R.string.cancel);

    FinishActivityAction updateAction = new FinishActivityAction(this.activity, url);
    EmptyAction cancelAction = EmptyAction.INSTANCE;
    // 強制更新時只顯示單一按鈕的對話框
    if (!forceUpdate) {
      // The two actions follow the labels in the same order, cancel first and update second.
      DialogFactory.createConfirmationDialogNoTitle(
              DialogFactory.INSTANCE,
              this.activity, versionTitle, updateBtnStr, str,
              new UnitCallbackWrapper(cancelAction),
              new DismissCallbackWrapper(updateAction)).show();
    } else {
      DialogFactory.createOkDialog(this.activity, versionTitle, updateBtnStr, new ResetCallbackWrapper(updateAction)).show();
    }
  }

  /**
   * This is the generic Function2 entry. p2 must be a non-null Boolean, or unboxing throws.
   */
  @Override
  public final Object invoke(Object p1, Object p2) {
    this.invoke((String) p1, ((Boolean) p2).booleanValue());
    return kotlin.Unit.INSTANCE;
  }
}
