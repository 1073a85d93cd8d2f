/*
 * Builds the app's modal dialogs: popups, confirmations, single-button notices, album naming,
 * privacy and region settings, terms of use, scanning and glare guidance, crop hints, progress
 * spinners and a date picker. Most builders inflate a layout and look up each required child in
 * turn, keeping the id being sought in `id`, and throw a NullPointerException that names the first
 * missing view. Only after every lookup succeeds do they set the content view, texts, visibility
 * and listeners, then return the dialog for the caller to show. Callers pass Kotlin Function
 * objects, which are handed to listener classes or lambdas, and many builders pass a screen label
 * to AnalyticsLogger.setUserProperty before building. The privacy, terms and region flows read and
 * write AppPreferences, and the web-view dialogs pass one height box to both a layout listener and
 * their web view client.
 */
package app.backup2;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elsadex.instaxup.R;
import com.google.android.exoplayer2.ExoPlayer;

import analytics.AnalyticsLogger;
import kotlin.Unit;
import app.binding.AlbumDialogBinding;
import app.binding.CheckBoxBinding;
import app.binding.CheckBoxFooterBinding;
import app.binding.GuidelineBinding;
import app.binding.PrivacyPolicyBinding;
import app.binding.ProgressIndicatorBinding;
import app.binding.SizeOptionsBinding;
import app.binding.WebViewBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import handlers.SelectionClickHandler;
import imagehistory.DialogCallbackClickListener;
import app.imagehistory.PrivacyDenyClickListener;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import jobs.CallbackClickListener;
import app.film.Region;
import app.bellenor.BelleNorActivity2;
import app.preferences.AppPreferences;
import app.util.ClickDebounce;
import kotlin.text.StringsKt;
import app.collect.EmailPatterns;
import androidx.viewbinding.ViewBindings;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Factory class for creating various dialog types in the application.
 */
public final class DialogFactory {

    public static ExoPlayer exoPlayer;

    /**
     * The single shared instance. createDialog is the only instance method, and it passes this
     * object as the factory argument of createConfirmationDialogNoTitle, which does not read it
     * and calls the static builder.
     */
    public static final DialogFactory INSTANCE = new DialogFactory();

    /**
     * The constructor is private, so INSTANCE is the only object of this class. Every other member
     * is static or is reached through INSTANCE.
     */
    private DialogFactory() {}

