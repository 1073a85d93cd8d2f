/*
 * Handles a choice from the calendar item screen's dropdown popup, switching on the option's
 * itemId. Two ids launch the image history list through the activity's result launcher, tagged
 * "add_to_calendar" and "sort_calendar_images". One id builds a full-screen confirmation dialog
 * whose OK button carries CalendarDeleteEventAction. Another builds a full-screen text dialog,
 * prefilled with the selected event's name, whose OK button carries SaveEventNameAction. The popup
 * is dismissed on every path that returns normally, and ids outside these four only dismiss it.
 */
package app.calendar.jobs;

import kotlin.Unit;
import views.ViewFinder;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elsadex.weldevikUP.ui.calendar.CalenderItemViewActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import com.elsadex.instaxup.R;

import java.util.Date;

import analytics.AnalyticsLogger;
import app.album.WeldevikDatabaseClient;
import app.backup2.CalendarKeyboardHideEditorListener;
import app.backup2.DebouncedDialogClickListener;
import app.backup2.DialogClickGuard;
import app.backup2.DialogInsetsListener;
import app.backup2.DimOnTouchListener;
import app.backup2.MaxLengthWatcher;
import app.binding.EditTextBinding;
import app.carousel.DialogClickListener;
import app.dispatch.TaskRunnable;
import app.dropdown.DropDownMenuOption;
import app.listeners.ClickHandler;
import calendar.CalendarEvent;

/**
 * Kotlin Function1 whose single argument must be a DropDownMenuOption; any other type fails the
 * cast, and a null option is rejected by the parameter check.
 */
public final class MenuItemClickHandler extends Lambda implements Function1 {
    public final CalenderItemViewActivity activity;
    /**
     * The popup that offered the options; each branch that returns dismisses it, after any dialog
     * it opens has been shown.
     */
    public final PopupWindow popupWindow;

