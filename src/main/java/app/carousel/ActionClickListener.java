/*
 * Serves four unrelated click actions from one listener type, chosen by kind. The meaning and
 * runtime type of receiver and argument depend on kind, and each branch casts them directly, so a
 * caller that pairs a kind with the wrong objects gets a ClassCastException on the first click.
 * Kind 0 forwards a news item to its adapter's callback. Kind 1 finishes the image history screen
 * according to a view-type string, behind a time-based click guard. Kind 2 closes a balloon, and
 * every other value runs a dialog cancel callback.
 */
package app.carousel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import app.albumedit.BaseEditFragment;
import app.albumedit.ListViewFragment;
import app.entity.NotificationEntity;
import app.imagehistory.EmptyResultAction;
import app.util.ClickDebounce;

import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import com.skydoves.balloon.Balloon;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
   /**
    * Values other than 0, 1 and 2 all fall through to the dialog-cancel branch.
    */
   public final int kind;
   public final Object receiver;
   public final Object argument;

   public ActionClickListener(int kind, Object receiver, Object argument) {
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Object argument = this.argument;
      Object receiver = this.receiver;
      switch (kind) {
      case 0: {
         // NewsAdapter creates this with kind 0, so the click delivers the captured entity rather
         // than a row position.
         NewsAdapter adapter = (NewsAdapter) receiver;
         NotificationEntity notification = (NotificationEntity) argument;
         Intrinsics.checkNotNullParameter(adapter, "this$0");
         Intrinsics.checkNotNullParameter(notification, "$messageModel");
         adapter.onItemClick.invoke(notification);
         return;
      }
      case 1: {
         String viewType = (String) receiver;
         ImageHistoryActivity activity = (ImageHistoryActivity) argument;
         PhotoTagFilterScreenActivity.ImageTagFilter companion = ImageHistoryActivity.tagFilterState;
         Intrinsics.checkNotNullParameter(viewType, "$viewType");
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Ignore clicks that follow the previous one within 1200 ms
         boolean clickAllowed;
         // The timestamp is a static field of ClickDebounce, so it is shared by every instance of
         // this listener. It is updated only when a click is let through, so rapid clicks do not
         // stretch the window. For example, a click allowed at 10000 ms rejects one at 10900
         // (difference 900) and allows one at 11300 (difference 1300). elapsedRealtime is
         // monotonic, so changes to the wall clock do not affect the check.
         if (SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime < 1200L) {
            clickAllowed = false;
         } else {
            ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();
            clickAllowed = true;
         }

         if (clickAllowed) {
            if (Intrinsics.areEqual(viewType, "add_to_album")) {
               // The album that opened the library reloads on RESULT_OK.
               activity.setResult(Activity.RESULT_OK);
               activity.finish();
            } else if (Intrinsics.areEqual(viewType, "add_to_calendar")) {
               // Both of these view types finish without setting a result, so the caller receives
               // whatever result was already set, by default RESULT_CANCELED.
               activity.finish();
            } else if (Intrinsics.areEqual(viewType, "sort_calendar_images")) {
               activity.finish();
            } else if (Intrinsics.areEqual(viewType, "create_album")) {
               // "create_album" hands the picked images back with result code 1111, as the
               // library's Add to album hands them on.
               activity.setResult(1111, new Intent().putExtra("new_album_img_list_intent_key", activity.listFragment.getCurrentImageList()));
               activity.finish();
            } else {
               // The fragment is read after finishWithResult(false). If it is null or not a
               // ListViewFragment, the exit-selection notice is skipped.
               activity.finishWithResult(false);
               BaseEditFragment currentFragment = activity.currentFragment;
               ListViewFragment listFragment = currentFragment instanceof ListViewFragment ? (ListViewFragment) currentFragment : null;
               if (listFragment != null) {
                  listFragment.notifyActivityExitSelection(EmptyResultAction.INSTANCE);
               }
            }
         }
         return;
      }
      case 2: {
         Balloon balloon = (Balloon) receiver;
         Function2 onButtonClick = (Function2) argument;
         Intrinsics.checkNotNullParameter(balloon, "$balloon");
         Intrinsics.checkNotNullParameter(onButtonClick, "$onButtonClick");
         // The balloon is dismissed before the callback runs, and the callback receives that
         // balloon with false.
         balloon.dismiss();
         onButtonClick.invoke(balloon, Boolean.FALSE);
         return;
      }
      default: {
         Function0 btnCancelCallBack = (Function0) receiver;
         Dialog dialog = (Dialog) argument;
         Intrinsics.checkNotNullParameter(btnCancelCallBack, "$btnCancelCallBack");
         Intrinsics.checkNotNullParameter(dialog, "$dialog");
         // The callback runs before the dismiss, so an exception thrown from it leaves the dialog
         // showing.
         btnCancelCallBack.invoke();
         dialog.dismiss();
         return;
      }
      }
   }
}