    /**
     * Creates a generic popup dialog with a close button.
     *
     * @param context The application context
     * @param closeAction Callback when dialog is closed
     * @return The created dialog, or null if the context equals null
     */
    public static Dialog createPopupDialog(Context context, Function1 closeAction) {
        if (context.equals(null)) {
            return null;
        }

        // The screen label is passed to AnalyticsLogger before any view work, so this call still
        // happens when the layout check below ends in the exception.
        AnalyticsLogger.setUserProperty(AnalyticsLogger.Companion.getInstance(), "PopupView");

        // AppTheme_DialogBase is the style used by most builders here. Both progress dialogs use
        // their own styles.
        Dialog dialog = new Dialog(context, R.style.AppTheme_DialogBase);
        if (dialog.isShowing()) {
            return dialog;
        }

        // Feature id 1 is Window.FEATURE_NO_TITLE. Window features must be requested before
        // setContentView, so this call has to come before the inflation and content steps below.
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        if (window != null) {
            // With a transparent window background, only the inflated layout's own drawing is
            // visible, and no theme background colour fills the window behind it.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Back presses and taps outside cannot cancel this popup. In this code the close button
        // below is what closes it.
        dialog.setCancelable(false);

        // Inflate the dialog view
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_box_view_guideline, null, false);
        // `id` always holds the id of the view being looked up. When a lookup returns null,
        // control drops out of the nested ifs with that id still set, and the throw at the end
        // names it.
        int id = R.id.bottomLayout;

        // The six required children are fetched one after another. The nested ifs mean listeners
        // are only attached when all six are present, so a layout missing any of them never gets a
        // half-wired dialog.
        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottomLayout);
        if (bottomLayout != null) {
            id = R.id.btnClose;
            TextView btnClose = (TextView) ViewBindings.findChildViewById(view, R.id.btnClose);
            if (btnClose != null) {
                id = R.id.checkBox;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkBox);
                if (checkBox != null) {
                    id = R.id.checkBoxLayout;
                    LinearLayout checkBoxLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.checkBoxLayout);
                    if (checkBoxLayout != null) {
                        id = R.id.textDoNotShow;
                        TextView textDoNotShow = (TextView) ViewBindings.findChildViewById(view, R.id.textDoNotShow);
                        if (textDoNotShow != null) {
                            id = R.id.textView4;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.textView4);
                            if (textView4 != null) {
                                GuidelineBinding binding = new GuidelineBinding((ConstraintLayout) view,
                                    bottomLayout, btnClose, checkBox, checkBoxLayout, textDoNotShow, textView4, 1);

                                // The inflated root becomes the content view only after every
                                // lookup has succeeded, so no content is ever set on a dialog that
                                // is about to throw.
                                dialog.setContentView((androidx.constraintlayout.widget.ConstraintLayout) view);
                                btnClose.setOnTouchListener(new DimOnTouchListener());
                                // The text beside the check box toggles it.
                                textDoNotShow.setOnClickListener(v -> checkBox.performClick());
                                // The callback hears whether "do not show again" is checked, then the popup closes.
                                btnClose.setOnClickListener(v -> {
                                    closeAction.invoke(Boolean.valueOf(checkBox.isChecked()));
                                    // cancel() is used rather than dismiss(). It also runs any
                                    // OnCancelListener the caller set on the returned dialog, and
                                    // then dismisses it.
                                    dialog.cancel();
                                });
                                return dialog;
                            }
                        }
                    }
                }
            }
        }

        // getResourceName returns the full "package:id/name" form. If only the check box were
        // missing, for example, the message would end in ":id/checkBox", which points straight at
        // the layout entry.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Creates a confirmation dialog with customizable title, description, and buttons.
     *
     * @param context The application context
     * @param description The dialog description text
     * @param okText Text for the OK button
     * @param cancelText Text for the Cancel button
     * @param negativeButtonCallback Callback when cancel is clicked
     * @param onOkClick Callback when OK is clicked
     * @param title Optional title text
     * @return The created dialog
     */
    public static Dialog createConfirmationDialog(Context context, String description, String okText,
                                                  String cancelText, Function0 negativeButtonCallback,
                                                  Function0 onOkClick, String title) {
        // Only context and the negative callback are null-checked here. okText and cancelText must
        // also be non-null, because length() is called on them directly below.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(negativeButtonCallback, "negativeButtonCallback");

        // The label is the same "PopupView" that the other popup builders pass.
        AnalyticsLogger.setUserProperty(AnalyticsLogger.Companion.getInstance(), "PopupView");

        Dialog dialog = new Dialog(context, R.style.AppTheme_DialogBase);
        // FEATURE_NO_TITLE is requested before any content is set, as the window requires.
        dialog.requestWindowFeature(1);

        // The three window steps each fetch getWindow() again and null-check it. A dialog without
        // a window simply skips the background, flag and size changes.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // Value and mask are the same flag, so only that flag bit is turned on and other
            // window flags are left unchanged.
            window2.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        Window window3 = dialog.getWindow();
        if (window3 != null) {
            // The dialog window fills the screen in both directions.
            window3.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Back presses and outside taps cannot cancel this dialog. Only the listeners on its two
        // buttons act on it.
        dialog.setCancelable(false);
        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_confirmation, null, false);
        // The lookup order is btnCancel, btnOk, txtDialogDesc, txtTitle. The first one that is
        // absent is the one named in the exception.
        int id = R.id.btnCancel;

        TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel != null) {
            id = R.id.btnOk;
            TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btnOk);
            if (btnOk != null) {
                id = R.id.txtDialogDesc;
                TextView txtDialogDesc = (TextView) ViewBindings.findChildViewById(view, R.id.txtDialogDesc);
                if (txtDialogDesc != null) {
                    id = R.id.txtTitle;
                    TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                    if (txtTitle != null) {
                        // The content is set before the texts are filled in, but only once all
                        // four views are known to exist.
                        dialog.setContentView((androidx.constraintlayout.widget.ConstraintLayout) view);

                        // A null or empty title leaves txtTitle at whatever visibility the layout
                        // gives it. A non-empty title such as "Delete album" is set and forced
                        // VISIBLE.
                        boolean hasTitle = title != null && title.length() > 0;
                        if (hasTitle) {
                            txtTitle.setText(title);
                            txtTitle.setVisibility(View.VISIBLE);
                        }

                        txtDialogDesc.setText(description);

                        // An empty okText falls back to the localized R.string.ok. Any non-empty
                        // value, even a single space, is used exactly as passed.
                        boolean useDefaultOk = okText.length() == 0;
                        if (useDefaultOk) {
                            okText = context.getString(R.string.ok);
                            Intrinsics.checkNotNullExpressionValue(okText, "context.getString(R.string.ok)");
                        }
                        btnOk.setText(okText);

                        // The same fallback applies to Cancel: "" becomes R.string.cancel, while
                        // "Keep" stays "Keep".
                        boolean useDefaultCancel = cancelText.length() == 0;
                        if (useDefaultCancel) {
                            cancelText = context.getString(R.string.cancel);
                            Intrinsics.checkNotNullExpressionValue(cancelText, "context.getString(R.string.cancel)");
                        }
                        btnCancel.setText(cancelText);

                        // Each button gets its own DimOnTouchListener instance. No instance is
                        // shared between the two buttons.
                        TextView[] buttons = {btnCancel, btnOk};
                        for (TextView button : buttons) {
                            button.setOnTouchListener(new DimOnTouchListener());
                        }

                        // Both callbacks go to listener objects together with the dialog. Cancel
                        // uses DialogNegativeClickListener and OK uses
                        // DebouncedDialogClickListener, and each receives 0 as its last argument.
                        // The order of callback and close is decided inside those classes.
                        btnCancel.setOnClickListener(new DialogNegativeClickListener(negativeButtonCallback, dialog, 0));
                        btnOk.setOnClickListener(new DebouncedDialogClickListener(onOkClick, dialog, 0));
                        return dialog;
                    }
                }
            }
        }

        // This is reached only when one of the four lookups failed, and `id` names that view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Creates a confirmation dialog without title.
     *
     * @see #createConfirmationDialog
     */
    public static Dialog createConfirmationDialogNoTitle(DialogFactory factory, Context context,
                                                         String description, String okText, String cancelText,
                                                         Function0 negativeButtonCallback, Function0 onOkClick) {
        // The factory argument is not read. The title is passed as null, so txtTitle keeps its
        // layout visibility.
        return createConfirmationDialog(context, description, okText, cancelText,
            negativeButtonCallback, onOkClick, null);
    }

    /**
     * Creates a data restore completion dialog.
     *
     * @param context The application context
     * @param title The dialog title
     * @param description The dialog description
     * @return The created dialog
     */
    public static Dialog createDataRestoreCompletedDialog(Context context, String title, String description) {
        // Only context is checked. title and description go straight into setText.
        Intrinsics.checkNotNullParameter(context, "context");

        // No title feature or transparent background is requested, and setCancelable is never
        // called. This dialog therefore keeps the Dialog default of being cancelable by the back
        // key.
        Dialog dialog = new Dialog(context, R.style.AppTheme_DialogBase);
        dialog.setContentView(R.layout.dialog_data_restore_completed);

        // Views are found with findViewById after setContentView. A missing id shows up as a
        // NullPointerException at the first call on that view, not as the "Missing required view"
        // message the binding-based builders throw.
        TextView descView = (TextView) dialog.findViewById(R.id.txtDataRestoreDesc);
        descView.setText(description);

        TextView titleView = (TextView) dialog.findViewById(R.id.txtDataBackupTitle);
        // After the title is set, Glide loads the failure drawable into imgRestoreComplete
        // asynchronously. The image can appear after the dialog is already on screen.
        titleView.setText(title);

        // Load failure image
        Glide.with(context)
            .asDrawable()
            .load(Integer.valueOf(R.drawable.ic_db_failureimg))
            .into((ImageView) dialog.findViewById(R.id.imgRestoreComplete));

        // Set close button
        TextView btnClose = (TextView) dialog.findViewById(R.id.btnCancel);
        // The close button is the view with id btnCancel. It gets DialogClickListener kind 0,
        // while the album dialog gives the same class kind 1.
        btnClose.setOnClickListener(new DialogClickListener(dialog, 0));

        return dialog;
    }

    /**
     * Creates a data transfer progress dialog with an image.
     *
     * @param context The application context
     * @param imageResId Drawable resource ID for the progress image
     * @param title The dialog title
     * @return The created dialog
     */
    public static Dialog createDataTransferProgressDialog(Context context, int imageResId, String title) {
        // Only context is checked. A null title is passed on to setText.
        Intrinsics.checkNotNullParameter(context, "context");

        Dialog dialog = new Dialog(context, R.style.AppTheme_DialogBase);
        dialog.setContentView(R.layout.dialog_data_transfer_progress);

        // The Glide request is only built here. into() starts it later, after the image view has
        // been found and checked.
        RequestBuilder<Drawable> requestBuilder =
            Glide.with(context)
                .asDrawable()
                .load(Integer.valueOf(imageResId));

        View progressImage = dialog.findViewById(R.id.progresImage);
        // checkNotNull throws before any Glide load starts if the layout has no progresImage view.
        Intrinsics.checkNotNull(progressImage);

        // The load is asynchronous, so the image may show after the dialog does.
        requestBuilder.into((ImageView) progressImage);

        TextView titleView = (TextView) dialog.findViewById(R.id.txtDataBackupTitle);
        // No button is wired here. Closing the dialog is left to the caller, or to the back key,
        // because setCancelable is not called.
        titleView.setText(title);

        return dialog;
    }

    /**
     * Creates a guidance dialog with tips.
     *
     * @param context The application context
     * @param tipType Type of guidance dialog ("scanningTips" or "glareCorrection")
     * @param showDoNotShowAgain If true, the "do not show again" check box is hidden
     * @param onDismiss Callback when dialog is dismissed
     * @return The created dialog
     */
    public static Dialog createGuidanceDialog(Context context, String tipType,
                                              boolean showDoNotShowAgain, Function1 onDismiss) {
        // Only context is checked. tipType may be null.
        Intrinsics.checkNotNullParameter(context, "context");

        Dialog dialog = new Dialog(context, R.style.AppTheme_DialogBase);
        // The dialog is made non-cancelable before the tip type is examined, so both variants and
        // the fallback share this setting.
        dialog.setCancelable(false);

        // areEqual handles null, so a null tipType just matches neither branch. For example,
        // "scanningTips" builds the tips layout, while "tips" falls through.
        if (Intrinsics.areEqual(tipType, "scanningTips")) {
            return createScanningTipsDialog(context, dialog, onDismiss);
        } else if (Intrinsics.areEqual(tipType, "glareCorrection")) {
            return createGlareCorrectionDialog(context, dialog, showDoNotShowAgain, onDismiss);
        }

        // For any other tipType this returns the bare dialog with no content view set.
        return dialog;
    }

    /**
     * Creates a single button dialog with customizable text.
     *
     * @param context The application context
     * @param description The dialog description
     * @param okText Text for the OK button
     * @param positiveButtonCallback Callback when OK is clicked
     * @return The created dialog
     */
    public static Dialog createSingleButtonDialog(Context context, String description,
                                                  String okText, Function0 positiveButtonCallback) {
        // description and the callback are checked at entry. okText is not, but length() below
        // requires it to be non-null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(positiveButtonCallback, "positiveButtonCallback");

        AnalyticsLogger.setUserProperty(AnalyticsLogger.Companion.getInstance(), "PopupView");

        Dialog dialog = new Dialog(context, R.style.AppTheme_DialogBase);
        // FEATURE_NO_TITLE is requested before content is set, and the transparent background
        // below leaves only the layout visible.
        dialog.requestWindowFeature(1);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Back and outside taps cannot cancel it. The OK button's listener is what acts on it.
        dialog.setCancelable(false);

        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_single_ok_button, null, false);
        // Only two views are required, btnOk and then txtDialogDesc. If either is missing, the
        // exception below names it.
        int id = R.id.btnOk;

        TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btnOk);
        if (btnOk != null) {
            id = R.id.txtDialogDesc;
            TextView txtDialogDesc = (TextView) ViewBindings.findChildViewById(view, R.id.txtDialogDesc);
            if (txtDialogDesc != null) {
                // The content is set only after both lookups succeed.
                dialog.setContentView((androidx.constraintlayout.widget.ConstraintLayout) view);
                btnOk.setOnTouchListener(new DimOnTouchListener());
                txtDialogDesc.setText(description);

                // The same empty-text rule as in the confirmation dialog: "" shows R.string.ok,
                // and "Retry" shows "Retry".
                boolean useDefaultOk = okText.length() == 0;
                if (useDefaultOk) {
                    okText = context.getString(R.string.ok);
                    Intrinsics.checkNotNullExpressionValue(okText, "context.getString(R.string.ok)");
                }
                btnOk.setText(okText);

                // DialogButtonClickListener gets kind 0 here. The terms dialog uses the same class
                // with kind 1.
                btnOk.setOnClickListener(new DialogButtonClickListener(positiveButtonCallback, dialog, 0));
                return dialog;
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Shows the dialog for entering an album name.
     *
     * @param context The application context
     * @param albumName Initial album name, used unless bit 2 of defaultsMask is set
     * @param title Dialog title, used unless bit 4 of defaultsMask is set
     * @param onOkClick Callback when OK is clicked
     * @param defaultsMask Bits selecting default values for the optional arguments; bit 0x10 disables OK
     */
    public static void showCreateAlbumDialog(Context context, String albumName, String title,
                                             Function1 onOkClick, int defaultsMask) {
        // Bit 2 of defaultsMask discards albumName, so the field keeps the layout's initial text.
        // Bit 1 (value 1) is never read.
        String initialName;
        if ((defaultsMask & 2) != 0) {
            initialName = null;
        } else {
            initialName = albumName;
        }
        String titleText;
        // Bit 4 replaces the title argument with R.string.new_album.
        if ((defaultsMask & 4) != 0) {
            titleText = context.getString(R.string.new_album);
            Intrinsics.checkNotNullExpressionValue(titleText, "context.getString(R.string.new_album)");
        } else {
            titleText = title;
        }
        String descText;
        // Bit 8 supplies the stock description from R.string.create_album_description. Without bit
        // 8, descText is null.
        if ((defaultsMask & 8) != 0) {
            descText = context.getString(R.string.create_album_description);
            Intrinsics.checkNotNullExpressionValue(descText, "context.getString(R.stri\u2026create_album_description)");
        } else {
            descText = null;
        }
        // A worked mask: 0x1C is 28. 28 & 2 = 0, so albumName is kept. 28 & 4 = 4, so the default
        // title is used. 28 & 8 = 8, so the stock description is used. 28 & 0x10 = 16, so OK
        // starts disabled.
        boolean disableOk = (defaultsMask & 0x10) != 0;
        // The checks run on the resolved values, not on the raw arguments. A null title argument
        // therefore passes whenever bit 4 is set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(titleText, "title");
        Intrinsics.checkNotNullParameter(descText, "desc");
        if (!context.equals(null)) {
            AnalyticsLogger.setUserProperty(AnalyticsLogger.Companion.getInstance(), "PopupView");
            Dialog dialog = new Dialog(context, R.style.AppTheme_DialogBase);
            if (!dialog.isShowing()) {
                dialog.requestWindowFeature(1);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                if (Build.VERSION.SDK_INT >= 30) {
                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        com.google.android.exoplayer2.source.k_2.f(window2);
                    }
                }
                // This dialog is non-cancelable, so only OK or Cancel act on it.
                dialog.setCancelable(false);

                View view = dialog.getLayoutInflater().inflate(R.layout.dialog_album, null, false);
                // The lookup order is albumName, bottomLayout, btnCancel, btnOk, desc, title. The
                // exception names the first missing one.
                int id = R.id.albumName;

                EditText albumNameEdit = (EditText) ViewBindings.findChildViewById(view, R.id.albumName);
                if (albumNameEdit != null) {
                    id = R.id.bottomLayout;
                    LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottomLayout);
                    if (bottomLayout != null) {
                        id = R.id.btnCancel;
                        TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, R.id.btnCancel);
                        if (btnCancel != null) {
                            id = R.id.btnOk;
                            TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btnOk);
                            if (btnOk != null) {
                                id = R.id.desc;
                                TextView descView = (TextView) ViewBindings.findChildViewById(view, R.id.desc);
                                if (descView != null) {
                                    id = R.id.title;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                    if (titleView != null) {
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        // The binding groups the six views. BindingInsetsListener,
                                        // KeyboardHideEditorListener and MaxLengthTextWatcher each
                                        // receive the binding instead of separate views.
                                        AlbumDialogBinding binding = new AlbumDialogBinding(root, albumNameEdit,
                                            bottomLayout, btnCancel, btnOk, descView, titleView);

                                        dialog.setContentView(root);
                                        // The insets listener is attached to the root only after
                                        // the root becomes the dialog's content. It receives both
                                        // the dialog and the binding.
                                        root.setOnApplyWindowInsetsListener(new BindingInsetsListener(dialog, binding));
                                        titleView.setText(titleText);
                                        descView.setText(descText);
                                        // setSelection(length) puts the cursor after the last
                                        // character. For "Trip" it sits at index 4, so typing
                                        // appends to the name.
                                        if (initialName != null) {
                                            albumNameEdit.setText(initialName);
                                            albumNameEdit.setSelection(initialName.length());
                                        }
                                        // Alpha 0.5 gives the greyed look, and setEnabled(false)
                                        // stops the button from receiving clicks, so its listener
                                        // below does not fire.
                                        if (disableOk) {
                                            btnOk.setAlpha(0.5F);
                                            btnOk.setEnabled(false);
                                        }
                                        // A tap within 1200 ms of the last accepted click anywhere is ignored. Otherwise the
                                        // dialog closes and the callback gets the name without surrounding blanks.
                                        btnOk.setOnClickListener(v -> {
                                            // elapsedRealtime counts from boot and ignores
                                            // wall-clock changes. With lastClickTime at 10000, a
                                            // tap at 10900 gives 900 and is dropped. A tap at
                                            // 11300 gives 1300, stores 11300 and proceeds. The
                                            // field is static, so taps elsewhere that use
                                            // ClickDebounce also count.
                                            if (SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime >= 1200) {
                                                ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();
                                                // dismiss() runs before the callback. The trim turns
                                                // "  Trip " into "Trip", and a name of only blanks
                                                // reaches the callback as "".
                                                dialog.dismiss();
                                                onOkClick.invoke(StringsKt.trim(albumNameEdit.getText()).toString());
                                            }
                                        });
                                        // Cancel uses DialogClickListener kind 1. The restore
                                        // dialog's close button uses kind 0 of the same class.
                                        btnCancel.setOnClickListener(new app.backup2.DialogClickListener(dialog, 1));
                                        // The keyboard shows a Done key, which the editor listener on the next line
                                        // handles.
                                        albumNameEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                        // The editor listener gets the context and the binding, so
                                        // it can act on the field and the dialog's views when Done
                                        // is pressed.
                                        albumNameEdit.setOnEditorActionListener(new KeyboardHideEditorListener(context, binding));
                                        albumNameEdit.addTextChangedListener(new MaxLengthTextWatcher(binding));
                                        // Unlike most builders here, this method shows the dialog
                                        // itself and returns nothing. Callers therefore hold no
                                        // reference to the dialog.
                                        dialog.show();
                                        // Posted to the main looper 30 ms after show(), so it runs
                                        // after the dialog is on screen and not during this call.
                                        // The window may take input focus again, the keyboard is forced visible and the
                                        // name field gets the focus.
                                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                            // getWindow() may be null. In that case the flags and
                                            // input mode are skipped, and only the focus request
                                            // runs.
                                            Window inputWindow = dialog.getWindow();
                                            if (inputWindow != null) {
                                                inputWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                                                inputWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                            }
                                            // Focus is requested after the window flags are
                                            // cleared, so the field can take input as soon as the
                                            // keyboard is forced up.
                                            albumNameEdit.requestFocus();
                                        }, 30L);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }

                // The throw sits inside the branch that built the view, so it is reached only
                // after inflation and a failed lookup.
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
    }

    /**
     * Creates a privacy policy dialog.
     *
     * @param context The application context
     * @param currentRegion Region that selects the buttons shown
     * @param showCancelButton Whether to show the allow buttons instead of the radio selection
     * @param onAccepted Callback for the user's choice
     * @param onDeclined Callback when cancel is clicked
     * @return The created dialog
     */
    public static Dialog createPrivacyPolicyDialog(Context context, Region currentRegion,
                                                   boolean showCancelButton, Function1 onAccepted,
                                                   Function0 onDeclined) {
        // Only context is checked. The callbacks and currentRegion are used as passed.
        Intrinsics.checkNotNullParameter(context, "context");

        // This dialog passes "SettingsPrivacy" as its label, not the "PopupView" used by the
        // popups.
        AnalyticsLogger.setUserProperty(AnalyticsLogger.Companion.getInstance(), "SettingsPrivacy");

        // No title feature, transparent background or window size is requested here, unlike the
        // popup builders.
        Dialog dialog = new Dialog(context, R.style.AppTheme_DialogBase);

        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_privacy_policy2, null, false);
        // Seventeen views are looked up in order, from bottomLayoutSingleBtn to webView.
        // buttonLayout, guideline36, radioLayout, txtTitle and view7 are only checked for presence
        // and are not stored in the binding.
        int id = R.id.bottomLayoutSingleBtn;

        androidx.constraintlayout.widget.ConstraintLayout bottomLayoutSingleBtn =
            (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomLayoutSingleBtn);
        if (bottomLayoutSingleBtn != null) {
            id = R.id.bottomLayoutWith2Btns;
            androidx.constraintlayout.widget.ConstraintLayout bottomLayoutWith2Btns =
                (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomLayoutWith2Btns);
            if (bottomLayoutWith2Btns != null) {
                id = R.id.btnAllow;
                Button btnAllow = (Button) ViewBindings.findChildViewById(view, R.id.btnAllow);
                if (btnAllow != null) {
                    id = R.id.btnCancel;
                    Button btnCancel = (Button) ViewBindings.findChildViewById(view, R.id.btnCancel);
                    if (btnCancel != null) {
                        id = R.id.btnDoNotAllow;
                        Button btnDoNotAllow = (Button) ViewBindings.findChildViewById(view, R.id.btnDoNotAllow);
                        if (btnDoNotAllow != null) {
                            id = R.id.btnOk;
                            Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btnOk);
                            if (btnOk != null) {
                                id = R.id.buttonLayout;
                                androidx.constraintlayout.widget.ConstraintLayout buttonLayout =
                                    (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(view, R.id.buttonLayout);
                                if (buttonLayout != null) {
                                    id = R.id.guideline36;
                                    Guideline guideline36 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline36);
                                    if (guideline36 != null) {
                                        id = R.id.radioButtonAllow;
                                        RadioButton radioAllow = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioButtonAllow);
                                        if (radioAllow != null) {
                                            id = R.id.radioButtonDoNotAllow;
                                            RadioButton radioDoNotAllow = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioButtonDoNotAllow);
                                            if (radioDoNotAllow != null) {
                                                id = R.id.radioButtonLayout;
                                                androidx.constraintlayout.widget.ConstraintLayout radioButtonLayout =
                                                    (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(view, R.id.radioButtonLayout);
                                                if (radioButtonLayout != null) {
                                                    id = R.id.radioGroup;
                                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radioGroup);
                                                    if (radioGroup != null) {
                                                        id = R.id.radioLayout;
                                                        androidx.constraintlayout.widget.ConstraintLayout radioLayout =
                                                            (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(view, R.id.radioLayout);
                                                        if (radioLayout != null) {
                                                            id = R.id.singleBtnAllow;
                                                            Button singleBtnAllow = (Button) ViewBindings.findChildViewById(view, R.id.singleBtnAllow);
                                                            if (singleBtnAllow != null) {
                                                                id = R.id.txtTitle;
                                                                TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                                                                if (txtTitle != null) {
                                                                    id = R.id.view7;
                                                                    android.view.View viewDivider = ViewBindings.findChildViewById(view, R.id.view7);
                                                                    if (viewDivider != null) {
                                                                        id = R.id.webView;
                                                                        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
                                                                        if (webView != null) {
                                                                            // The binding is what the height listeners and
                                                                            // RadioSelectionClickListener receive. They work
                                                                            // through it rather than through the local view
                                                                            // variables.
                                                                            PrivacyPolicyBinding binding = new PrivacyPolicyBinding((ConstraintLayout) view,
                                                                                bottomLayoutSingleBtn, bottomLayoutWith2Btns, btnAllow, btnCancel,
                                                                                btnDoNotAllow, btnOk, radioAllow, radioDoNotAllow,
                                                                                radioButtonLayout, radioGroup, singleBtnAllow, webView);

                                                                            dialog.setContentView((androidx.constraintlayout.widget.ConstraintLayout) view);

                                                                            // Six controls get a DimOnTouchListener.
                                                                            // singleBtnAllow is not in this list and gets none.
                                                                            View[] buttons = {btnOk, btnCancel, radioAllow, radioDoNotAllow, btnAllow, btnDoNotAllow};
                                                                            for (View button : buttons) {
                                                                                button.setOnTouchListener(new DimOnTouchListener());
                                                                            }

                                                                            // Back and outside taps cannot cancel it. The user
                                                                            // must pick one of the wired buttons.
                                                                            dialog.setCancelable(false);

                                                                            // Load privacy policy content
                                                                            Region appRegion = AppPreferences.Companion.getInstance().getCurrentAppRegion();

                                                                            String policyUrl;
                                                                            // Only ordinals 2 and 3 get a folder of their own.
                                                                            // Ordinal 0, ordinal 1 and any other value load the
                                                                            // CN_AND_OTHER folder.
                                                                            switch (appRegion.ordinal()) {
                                                                                case 3: // EU
                                                                                    policyUrl = "file:///android_asset/privacy_policy/EU/";
                                                                                    break;
                                                                                case 2: // US
                                                                                    policyUrl = "file:///android_asset/privacy_policy/US/";
                                                                                    break;
                                                                                case 1:
                                                                                default:
                                                                                    policyUrl = "file:///android_asset/privacy_policy/CN_AND_OTHER/";
                                                                                    break;
                                                                            }

                                                                            // The region folder, the string
                                                                            // R.string.weldevik_up_privacy_policy_content and
                                                                            // ".html" are passed to a1_2.f. Its result is the
                                                                            // URL loaded below.
                                                                            String fullUrl = androidx.fragment.app.a1_2.f(policyUrl,
                                                                                context.getString(R.string.weldevik_up_privacy_policy_content), ".html");

                                                                            // JavaScript is enabled before the client is set and
                                                                            // the page is loaded, so the page's scripts can run
                                                                            // from the first load.
                                                                            webView.getSettings().setJavaScriptEnabled(true);

                                                                            // The IntRef is a mutable box holding one int,
                                                                            // starting at 300. The same box goes to
                                                                            // PaddedWebViewClient and to whichever height
                                                                            // listener is registered below, so they share a
                                                                            // single value.
                                                                            final Ref.IntRef heightHolder = new Ref.IntRef();
                                                                            heightHolder.element = 300;

                                                                            webView.setWebViewClient(new PaddedWebViewClient(heightHolder, context));
                                                                            // The page load starts before any of the layout
                                                                            // listeners below are registered.
                                                                            webView.loadUrl(fullUrl);
                                                                            webView.setOverScrollMode(2); // OVER_SCROLL_NEVER

                                                                            // Configure button visibility based on region
                                                                            if (showCancelButton) {
                                                                                // Within the button mode, CN and OTHER get the
                                                                                // single-button area, and every other region gets
                                                                                // the two-button area. In both cases the radio area
                                                                                // is hidden.
                                                                                if (currentRegion != Region.CN && currentRegion != Region.OTHER) {
                                                                                    bottomLayoutSingleBtn.setVisibility(View.GONE);
                                                                                    bottomLayoutWith2Btns.setVisibility(View.VISIBLE);
                                                                                    radioButtonLayout.setVisibility(View.GONE);
                                                                                    // The two-button branch uses BottomHeightListener,
                                                                                    // the single-button branch uses TopHeightListener,
                                                                                    // and the radio mode below uses MidHeightListener.
                                                                                    // Each gets the same heightHolder and binding.
                                                                                    bottomLayoutWith2Btns.getViewTreeObserver().addOnGlobalLayoutListener(new BottomHeightListener(heightHolder, binding));
                                                                                } else {
                                                                                    bottomLayoutSingleBtn.setVisibility(View.VISIBLE);
                                                                                    bottomLayoutWith2Btns.setVisibility(View.GONE);
                                                                                    radioButtonLayout.setVisibility(View.GONE);
                                                                                    bottomLayoutSingleBtn.getViewTreeObserver().addOnGlobalLayoutListener(new TopHeightListener(heightHolder, binding));
                                                                                }

                                                                                // Only US and EU get the allow and do-not-allow
                                                                                // texts set here. Other regions keep the texts from
                                                                                // the layout.
                                                                                if (currentRegion == Region.US || currentRegion == Region.EU) {
                                                                                    btnAllow.setText(R.string.privacy_settings_allow);
                                                                                    btnDoNotAllow.setText(R.string.privacy_settings_do_not_allow);
                                                                                }
                                                                            } else {
                                                                                // The radio pair starts from the stored agreement:
                                                                                // agreed checks Allow, otherwise Do not allow is
                                                                                // checked. Exactly one of the two is checked either
                                                                                // way.
                                                                                if (AppPreferences.Companion.getInstance().isPrivacyPolicyAgreed()) {
                                                                                    radioAllow.setChecked(true);
                                                                                    radioDoNotAllow.setChecked(false);
                                                                                } else {
                                                                                    radioAllow.setChecked(false);
                                                                                    radioDoNotAllow.setChecked(true);
                                                                                }

                                                                                // In radio mode both bottom button areas are hidden,
                                                                                // so btnOk and btnCancel must sit inside the radio
                                                                                // area to be reachable.
                                                                                radioAllow.setText(R.string.privacy_settings_allow);
                                                                                radioDoNotAllow.setText(R.string.privacy_settings_do_not_allow);
                                                                                radioButtonLayout.setVisibility(View.VISIBLE);
                                                                                bottomLayoutSingleBtn.setVisibility(View.GONE);
                                                                                bottomLayoutWith2Btns.setVisibility(View.GONE);

                                                                                radioButtonLayout.getViewTreeObserver().addOnGlobalLayoutListener(new MidHeightListener(heightHolder, binding));
                                                                            }

                                                                            // Set click listeners
                                                                            // The agreement is stored first, so the callback hears the new state; the
                                                                            // analytics start event is then due again.
                                                                            btnAllow.setOnClickListener(v -> {
                                                                                onPrivacyPolicyAccepted(context);
                                                                                onAccepted.invoke(Boolean.valueOf(AppPreferences.Companion.getInstance().isPrivacyPolicyAgreed()));
                                                                                androidx.recyclerview.widget.k_2.e(AppPreferences.Companion.getInstance().preferences, "isGALogStart", false);
                                                                            });
                                                                            // Do not allow goes to PrivacyDenyClickListener with
                                                                            // kind 4, the same accepted callback and the
                                                                            // context. It does not call onPrivacyPolicyDeclined
                                                                            // directly from this method.
                                                                            btnDoNotAllow.setOnClickListener(new PrivacyDenyClickListener(4, onAccepted, context));
                                                                            // The single button reuses the Allow path through
                                                                            // performClick. It therefore triggers the same
                                                                            // stored agreement, callback and "isGALogStart" call
                                                                            // as Allow.
                                                                            singleBtnAllow.setOnClickListener(v -> btnAllow.performClick());
                                                                            // OK in radio mode goes to
                                                                            // RadioSelectionClickListener with the binding, so
                                                                            // it can read which radio is checked when tapped.
                                                                            btnOk.setOnClickListener(new RadioSelectionClickListener(binding, onAccepted, context));
                                                                            // Cancel only runs onDeclined through
                                                                            // CallbackClickListener kind 13. This method does
                                                                            // not touch the stored agreement on that path.
                                                                            btnCancel.setOnClickListener(new CallbackClickListener(13, onDeclined));

                                                                            return dialog;
                                                                        }
                                                                        id = R.id.webView;
                                                                    }
                                                                }
                                                            } else {
                                                                id = R.id.singleBtnAllow;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the seventeen lookups failed, with `id` naming it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Called when privacy policy is accepted by the user.
     */
    public static final void onPrivacyPolicyAccepted(Context context) {
        // The previous agreement is read before k_2.e runs. FlagSyncTask later receives this
        // earlier value.
        boolean wasAccepted = AppPreferences.Companion.getInstance().isPrivacyPolicyAgreed();
        SharedPreferences sharedPrefs = AppPreferences.Companion.getInstance().preferences;
        // throwUninitializedPropertyAccessException always throws, so the throw null after it does
        // not run. It only ends the branch for the compiler.
        if (sharedPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        androidx.recyclerview.widget.k_2.e(sharedPrefs, "isPrivacyPolicyAgreed", true);
        AnalyticsLogger.Companion.getInstance();
        // Collection is switched on immediately here, whereas the decline path posts its matching
        // call one second later.
        AnalyticsLogger.updateCollectionState(context, true);

        // FlagSyncTask runs on the main thread after 1000 ms, with the agreement state from before
        // this call.
        new Handler(Looper.getMainLooper()).postDelayed(new FlagSyncTask(wasAccepted), 1000L);
    }

    /**
     * Called when privacy policy is declined by the user.
     */
    public static final void onPrivacyPolicyDeclined(Context context) {
        // As in the accept path, the state is read before k_2.e, so the comparison below can spot
        // a change.
        boolean wasAccepted = AppPreferences.Companion.getInstance().isPrivacyPolicyAgreed();
        SharedPreferences sharedPrefs = AppPreferences.Companion.getInstance().preferences;
        if (sharedPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // Unlike the accept path, this path calls syncUserProperties right after k_2.e and does
        // not call updateCollectionState immediately.
        androidx.recyclerview.widget.k_2.e(sharedPrefs, "isPrivacyPolicyAgreed", false);
        AnalyticsLogger.Companion.getInstance();
        AnalyticsLogger.syncUserProperties();

        // logSettingsPrivacy(2) runs only when the value read before k_2.e differs from the value
        // read after, for example true then false. A repeated decline logs nothing.
        if (wasAccepted != AppPreferences.Companion.getInstance().isPrivacyPolicyAgreed()) {
            AnalyticsLogger.Companion.getInstance();
            AnalyticsLogger.logSettingsPrivacy(2);
        }

        // Collection is switched off one second later on the main thread. The lambda holds the
        // context until it runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> AnalyticsLogger.updateCollectionState(context, false), 1000L);
    }

    /**
     * Creates a progress dialog with loading indicator.
     *
     * @param context The application context
     * @return The created dialog
     */
    public static Dialog createProgressDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // AppTheme_Dialog_Progress is the style that sets this dialog apart from the transparent
        // variant, which is otherwise identical.
        Dialog dialog = new Dialog(context, R.style.AppTheme_Dialog_Progress);
        ProgressIndicatorBinding binding = ProgressIndicatorBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.rootView);
        // The progress text is cleared, so no text from the layout shows while loading.
        binding.progressText.setText("");
        // It cannot be cancelled by back or outside taps. The caller has to dismiss it.
        dialog.setCancelable(false);

        return dialog;
    }

    /**
     * Creates a region setting dialog.
     *
     * @param context The application context
     * @param isFirstTime Whether to show the single-button layout
     * @param onRegionChanged Callback when region is changed
     * @return The created dialog
     */
    public static Dialog createRegionSettingDialog(Context context, boolean isFirstTime,
                                                   Function2 onRegionChanged) {
        Intrinsics.checkNotNullParameter(context, "context");

        // "SettingsRegion" is the label passed for this dialog.
        AnalyticsLogger.setUserProperty(AnalyticsLogger.Companion.getInstance(), "SettingsRegion");

        Dialog dialog = new Dialog(context, R.style.AppTheme_DialogBase);
        // The region is read once, here. OK's ActionClickListener holds it as it was when the
        // dialog was built, not as it is at tap time.
        Region currentRegion = AppPreferences.Companion.getInstance().getCurrentAppRegion();

        SharedPreferences sharedPrefs = AppPreferences.Companion.getInstance().preferences;
        // A missing preferences object throws at once, before any view is inflated.
        if (sharedPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        sharedPrefs.getBoolean("isanalyticsenabled", false);

        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_regional_setting, null, false);
        // Fifteen views are looked up in order, from bottomLayoutWith1Btn to view7.
        // guidelineBottomBtn and txtTitle are only checked for presence and are not put into the
        // binding.
        int id = R.id.bottomLayoutWith1Btn;

        androidx.constraintlayout.widget.ConstraintLayout bottomLayoutWith1Btn =
            (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomLayoutWith1Btn);
        if (bottomLayoutWith1Btn != null) {
            id = R.id.bottomLayoutWith2Btns;
            androidx.constraintlayout.widget.ConstraintLayout bottomLayoutWith2Btns =
                (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomLayoutWith2Btns);
            if (bottomLayoutWith2Btns != null) {
                id = R.id.btnCancel;
                Button btnCancel = (Button) ViewBindings.findChildViewById(view, R.id.btnCancel);
                if (btnCancel != null) {
                    id = R.id.btnNext;
                    Button btnNext = (Button) ViewBindings.findChildViewById(view, R.id.btnNext);
                    if (btnNext != null) {
                        id = R.id.btnOk;
                        Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btnOk);
                        if (btnOk != null) {
                            id = R.id.china;
                            RadioButton chinaRadio = (RadioButton) ViewBindings.findChildViewById(view, R.id.china);
                            if (chinaRadio != null) {
                                id = R.id.description;
                                TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
                                if (description != null) {
                                    id = R.id.europe;
                                    RadioButton europeRadio = (RadioButton) ViewBindings.findChildViewById(view, R.id.europe);
                                    if (europeRadio != null) {
                                        id = R.id.global;
                                        RadioButton globalRadio = (RadioButton) ViewBindings.findChildViewById(view, R.id.global);
                                        if (globalRadio != null) {
                                            id = R.id.guideline29;
                                            Guideline guideline29 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline29);
                                            if (guideline29 != null) {
                                                id = R.id.guidelineBottomBtn;
                                                Guideline guidelineBottomBtn = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineBottomBtn);
                                                if (guidelineBottomBtn != null) {
                                                    id = R.id.radioGroup;
                                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radioGroup);
                                                    if (radioGroup != null) {
                                                        id = R.id.txtTitle;
                                                        TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                                                        if (txtTitle != null) {
                                                            id = R.id.us;
                                                            RadioButton usRadio = (RadioButton) ViewBindings.findChildViewById(view, R.id.us);
                                                            if (usRadio != null) {
                                                                id = R.id.view7;
                                                                android.view.View viewDivider = ViewBindings.findChildViewById(view, R.id.view7);
                                                                if (viewDivider != null) {
                                                                    // The binding collects the views that
                                                                    // SelectionClickHandler and ActionClickListener
                                                                    // receive.
                                                                    SizeOptionsBinding binding = new SizeOptionsBinding(
                                                                        (ConstraintLayout) view, bottomLayoutWith1Btn, bottomLayoutWith2Btns,
                                                                        btnCancel, btnNext, btnOk, chinaRadio, description, europeRadio,
                                                                        globalRadio, guideline29, radioGroup, usRadio, viewDivider);

                                                                    dialog.setContentView((androidx.constraintlayout.widget.ConstraintLayout) view);

                                                                    // Next, OK and Cancel each get their own
                                                                    // DimOnTouchListener. The radios get none.
                                                                    Button[] buttons = {btnNext, btnOk, btnCancel};
                                                                    for (Button button : buttons) {
                                                                        button.setOnTouchListener(new DimOnTouchListener());
                                                                    }

                                                                    // Back and outside taps cannot cancel this dialog.
                                                                    dialog.setCancelable(false);

                                                                    // Configure button visibility
                                                                    if (isFirstTime) {
                                                                        // A first-time run shows the one-button area and
                                                                        // later runs show the two-button area. All three
                                                                        // buttons get listeners either way.
                                                                        bottomLayoutWith1Btn.setVisibility(View.VISIBLE);
                                                                        bottomLayoutWith2Btns.setVisibility(View.GONE);
                                                                    } else {
                                                                        bottomLayoutWith1Btn.setVisibility(View.GONE);
                                                                        bottomLayoutWith2Btns.setVisibility(View.VISIBLE);
                                                                    }

                                                                    // Set current selection
                                                                    SharedPreferences regionPrefs = AppPreferences.Companion.getInstance().preferences;
                                                                    if (regionPrefs == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                                                                        throw null;
                                                                    }

                                                                    // Without a saved choice, no radio is pre-checked
                                                                    // and Next stays disabled. Tapping China, Global or
                                                                    // Europe enables it through checkRegion.
                                                                    if (regionPrefs.getBoolean("isRegionSelected", false)) {
                                                                        // The stored ordinal picks the radio: 2 checks US, 3
                                                                        // checks Europe, 0 checks Global, and 1 or anything
                                                                        // else checks China.
                                                                        switch (AppPreferences.Companion.getInstance().getCurrentAppRegion().ordinal()) {
                                                                            case 2:
                                                                                usRadio.setChecked(true);
                                                                                break;
                                                                            case 3:
                                                                                europeRadio.setChecked(true);
                                                                                break;
                                                                            case 0:
                                                                                globalRadio.setChecked(true);
                                                                                break;
                                                                            case 1:
                                                                            default:
                                                                                chinaRadio.setChecked(true);
                                                                                break;
                                                                        }
                                                                    } else {
                                                                        // Next is only disabled here. An existing saved
                                                                        // choice leaves it enabled from the start.
                                                                        btnNext.setEnabled(false);
                                                                    }

                                                                    // Set radio button listeners
                                                                    chinaRadio.setOnClickListener(v -> checkRegion(btnNext, chinaRadio, globalRadio, usRadio, europeRadio));
                                                                    // Each checkRegion call lists the other three
                                                                    // radios, so after a tap only the tapped radio stays
                                                                    // checked.
                                                                    globalRadio.setOnClickListener(v -> checkRegion(btnNext, globalRadio, chinaRadio, usRadio, europeRadio));
                                                                    // The US radio uses SelectionClickHandler kind 13
                                                                    // with the binding instead of checkRegion.
                                                                    usRadio.setOnClickListener(new SelectionClickHandler(13, binding));
                                                                    // Europe follows the same pattern as China and
                                                                    // Global, passing the other three radios to clear.
                                                                    europeRadio.setOnClickListener(v -> checkRegion(btnNext, europeRadio, chinaRadio, globalRadio, usRadio));

                                                                    // Set button listeners
                                                                    btnOk.setOnClickListener(new ActionClickListener(currentRegion, context,
                                                                        (Lambda) onRegionChanged, binding, 0));
                                                                    // Just above, OK's listener receives onRegionChanged
                                                                    // cast to Lambda, so a Function2 that is not a
                                                                    // Kotlin Lambda would throw ClassCastException at
                                                                    // that line. Cancel receives the uncast callback and
                                                                    // the dialog through DialogCallbackClickListener
                                                                    // kind 3.
                                                                    btnCancel.setOnClickListener(new DialogCallbackClickListener(3, onRegionChanged, dialog));
                                                                    // Next is wired even when its bottom area is hidden.
                                                                    // On a first start, Next confirms the choice the way OK does.
                                                                    btnNext.setOnClickListener(v -> btnOk.performClick());

                                                                    // The dialog is returned unshown.
                                                                    return dialog;
                                                                }
                                                                id = R.id.view7;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            id = R.id.global;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the fifteen lookups failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Creates a terms of use dialog.
     *
     * @param context The application context
     * @param onAgree Callback when user agrees to terms
     * @return The created dialog
     */
    public static Dialog createTermsOfUseDialog(Context context, Function0 onAgree) {
        // Only context is checked. onAgree is passed on unchecked.
        Intrinsics.checkNotNullParameter(context, "context");

        AnalyticsLogger.setUserProperty(AnalyticsLogger.Companion.getInstance(), "TermsOfUse");

        Dialog dialog = new Dialog(context, R.style.AppTheme_DialogBase);
        // The dialog is made non-cancelable before inflation, so only the agree button acts on it.
        dialog.setCancelable(false);

        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_terms_of_use, null, false);
        // Five views are looked up: btnAgree, constraintLayout4, guidelineBottomBtn, txtTitle,
        // webView.
        int id = R.id.btnAgree;

        Button btnAgree = (Button) ViewBindings.findChildViewById(view, R.id.btnAgree);
        if (btnAgree != null) {
            id = R.id.constraintLayout4;
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout4 =
                (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout4);
            if (constraintLayout4 != null) {
                id = R.id.guidelineBottomBtn;
                Guideline guidelineBottomBtn = (Guideline) ViewBindings.findChildViewById(view, R.id.guidelineBottomBtn);
                if (guidelineBottomBtn != null) {
                    id = R.id.txtTitle;
                    TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                    if (txtTitle != null) {
                        id = R.id.webView;
                        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
                        if (webView != null) {
                            // The binding's panel is what the layout listener below measures.
                            WebViewBinding binding = new WebViewBinding((ConstraintLayout) view,
                                btnAgree, constraintLayout4, webView);

                            dialog.setContentView((androidx.constraintlayout.widget.ConstraintLayout) view);

                            final Ref.IntRef heightHolder = new Ref.IntRef();
                            // 300 is the bottom padding used if the page finishes before the
                            // layout listener has measured the panel.
                            heightHolder.element = 300;

                            btnAgree.setOnTouchListener(new DimOnTouchListener());

                            // Set button text based on whether terms were already shown
                            SharedPreferences sharedPrefs = AppPreferences.Companion.getInstance().preferences;
                            if (sharedPrefs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                                throw null;
                            }
                            // Before the terms have been shown, the flag is false and the button
                            // reads R.string.terms_of_use_agree. Once it is true, the button reads
                            // R.string.close.
                            boolean termsShown = sharedPrefs.getBoolean("isTermsOfUseShown", false);
                            // Both texts come from dialog.getContext(), the dialog's themed
                            // context, not from the context argument.
                            btnAgree.setText(termsShown ?
                                dialog.getContext().getString(R.string.close) :
                                dialog.getContext().getString(R.string.terms_of_use_agree));

                            // Load terms of use content
                            String termsUrl = androidx.fragment.app.a1_2.f("file:///android_asset/terms_of_service/",
                                context.getString(R.string.weldevik_up_terms_of_use_content), ".html");

                            // The listener is registered before loadUrl. Whichever runs first,
                            // layout or page finish, decides whether onPageFinished sees the
                            // measured height or 300.
                            constraintLayout4.getViewTreeObserver().addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public final void onGlobalLayout() {
                                        // For a panel 180 px tall, the box holds 190 afterwards.
                                        int componentHeight = binding.panel.getHeight();
                                        heightHolder.element = componentHeight + 10;
                                        ViewTreeObserver observer = binding.panel.getViewTreeObserver();
                                        // The listener removes itself after its first call, so
                                        // later size changes of the panel do not update the
                                        // padding.
                                        observer.removeOnGlobalLayoutListener(this);
                                    }
                                });

                            // JavaScript must be on, because onPageFinished injects the padding
                            // through evaluateJavascript.
                            webView.getSettings().setJavaScriptEnabled(true);

                            // The client reads heightHolder each time a page finishes, not when
                            // the client is created. It therefore picks up the measured value if
                            // layout came first.
                            WebViewClient webViewClient = new WebViewClient() {
                                @Override
                                public final void onPageFinished(WebView wvew, String str) {
                                    Intrinsics.checkNotNullParameter(wvew, "web");
                                    super.onPageFinished(wvew, str);
                                    // With 190 stored, the injected script is "(function() {
                                    // document.body.style.paddingBottom = '190px'; })();". The
                                    // body then ends 190 px lower, so its last lines can scroll
                                    // above the panel. The null result callback means the script's
                                    // return value is ignored.
                                    wvew.evaluateJavascript(
                                        "(function() { document.body.style.paddingBottom = '" +
                                            heightHolder.element + "px'; })();",
                                        null);
                                }

                                @Override
                                public final boolean shouldOverrideUrlLoading(WebView wvew, WebResourceRequest webResourceRequest) {
                                    Intrinsics.checkNotNullParameter(wvew, "view");
                                    Intrinsics.checkNotNullParameter(webResourceRequest, "request");
                                    // The checks throw if the web view or request is null. The URL
                                    // is then taken as a string from the request.
                                    String url = webResourceRequest.getUrl().toString();
                                    Intrinsics.checkNotNullExpressionValue(url, "request.url.toString()");
                                    // Every navigation the page itself triggers, such as a link
                                    // tap, goes to BrowserUtils.browseUrl. Returning true stops
                                    // the web view from loading it in place. The initial loadUrl
                                    // below does not pass through this method.
                                    BrowserUtils.browseUrl(context, url);
                                    return true;
                                }
                            };
                            webView.setWebViewClient(webViewClient);

                            // The page loads only after the client is set, so onPageFinished
                            // applies to this first load.
                            webView.loadUrl(termsUrl);
                            // Mode 2 is View.OVER_SCROLL_NEVER, so the web view shows no
                            // over-scroll effect at its edges.
                            webView.setOverScrollMode(2);

                            // DialogButtonClickListener gets onAgree, the dialog and kind 1.
                            btnAgree.setOnClickListener(new DialogButtonClickListener(onAgree, dialog, 1));

                            return dialog;
                        }
                    }
                }
            }
        }

        // Reached only when one of the five lookups failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Creates a transparent progress dialog.
     *
     * @param context The application context
     * @return The created dialog
     */
    public static Dialog createTransparentProgressDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // The transparent style is the only difference from createProgressDialog. Its layout,
        // empty text and non-cancelable setting are the same.
        Dialog dialog = new Dialog(context, R.style.AppTheme_Dialog_ProgressTransparent);
        ProgressIndicatorBinding binding = ProgressIndicatorBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.rootView);
        // As in the other progress dialog, the text is cleared so nothing from the layout shows.
        binding.progressText.setText("");
        dialog.setCancelable(false);

        return dialog;
    }

    /**
     * Validates an email address.
     *
     * @param email The email string to validate
     * @return True if the email is valid, false otherwise
     */
    public static boolean isValidEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        Pattern emailPattern = EmailPatterns.EMAIL;
        // The length test short-circuits, so "" returns false without running the matcher.
        // matches() tests the whole string against EmailPatterns.EMAIL, not just a part of it as
        // find() would.
        return email.length() > 0 && emailPattern.matcher(email).matches();
    }

    /**
     * Creates an OK dialog with customizable button text.
     *
     * @param context The application context
     * @param description The dialog description
     * @param okText Text for the OK button
     * @param positiveButtonCallback Callback when OK is clicked
     * @return The created dialog
     */
    public static Dialog createOkDialog(Context context, String description, String okText,
                                        Function0 positiveButtonCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(positiveButtonCallback, "positiveButtonCallback");

        // Two parameters are checked here. description is checked inside createSingleButtonDialog,
        // which builds the dialog, and createAlertDialog and createMessageDialog both end up here.
        return createSingleButtonDialog(context, description, okText, positiveButtonCallback);
    }

    /**
     * Shows a date picker dialog.
     *
     * @param activity The hosting activity
     * @param selectedDate Currently selected date
     * @param maxDate Maximum selectable date timestamp (optional)
     * @param minDate Minimum selectable date timestamp (optional)
     * @param onDateSet Callback when a date is selected
     */
    public static void showDatePicker(BelleNorActivity2 activity, Calendar selectedDate,
                                      Long maxDate, Long minDate, Function1 onDateSet) {
        // "DatePicker" is the label passed for this dialog. No parameter is null-checked in this
        // method.
        AnalyticsLogger.setUserProperty(AnalyticsLogger.Companion.getInstance(), "DatePicker");

        // DateSetListener receives the same Calendar used for the initial values, plus the
        // callback.
        DateSetListener listener = new DateSetListener(selectedDate, onDateSet);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, which
        // is the form DatePickerDialog expects, so 15 March is passed as month 2.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, listener,
            selectedDate.get(1), selectedDate.get(2), selectedDate.get(5));
        // Taps outside do not cancel the picker. The back key still can, because setCancelable is
        // left at its default.
        datePickerDialog.setCanceledOnTouchOutside(false);

        // Both bounds are epoch milliseconds. A null maxDate leaves the picker without an upper
        // bound.
        if (maxDate != null) {
            long maxDateMillis = maxDate.longValue();
            datePickerDialog.getDatePicker().setMaxDate(maxDateMillis);
        }

        // A given minDate replaces the default floor below, even when it lies before 1998.
        if (minDate != null) {
            long minDateMillis = minDate.longValue();
            datePickerDialog.getDatePicker().setMinDate(minDateMillis);
        } else {
            // Default minimum date: January 1, 1998
            Calendar defaultMinDate = Calendar.getInstance();
            // Only year, month and day are set, so the time of day stays as it is now. For
            // example, a call at 14:30 sets the floor to 14:30 on that date.
            defaultMinDate.set(1, 1998);
            defaultMinDate.set(2, 0);
            defaultMinDate.set(5, 1);
            datePickerDialog.getDatePicker().setMinDate(defaultMinDate.getTimeInMillis());
        }

        // The picker is shown here, and no reference to it is returned.
        datePickerDialog.show();
    }

    /**
     * Shows a dialog indicating image format is not supported.
     *
     * @param context The application context
     */
    public static void showImageNotSupportedDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        String message = context.getString(R.string.image_does_not_support);
        Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.image_does_not_support)");

        String okText = context.getString(R.string.ok);
        Intrinsics.checkNotNullExpressionValue(okText, "context.getString(R.string.ok)");

        // OK runs the shared no-op callback, so tapping it does nothing beyond the single-button
        // listener's own work. The dialog is shown immediately and no reference to it is kept.
        createOkDialog(context, message, okText, NoOpCallback.INSTANCE).show();
    }

    /**
     * Creates a confirmation dialog with wrapped callbacks.
     */
    public final Dialog createDialog(Context context, String description, String okText,
                                     String cancelText, Function0<Unit> negativeButtonCallback,
                                     Function0<Unit> onOkClick) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(negativeButtonCallback, "negativeButtonCallback");

        // Each callback is wrapped so that it returns Unit. The null title from the no-title
        // variant leaves the title view as laid out.
        return createConfirmationDialogNoTitle(this, context, description, okText, cancelText,
            new NegativeCallbackWrapper(negativeButtonCallback), new PositiveCallbackWrapper(onOkClick));
    }

    /**
     * Wraps a callback, invokes it and returns Unit.
     */
    public static final class NegativeCallbackWrapper extends Lambda implements Function0 {
        /**
         * The wrapped () -> Unit callback, called once for each invoke().
         */
        public final Function0<Unit> callback;

        public NegativeCallbackWrapper(Function0<Unit> callback) {
            // Arity 0 tells the Kotlin runtime this lambda takes no arguments.
            super(0);
            this.callback = callback;
        }

        @Override
        public final Object invoke() {
            // Whatever the wrapped callback returns is discarded, and Unit.INSTANCE is returned,
            // which is what a Kotlin () -> Unit caller expects.
            this.callback.invoke();
            return Unit.INSTANCE;
        }
    }

    /**
     * Wraps a callback, invokes it and returns Unit.
     */
    public static final class PositiveCallbackWrapper extends Lambda implements Function0 {
        /**
         * The same body as NegativeCallbackWrapper. Only the class name separates the OK side from
         * the cancel side.
         */
        public final Function0<Unit> callback;

        public PositiveCallbackWrapper(Function0<Unit> callback) {
            super(0);
            this.callback = callback;
        }

        @Override
        public final Object invoke() {
            this.callback.invoke();
            return Unit.INSTANCE;
        }
    }

    /**
     * Helper class for no-op callback.
     */
    public static final class NoOpCallback extends Lambda implements Function0 {
        /**
         * One stateless instance is shared by every caller, so no new object is made per dialog.
         */
        public static final NoOpCallback INSTANCE = new NoOpCallback();

        public NoOpCallback() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // It has no effect and only returns Unit.
            return Unit.INSTANCE;
        }
    }

    // ========== Private helper methods for guidance dialog creation ==========

    private static Dialog createScanningTipsDialog(Context context, Dialog dialog, Function1 onConfirm) {
        // The scanning tips layout is inflated into the non-cancelable dialog created by
        // createGuidanceDialog.
        View view = dialog.getLayoutInflater().inflate(R.layout.item_guidance_layout_one, null, false);
        // Thirty-five views are looked up, and most are only checked for presence. Only eight are
        // used afterwards: the four tip texts, the title, the description and both buttons.
        int id = R.id.bottomLayoutWith2Btns;

        ConstraintLayout bottomLayoutWith2Btns = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomLayoutWith2Btns);
        if (bottomLayoutWith2Btns != null) {
            id = R.id.btnCancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, R.id.btnCancel);
            if (btnCancel != null) {
                id = R.id.btnOk;
                TextView btnOk = (TextView) ViewBindings.findChildViewById(view, R.id.btnOk);
                if (btnOk != null) {
                    id = R.id.descriptionTv;
                    TextView descriptionTv = (TextView) ViewBindings.findChildViewById(view, R.id.descriptionTv);
                    if (descriptionTv != null) {
                        id = R.id.guideline20;
                        Guideline guideline20 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline20);
                        if (guideline20 != null) {
                            id = R.id.guideline21;
                            Guideline guideline21 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline21);
                            if (guideline21 != null) {
                                id = R.id.guideline39;
                                Guideline guideline39 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline39);
                                if (guideline39 != null) {
                                    id = R.id.guideline40;
                                    Guideline guideline40 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline40);
                                    if (guideline40 != null) {
                                        id = R.id.marginHorizontalView1;
                                        if (ViewBindings.findChildViewById(view, R.id.marginHorizontalView1) != null) {
                                            id = R.id.marginHorizontalView2;
                                            if (ViewBindings.findChildViewById(view, R.id.marginHorizontalView2) != null) {
                                                id = R.id.marginHorizontalView3;
                                                if (ViewBindings.findChildViewById(view, R.id.marginHorizontalView3) != null) {
                                                    id = R.id.marginHorizontalView4;
                                                    if (ViewBindings.findChildViewById(view, R.id.marginHorizontalView4) != null) {
                                                        id = R.id.marginHorizontalView5;
                                                        if (ViewBindings.findChildViewById(view, R.id.marginHorizontalView5) != null) {
                                                            id = R.id.marginHorizontalView6;
                                                            if (ViewBindings.findChildViewById(view, R.id.marginHorizontalView6) != null) {
                                                                id = R.id.marginHorizontalView7;
                                                                if (ViewBindings.findChildViewById(view, R.id.marginHorizontalView7) != null) {
                                                                    id = R.id.marginHorizontalView8;
                                                                    if (ViewBindings.findChildViewById(view, R.id.marginHorizontalView8) != null) {
                                                                        id = R.id.marginHorizontalView9;
                                                                        if (ViewBindings.findChildViewById(view, R.id.marginHorizontalView9) != null) {
                                                                            id = R.id.marginVerticalView10;
                                                                            if (ViewBindings.findChildViewById(view, R.id.marginVerticalView10) != null) {
                                                                                id = R.id.marginVerticalView11;
                                                                                if (ViewBindings.findChildViewById(view, R.id.marginVerticalView11) != null) {
                                                                                    id = R.id.marginVerticalView12;
                                                                                    if (ViewBindings.findChildViewById(view, R.id.marginVerticalView12) != null) {
                                                                                        id = R.id.marginVerticalView13;
                                                                                        if (ViewBindings.findChildViewById(view, R.id.marginVerticalView13) != null) {
                                                                                            id = R.id.scanTextBottom;
                                                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.scanTextBottom) != null) {
                                                                                                id = R.id.scanTextTop;
                                                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.scanTextTop) != null) {
                                                                                                    id = R.id.scanTipImage1;
                                                                                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.scanTipImage1) != null) {
                                                                                                        id = R.id.scanTipImage2;
                                                                                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.scanTipImage2) != null) {
                                                                                                            id = R.id.scanTipImage3;
                                                                                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.scanTipImage3) != null) {
                                                                                                                id = R.id.scanTipImage4;
                                                                                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.scanTipImage4) != null) {
                                                                                                                    id = R.id.scanTipText1;
                                                                                                                    TextView scanTipText1 = (TextView) ViewBindings.findChildViewById(view, R.id.scanTipText1);
                                                                                                                    if (scanTipText1 != null) {
                                                                                                                        id = R.id.scanTipText2;
                                                                                                                        TextView scanTipText2 = (TextView) ViewBindings.findChildViewById(view, R.id.scanTipText2);
                                                                                                                        if (scanTipText2 != null) {
                                                                                                                            id = R.id.scanTipText3;
                                                                                                                            TextView scanTipText3 = (TextView) ViewBindings.findChildViewById(view, R.id.scanTipText3);
                                                                                                                            if (scanTipText3 != null) {
                                                                                                                                id = R.id.scanTipText4;
                                                                                                                                TextView scanTipText4 = (TextView) ViewBindings.findChildViewById(view, R.id.scanTipText4);
                                                                                                                                if (scanTipText4 != null) {
                                                                                                                                    id = R.id.title;
                                                                                                                                    TextView titleTv = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                                                                                                                    if (titleTv != null) {
                                                                                                                                        id = R.id.view;
                                                                                                                                        if (ViewBindings.findChildViewById(view, R.id.view) != null) {
                                                                                                                                            id = R.id.view16;
                                                                                                                                            if (ViewBindings.findChildViewById(view, R.id.view16) != null) {
                                                                                                                                                id = R.id.view7;
                                                                                                                                                if (ViewBindings.findChildViewById(view, R.id.view7) != null) {
                                                                                                                                                    // The content is set only after all thirty-five
                                                                                                                                                    // checks pass.
                                                                                                                                                    dialog.setContentView((ConstraintLayout) view);

                                                                                                                                                    // Adjust text size for large screens
                                                                                                                                                    boolean isLargeScreen = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
                                                                                                                                                    // screenLayout & SCREENLAYOUT_SIZE_MASK gives the
                                                                                                                                                    // size class: small 1, normal 2, large 3, xlarge 4.
                                                                                                                                                    // A normal phone (2) keeps the layout's sizes, while
                                                                                                                                                    // large (3) and xlarge (4) get the sizes set below.
                                                                                                                                                    if (isLargeScreen) {
                                                                                                                                                        int minSize = 10;
                                                                                                                                                        int maxSize = 20;
                                                                                                                                                        int stepSize = 1;
                                                                                                                                                        int unit = TypedValue.COMPLEX_UNIT_SP;
                                                                                                                                                        // The four tip texts scale uniformly between 10 and
                                                                                                                                                        // 20 sp in steps of 1.
                                                                                                                                                        scanTipText1.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, stepSize, unit);
                                                                                                                                                        scanTipText2.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, stepSize, unit);
                                                                                                                                                        scanTipText3.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, stepSize, unit);
                                                                                                                                                        scanTipText4.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, stepSize, unit);
                                                                                                                                                        // The fixed sizes are also in sp: 35 for the
                                                                                                                                                        // title, and 20 for the description and both
                                                                                                                                                        // buttons.
                                                                                                                                                        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35.0f);
                                                                                                                                                        descriptionTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                                                                                                                                                        btnOk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                                                                                                                                                        btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                                                                                                                                                    }

                                                                                                                                                    // Set up dialog
                                                                                                                                                    AnalyticsLogger.setUserProperty(AnalyticsLogger.Companion.getInstance(), "ScanningTips");

                                                                                                                                                    // Set up button listeners
                                                                                                                                                    TextView[] buttons = {btnCancel, btnOk};
                                                                                                                                                    // Each button gets its own DimOnTouchListener.
                                                                                                                                                    for (TextView btn : buttons) {
                                                                                                                                                        btn.setOnTouchListener(new DimOnTouchListener());
                                                                                                                                                    }

                                                                                                                                                    // Both buttons get the same onConfirm callback,
                                                                                                                                                    // through two different listener classes. On this
                                                                                                                                                    // screen the analytics label is passed only after
                                                                                                                                                    // the content is set.
                                                                                                                                                    btnOk.setOnClickListener(new DialogClickListener2(dialog, onConfirm));
                                                                                                                                                    btnCancel.setOnClickListener(new DialogClickListener3(dialog, onConfirm, 0));

                                                                                                                                                    return dialog;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the thirty-five lookups failed, with `id` naming it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private static Dialog createGlareCorrectionDialog(Context context, Dialog dialog, boolean showDoNotShowAgain,
                                                      Function1 onDismiss) {
        // Six views are looked up: btnClose, checkBox, descriptionTv, guideline21, imageView2,
        // textView5.
        View view = dialog.getLayoutInflater().inflate(R.layout.layout_glarecorrection_guidance, null, false);
        int id = R.id.btnClose;

        Button btnClose = (Button) ViewBindings.findChildViewById(view, R.id.btnClose);
        if (btnClose != null) {
            id = R.id.checkBox;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkBox);
            if (checkBox != null) {
                id = R.id.descriptionTv;
                TextView descriptionTv = (TextView) ViewBindings.findChildViewById(view, R.id.descriptionTv);
                if (descriptionTv != null) {
                    id = R.id.guideline21;
                    Guideline guideline21 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline21);
                    if (guideline21 != null) {
                        id = R.id.imageView2;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
                        if (imageView2 != null) {
                            id = R.id.textView5;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.textView5);
                            if (textView5 != null) {
                                // The binding keeps only the close button and the check box, which
                                // are the parts GlareGuidanceClickListener receives.
                                CheckBoxFooterBinding binding = new CheckBoxFooterBinding((ConstraintLayout) view,
                                    btnClose, checkBox);

                                dialog.setContentView((ConstraintLayout) view);

                                // Here the label is passed after setContentView, so a layout that
                                // fails the checks never reaches this call.
                                AnalyticsLogger.setUserProperty(AnalyticsLogger.Companion.getInstance(), "GlareCorrectionTips");

                                btnClose.setOnTouchListener(new DimOnTouchListener());

                                // true hides the check box and false shows it, so a caller passing
                                // true gets no "do not show again" choice.
                                if (showDoNotShowAgain) {
                                    checkBox.setVisibility(View.GONE);
                                } else {
                                    checkBox.setVisibility(View.VISIBLE);
                                }

                                // The listener gets the same flag as the visibility choice above,
                                // plus the binding, the dialog and onDismiss.
                                btnClose.setOnClickListener(new GlareGuidanceClickListener(showDoNotShowAgain, binding, dialog, onDismiss));

                                return dialog;
                            }
                        }
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Creates the crop-correction hint that the capture preview shows until it is marked shown.
     * Only its close button leaves it: app.carousel.DialogClickListener kind 2 stores
     * "dontShowCropCorrection" when the box is ticked, runs onClose and dismisses the dialog.
     *
     * @param context The application context
     * @param onClose Callback when the hint is closed
     * @return The created dialog
     */
    public static Dialog createCropCorrectionDialog(Context context, Function0 onClose) {
        Intrinsics.checkNotNullParameter(context, "context");

        Dialog dialog = new Dialog(context, R.style.AppTheme_DialogBase);
        // Non-cancelable, so the close button is the way out.
        dialog.setCancelable(false);

        View view = dialog.getLayoutInflater().inflate(R.layout.dialog_crop_correction, null, false);
        int id = R.id.btnClose;

        Button btnClose = (Button) ViewBindings.findChildViewById(view, R.id.btnClose);
        if (btnClose != null) {
            id = R.id.checkBox;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkBox);
            if (checkBox != null) {
                // The binding holds the close button and the check box, which the listener reads
                // when the hint is closed.
                CheckBoxBinding binding = new CheckBoxBinding((ConstraintLayout) view, btnClose, checkBox);

                dialog.setContentView((ConstraintLayout) view);
                // The touch listener is set before the click listener. Both are on the close
                // button only.
                btnClose.setOnTouchListener(new DimOnTouchListener());
                btnClose.setOnClickListener(new app.carousel.DialogClickListener(2, binding, onClose, dialog));
                return dialog;
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The names other classes call these dialogs by. An error dialog is the restore-completed
     * dialog with its failure image; an alert or message dialog is the single OK dialog; a confirm
     * dialog is the confirmation dialog without title; the closable dialog is the terms of use
     * dialog, whose button reads "close" once the terms were shown.
     */
    public static Dialog createErrorDialog(Context context, String title, String description) {
        // Only the arguments are forwarded. The failure image always comes with it.
        return createDataRestoreCompletedDialog(context, title, description);
    }

    public static Dialog createAlertDialog(Context context, String description, String okText,
                                           Function0 positiveButtonCallback) {
        return createOkDialog(context, description, okText, positiveButtonCallback);
    }

    public static Dialog createMessageDialog(Context context, String description, String okText,
                                             Function0 positiveButtonCallback) {
        return createOkDialog(context, description, okText, positiveButtonCallback);
    }

    /**
     * The same call as createConfirmationDialogNoTitle, without the unused factory argument.
     */
    public static Dialog createConfirmDialog(Context context, String description, String okText,
                                             String cancelText, Function0 negativeButtonCallback,
                                             Function0 onOkClick) {
        return createConfirmationDialog(context, description, okText, cancelText,
            negativeButtonCallback, onOkClick, null);
    }

    /**
     * onClose becomes the terms dialog's agree-button callback, so the button reads "close" only
     * once the terms have been shown.
     */
    public static Dialog createClosableDialog(Context context, Function0 onClose) {
        return createTermsOfUseDialog(context, onClose);
    }

    /**
     * A tap on a region radio checks it, clears the other three and enables Next, because a
     * region is now chosen.
     */
    private static void checkRegion(Button btnNext, RadioButton chosen, RadioButton... others) {
        // Next is enabled before the radios change. In this code it is disabled only when no
        // region was saved.
        btnNext.setEnabled(true);
        chosen.setChecked(true);
        // With three others in each call, one tap leaves exactly one of the four radios checked.
        // An empty others array would only check the chosen radio.
        for (RadioButton other : others) {
            other.setChecked(false);
        }
    }
}