    public MenuItemClickHandler(CalenderItemViewActivity calenderItemViewActivity, PopupWindow popupWindow) {
        super(1);
        this.activity = calenderItemViewActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final Object invoke(Object obj) {
        DropDownMenuOption menuItem = (DropDownMenuOption) obj;
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        CalenderItemViewActivity calenderItemViewActivity = this.activity;
        int itemId = menuItem.itemId;
        // Item 5 puts the album id looked up for type 1 and the selected date's epoch milliseconds
        // into the list-view intent; launching through intentLauncher lets the activity receive
        // the result.
        if (itemId == 5) {
            androidx.activity.result.ActivityResultLauncher<Intent> activityResultLauncher = calenderItemViewActivity.intentLauncher;
            Lazy lazyInstance = WeldevikDatabaseClient.lazyInstance;
            WeldevikDatabaseClient.Holder.getInstance().getClass();
            long albumId = WeldevikDatabaseClient.getAlbumIdByType(1);
            // userSelectedDate is a late-initialised property; if it was never set, this throws
            // before any intent is launched and the popup stays open.
            Date date = calenderItemViewActivity.userSelectedDate;
            if (date == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userSelectedDate");
                throw null;
            }
            activityResultLauncher.launch(ImageHistoryActivity.IntentFactory.createListViewIntent(calenderItemViewActivity, "add_to_calendar", albumId, null, date.getTime(), 36));
        } else if (itemId == 6) {
            String title = calenderItemViewActivity.getString(R.string.delete_event_alert_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.delete_event_alert_title)");
            String message = calenderItemViewActivity.getString(R.string.delete_event_confirmation_message);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.delet…ent_confirmation_message)");
            String okLabel = calenderItemViewActivity.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(okLabel, "getString(R.string.ok)");
            // The delete action is only created here, and is handed to the OK button below; cancel
            // gets the shared NoOpAction instance instead.
            CalendarDeleteEventAction calendarDeleteEventAction = new CalendarDeleteEventAction(calenderItemViewActivity);
            String cancelLabel = calenderItemViewActivity.getString(R.string.cancel);
            Intrinsics.checkNotNullExpressionValue(cancelLabel, "getString(R.string.cancel)");
            NoOpAction noOpAction = NoOpAction.instance;
            Intrinsics.checkNotNullParameter(noOpAction, "negativeButtonCallback");
            Lazy loggerLazy = AnalyticsLogger.lazyInstance;
            // A PopupView screen view is logged before the layout is inflated, so it is recorded
            // even if a required view is later found missing and the method throws.
            AnalyticsLogger.logScreenView(AnalyticsLogger.InstanceAccessor.get(), "PopupView");
            // The transparent background, translucent status flag and match-parent layout make the
            // dialog cover the whole screen; setCancelable(false) stops the back key from
            // cancelling it.
            Dialog dialog = new Dialog(calenderItemViewActivity, R.style.AppTheme_DialogBase);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                window2.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                window3.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            dialog.setCancelable(false);
            // Inflated with no parent and without attaching, so the layout's own root is returned
            // and later cast to ConstraintLayout; any other root type would fail that cast.
            View inflate = dialog.getLayoutInflater().inflate(R.layout.dialog_confirmation_calendar, (ViewGroup) null, false);
            // missingViewId holds the id being looked up, so the exception below names the view that
            // was missing from the layout.
            int missingViewId = R.id.btnCancel;
            TextView cancelButton = (TextView) ViewFinder.findChildViewById(R.id.btnCancel, inflate);
            if (cancelButton != null) {
                missingViewId = R.id.btnOk;
                TextView okButton = (TextView) ViewFinder.findChildViewById(R.id.btnOk, inflate);
                if (okButton != null) {
                    missingViewId = R.id.txtDialogDesc;
                    TextView descriptionView = (TextView) ViewFinder.findChildViewById(R.id.txtDialogDesc, inflate);
                    if (descriptionView != null) {
                        missingViewId = R.id.txtTitle;
                        TextView titleView = (TextView) ViewFinder.findChildViewById(R.id.txtTitle, inflate);
                        if (titleView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            dialog.setContentView(constraintLayout);
                            int i12 = 1;
                            // An empty title leaves the title view with the visibility set in the
                            // layout; only a non-empty title is written and made visible.
                            if (!(title.length() == 0)) {
                                titleView.setText(title);
                                titleView.setVisibility(View.VISIBLE);
                            }
                            descriptionView.setText(message);
                            // Empty button labels fall back to the ok and cancel resources, so
                            // neither button is left blank unless those resources are empty too.
                            if (okLabel.length() == 0) {
                                okLabel = calenderItemViewActivity.getString(R.string.ok);
                                Intrinsics.checkNotNullExpressionValue(okLabel, "context.getString(R.string.ok)");
                            }
                            okButton.setText(okLabel);
                            if (cancelLabel.length() == 0) {
                                cancelLabel = calenderItemViewActivity.getString(R.string.cancel);
                                Intrinsics.checkNotNullExpressionValue(cancelLabel, "context.getString(R.string.cancel)");
                            }
                            cancelButton.setText(cancelLabel);
                            TextView[] buttons = {cancelButton, okButton};
                            for (int i = 0; i < 2; i++) {
                                buttons[i].setOnTouchListener(new DimOnTouchListener());
                            }
                            // Each button's listener is built from its action and this dialog;
                            // only OK carries the delete action.
                            cancelButton.setOnClickListener(new DebouncedDialogClickListener(noOpAction, dialog, 2));
                            okButton.setOnClickListener(new DialogClickGuard(calendarDeleteEventAction, dialog, i12));
                            dialog.show();
                            // The popup is dismissed only after the dialog is showing, and the
                            // early return keeps the shared dismiss at the end of the method from
                            // running a second time.
                            this.popupWindow.dismiss();
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingViewId)));
        } else if (itemId == 7) {
            // For item 7, a null selected event or a null name both prefill the field with an
            // empty string.
            String editTitle = calenderItemViewActivity.getString(R.string.edit_event);
            String editDescription = calenderItemViewActivity.getString(R.string.enter_an_event);
            CalendarEvent calendarEvent = calenderItemViewActivity.selectedItemInfo;
            String eventName = calendarEvent != null ? calendarEvent.name : null;
            if (eventName == null) {
                eventName = "";
            }
            Intrinsics.checkNotNullExpressionValue(editTitle, "getString(R.string.edit_event)");
            Intrinsics.checkNotNullExpressionValue(editDescription, "getString(R.string.enter_an_event)");
            SaveEventNameAction saveEventNameAction = new SaveEventNameAction(calenderItemViewActivity);
            if (!calenderItemViewActivity.equals(null)) {
                Lazy loggerLazy2 = AnalyticsLogger.lazyInstance;
                AnalyticsLogger.logScreenView(AnalyticsLogger.InstanceAccessor.get(), "PopupView");
                Dialog dialog2 = new Dialog(calenderItemViewActivity, R.style.AppTheme_DialogBase);
                if (!dialog2.isShowing()) {
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    Window window4 = dialog2.getWindow();
                    if (window4 != null) {
                        window4.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    // Only on API level 30 and above is the window also passed to k_2.f; older
                    // versions skip that call.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Window window5 = dialog2.getWindow();
                        if (window5 != null) {
                            com.google.android.exoplayer2.source.k_2.f(window5);
                        }
                    }
                    dialog2.setCancelable(false);
                    View inflate2 = dialog2.getLayoutInflater().inflate(R.layout.dialog_edit_event_calendar, (ViewGroup) null, false);
                    int missingViewId = R.id.albumName;
                    EditText editText = (EditText) ViewFinder.findChildViewById(R.id.albumName, inflate2);
                    if (editText != null) {
                        missingViewId = R.id.btnCancel;
                        TextView cancelButton = (TextView) ViewFinder.findChildViewById(R.id.btnCancel, inflate2);
                        if (cancelButton != null) {
                            missingViewId = R.id.btnOk;
                            TextView okButton = (TextView) ViewFinder.findChildViewById(R.id.btnOk, inflate2);
                            if (okButton != null) {
                                missingViewId = R.id.txtDialogDesc;
                                TextView descriptionView = (TextView) ViewFinder.findChildViewById(R.id.txtDialogDesc, inflate2);
                                if (descriptionView != null) {
                                    missingViewId = R.id.txtTitle;
                                    TextView titleView = (TextView) ViewFinder.findChildViewById(R.id.txtTitle, inflate2);
                                    if (titleView != null) {
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate2;
                                        // EditTextBinding groups the root and all five views, so
                                        // the insets, click, editor and text listeners below all
                                        // reach the same views through one object.
                                        EditTextBinding editTextBinding = new EditTextBinding(constraintLayout2, editText, cancelButton, okButton, descriptionView, titleView);
                                        dialog2.setContentView(constraintLayout2);
                                        // Window inset changes for the dialog's root are routed to
                                        // DialogInsetsListener along with the dialog and binding.
                                        constraintLayout2.setOnApplyWindowInsetsListener(new DialogInsetsListener(dialog2, editTextBinding));
                                        titleView.setText(editTitle);
                                        descriptionView.setText(editDescription);
                                        editText.setText(eventName);
                                        // The cursor is placed after the prefilled text. A
                                        // 5-character name puts the selection at index 5, and an
                                        // empty prefill puts it at 0.
                                        editText.setSelection(eventName.length());
                                        TextView[] buttons = {cancelButton, okButton};
                                        for (int i = 0; i < 2; i++) {
                                            buttons[i].setOnTouchListener(new DimOnTouchListener());
                                        }
                                        if (editText.getText().toString().length() == 0) {
                                            okButton.setAlpha(0.5f);
                                            okButton.setEnabled(false);
                                        }
                                        // OK's listener receives the dialog, SaveEventNameAction
                                        // and the binding, so it holds both the action to run and
                                        // the EditText with the typed name.
                                        okButton.setOnClickListener(new DialogClickListener(3, dialog2, saveEventNameAction, editTextBinding));
                                        cancelButton.setOnClickListener(new ClickHandler(14, dialog2));
                                        // IME_ACTION_DONE makes the keyboard's action key report
                                        // done, which CalendarKeyboardHideEditorListener receives
                                        // together with the activity and binding.
                                        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                        editText.setOnEditorActionListener(new CalendarKeyboardHideEditorListener(calenderItemViewActivity, editTextBinding));
                                        editText.addTextChangedListener(new MaxLengthWatcher(editTextBinding));
                                        okButton.setAlpha(1.0f);
                                        okButton.setEnabled(true);
                                        dialog2.show();
                                        // The TaskRunnable is posted to the main looper 30 ms
                                        // after show() is called, so it runs after show() has
                                        // returned rather than inside it.
                                        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(15, dialog2, editTextBinding), 30L);
                                        this.popupWindow.dismiss();
                                        return Unit.INSTANCE;
                                    }
                                }
                            }
                        }
                    }
                    // missingViewId names the last view id tried, which is the one missing from
                    // dialog_edit_event_calendar.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingViewId)));
                }
            }
        } else if (itemId == 2) {
            // Item 2 passes album id 0, the formatted selected date and its milliseconds, under
            // the tag sort_calendar_images.
            androidx.activity.result.ActivityResultLauncher<Intent> activityResultLauncher2 = calenderItemViewActivity.intentLauncher;
            activityResultLauncher2.launch(ImageHistoryActivity.IntentFactory.createListViewIntent(calenderItemViewActivity, "sort_calendar_images", 0L, calenderItemViewActivity.getFormattedSelectedDate(), calenderItemViewActivity.getSelectedDateMillis(), 4));
        }
        // Reached by items 5 and 2, by any unmatched id, and by item 7 when its dialog setup is
        // skipped; each of these dismisses the popup here.
        this.popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
