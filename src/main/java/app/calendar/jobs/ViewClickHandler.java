/*
 * Routes clicks from many screens through one listener class. The int type chosen at construction
 * selects a branch, and the Object target is cast to the screen, fragment or binding that branch
 * acts on. The branches page a calendar pager forward, forward a save request, run a debounced
 * list action, toggle selection or favourite state on album images, and open the backup and
 * restore dialog. Others open and log a news link, confirm discarding a scan, open the image
 * history, finish the walkthrough and pick a size option. Each branch reads state held by its
 * target and returns nothing; several also log analytics or start activities.
 */
package app.calendar.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elsadex.weldevikUP.ui.calendar.CalenderItemViewActivity;
/* import of a branch that stays out of the build (case 1)
import com.elsadex.weldevikUP.ui.components.customviews.cropimage.CropImageActivity;
*/
/* import of a branch that stays out of the build (case 1)
import com.elsadex.weldevikUP.ui.components.customviews.cropimage.CropImageView;
*/
import com.elsadex.weldevikUP.ui.customviews.CustomViewPager;
import com.elsadex.weldevikUP.ui.date.DateAndTimeSettingActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewZoomableActivity;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import com.elsadex.weldevikUP.ui.menu.MenuActivity;
import com.elsadex.weldevikUP.ui.menu.NewsDetailActivity;
import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;
import com.elsadex.weldevikUP.ui.scanner.BelleNorActivity;
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;
import com.elsadex.weldevikUP.ui.walkthrough.InitialWalkThroughVideoActivity;
import com.elsadex.instaxup.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import analytics.AnalyticsLogger;

import app.album.WeldevikDatabaseClient;
import app.album.events.AlbumEvent;
import app.album.events.EventBusHolder;
import app.album2.AlbumImageModel;
import app.albumedit.BaseEditFragment;
import app.albumedit.ListViewFragment;
import app.backup.BackupEmailDialogAction;
import app.backup.BackupRestoreManager;
import app.backup.NoOpDialogAction;
import app.backup.RestoreDialogAction;
import app.backup2.ActionClickListener;
import app.backup2.BackupRestoreClickListener;
import app.backup2.BrowserUtils;
import app.backup2.DialogClickListener3;
import app.backup2.DialogFactory;
import app.backup2.DimOnTouchListener;
import app.binding.DateAndTimeSettingBinding;
import app.binding.FrameBinding;
import app.binding.PreviewBinding;
import app.binding.SizeOptionsBinding;
/* import app.cropimage.CropBounds; */
import app.database.DateTagEntity;
import app.entity.NotificationEntity;
import app.bellenor.BelleNorActivity2;
import app.preferences.AppPreferences;
import app.topscreen.NoOpCallback;
import app.scanner.actions.OpenGlareCorrectionAction;

import eventbus.EventRelay;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import tracking.BundleBuilder;

import app.util.ClickDebounce;
import app.converter.DateConverter;

/**
 * One click listener type shared by many screens; behaviour depends only on the pair of type and
 * target it was built with.
 */
public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value without its own case falls into the size-option
     * branch at the end.
     */
    public final int type;
    /**
     * Cast inside each branch to the class that branch expects, so a type paired with the wrong
     * target throws ClassCastException on the first click rather than at construction.
     */
    public final Object target;

    public ViewClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The clicked view is used only by the image branches, which flip its selected state and read
     * it back; the other branches act on the target alone.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                PreviewBinding calendarBinding = (PreviewBinding) target;
                int calendarInitialIndex = CalenderItemViewActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(calendarBinding, "$this_with");
                ViewPager2 vpCalender = (ViewPager2) calendarBinding.pager;
                Intrinsics.checkNotNullExpressionValue(vpCalender, "vpCalender");
                // The next index is computed before the adapter is read, so the bound check below
                // compares it against the current page count.
                int nextItem = vpCalender.getCurrentItem() + 1;
                // A missing adapter is treated as a single page, so the pager goes to page 0. With
                // three pages and page 2 showing, the next index 3 is not below 3, so the pager
                // also returns to 0.
                RecyclerView.Adapter adapter = vpCalender.getAdapter();
                // Wraps around to the first page after the last one
                vpCalender.setCurrentItem(nextItem < (adapter != null ? adapter.getItemCount() : 1) ? nextItem : 0);
                return;
            /* app branch of CropImageActivity, which exists nowhere and nothing starts; no app file builds this kind, so it stays out of the build
            case 1:
                CropImageActivity cropActivity = (CropImageActivity) target;
                Uri imageUri = CropImageActivity.IMAGE_URI;
                Intrinsics.checkNotNullParameter(cropActivity, "this$0");
                // Result code 0 is RESULT_CANCELED, so the caller receives no crop result.
                cropActivity.setResult(0);
                CropImageView cropImageView = cropActivity.cropImageView;
                if (cropImageView != null) {
                    // Clears the crop undo history so no earlier bounds survive this exit.
                    ArrayList<CropBounds> undoList = cropImageView.undoList;
                    if (undoList != null) {
                        undoList.clear();
                    }
                }
                // Shows the fallback view and hides the crop view (visibility 0 is VISIBLE, 8 is
                // GONE) before the exit transition starts.
                View fallbackView = cropActivity.fallbackView;
                if (fallbackView != null) {
                    fallbackView.setVisibility(0);
                }
                CropImageView cropView = cropActivity.cropImageView;
                if (cropView != null) {
                    cropView.setVisibility(8);
                }
                cropActivity.finishAfterTransition();
                return;
            */
            case 2:
                BaseEditFragment editFragment = (BaseEditFragment) target;
                int editDefaultValue = BaseEditFragment.$stable;
                Intrinsics.checkNotNullParameter(editFragment, "this$0");
                // With no listener attached, the click does nothing and no save is requested.
                BaseEditFragment.EditFragmentListener editFragmentListener = editFragment.listener;
                if (editFragmentListener != null) {
                    editFragmentListener.onRequestSave();
                    return;
                }
                return;
            case 3:
                final ListViewFragment listViewFragment = (ListViewFragment) target;
                int listDefaultIndex = ListViewFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(listViewFragment, "this$0");
                // Ignores clicks that follow the previous one within 1200 ms
                boolean performAction = true;
                // The last click time lives in ClickDebounce, so it is shared with every other
                // user of that class and not kept per fragment.
                if (SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime < 1200) {
                    performAction = false;
                } else {
                    // The timestamp moves only on accepted clicks, so the window counts from the
                    // last accepted click. With an accepted click at 1000 ms, a click at 2000 is
                    // dropped and one at 2300 (1300 ms later) is accepted.
                    ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();
                }
                if (performAction) {
                    listViewFragment.onPrimaryAction();
                    return;
                }
                return;
            /* app branch of another version of DateAndTimeSettingActivity (REQUEST_CODE and a shared calendar exist nowhere; the screen handles its OK button itself); no app file builds this kind, so it stays out of the build
            case 4:
                final DateAndTimeSettingActivity dateActivity = (DateAndTimeSettingActivity) target;
                int dateRequestCode = DateAndTimeSettingActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(dateActivity, "this$0");
                DateAndTimeSettingBinding dateBinding = dateActivity.binding;
                // The binding must be set before a click, otherwise this throws
                // UninitializedPropertyAccessException.
                if (dateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence dateText = dateBinding.txtDate.getText();
                Intrinsics.checkNotNullExpressionValue(dateText, "binding.txtDate.text");
                // There are three outcomes: no date entered, a date without a time, or both. An
                // empty date yields an entity marked selected, which the result check below leaves
                // out of the returned intent.
                boolean dateEmpty = dateText.length() == 0;
                Calendar calendar = dateActivity.calendar;
                if (dateEmpty) {
                    Date time = calendar.getTime();
                    if (time == null) {
                        time = new Date();
                    }
                    dateActivity.dateTagEntity = new DateTagEntity(time, null, 5);
                    DateTagEntity newEntity = dateActivity.dateTagEntity;
                    if (newEntity != null) {
                        newEntity.selected = true;
                    }
                } else {
                    DateAndTimeSettingBinding timeBinding = dateActivity.binding;
                    if (timeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence timeText = timeBinding.txtTime.getText();
                    Intrinsics.checkNotNullExpressionValue(timeText, "binding.txtTime.text");
                    boolean timeEmpty = timeText.length() == 0;
                    // Date only: the existing entity moves to midnight by zeroing MILLISECOND
                    // (14), SECOND (13), MINUTE (12) and HOUR_OF_DAY (11). This calendar is the
                    // activity's own instance, so the activity's calendar changes too.
                    if (timeEmpty) {
                        DateTagEntity dayEntity = dateActivity.dateTagEntity;
                        if (dayEntity != null) {
                            dayEntity.selected = false;
                            calendar.set(14, 0);
                            calendar.set(13, 0);
                            calendar.set(12, 0);
                            calendar.set(11, 0);
                            Date time = calendar.getTime();
                            if (time == null) {
                                time = new Date();
                            }
                            dayEntity.date = time;
                            dayEntity.lastModifiedDate = new Date();
                        }
                        // With no entity yet, a new one is built from the calendar's current time.
                        if (dayEntity == null) {
                            Date time = calendar.getTime();
                            if (time == null) {
                                time = new Date();
                            }
                            dateActivity.dateTagEntity = new DateTagEntity(time, null, 5);
                        }
                    } else {
                        // Date and time: the entity takes the full calendar time, hours and
                        // minutes included.
                        DateTagEntity timedEntity = dateActivity.dateTagEntity;
                        if (timedEntity != null) {
                            Date time = calendar.getTime();
                            if (time == null) {
                                time = new Date();
                            }
                            timedEntity.date = time;
                            DateTagEntity currentEntity = dateActivity.dateTagEntity;
                            if (currentEntity != null) {
                                currentEntity.lastModifiedDate = new Date();
                            }
                        }
                        if (timedEntity == null) {
                            Date time = calendar.getTime();
                            if (time == null) {
                                time = new Date();
                            }
                            dateActivity.dateTagEntity = new DateTagEntity(time, null, 5);
                        }
                        // Cleared so the entity passes the result check below.
                        DateTagEntity resultEntity = dateActivity.dateTagEntity;
                        if (resultEntity != null) {
                            resultEntity.selected = false;
                        }
                    }
                }
                // Only an unselected entity is returned. Either way the result is RESULT_OK (-1)
                // with requestCode 1.
                Intent resultIntent = new Intent();
                DateTagEntity selectedEntity = dateActivity.dateTagEntity;
                if (selectedEntity != null && !selectedEntity.selected) {
                    resultIntent.putExtra("dateTagEntity", selectedEntity);
                }
                resultIntent.putExtra("requestCode", 1);
                dateActivity.setResult(-1, resultIntent);
                dateActivity.finish();
                return;
            */
            case 5:
                ImagePreviewActivity previewActivity = (ImagePreviewActivity) target;
                float previewScale = ImagePreviewActivity.defaultZoom;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                // The view's selected state is flipped first, and that new state is then copied to
                // the image entity.
                view.setSelected(!view.isSelected());
                AlbumImageModel albumImageModel = previewActivity.currentItem.albumImageModel;
                if (albumImageModel != null) {
                    boolean isSelected = view.isSelected();
                    // The needsSync flag of the current image's entity takes the toggled state;
                    // with no model for the current item, only the view changes.
                    albumImageModel.albumImageEntity.needsSync = isSelected;
                    ArrayList<AlbumImageModel> selectedItems = previewActivity.selectedItems;
                    // Removing before adding keeps a single entry per model and moves a repeatedly
                    // toggled image to the end of the list.
                    if (selectedItems.contains(albumImageModel)) {
                        selectedItems.remove(albumImageModel);
                    }
                    selectedItems.add(albumImageModel);
                    return;
                }
                return;
            case 6:
                ImagePreviewZoomableActivity zoomableActivity = (ImagePreviewZoomableActivity) target;
                int selectedPosition = ImagePreviewZoomableActivity.selectedPosition;
                Intrinsics.checkNotNullParameter(zoomableActivity, "this$0");
                // The toggled selected state stands for the image's new favourite state in the
                // event and the flag below.
                view.setSelected(!view.isSelected());
                ArrayList<AlbumImageModel> imageList = zoomableActivity.getImageList();
                FrameBinding frameBinding = zoomableActivity.binding;
                if (frameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                    throw null;
                }
                // The image is taken from the list at the pager's current position, so the list
                // and the pager must stay in step; a position past the list's end throws from
                // ArrayList.get.
                AlbumImageModel currentImage = imageList.get(((CustomViewPager) frameBinding.viewPager).getCurrentItem());
                Intrinsics.checkNotNullExpressionValue(currentImage, "list[layoutBinding.viewPager.currentItem]");
                AlbumImageModel favouriteImage = currentImage;
                EventRelay<Object> eventBus = EventBusHolder.eventBus;
                // The change is posted on the shared event bus before the entity is updated, so
                // subscribers receive the image together with its new favourite state.
                EventBusHolder.eventBus.post(new AlbumEvent.FavouriteItemChanged(favouriteImage, view.isSelected()));
                boolean isFavourite = view.isSelected();
                favouriteImage.albumImageEntity.needsSync = isFavourite;
                // As in the preview branch, the image ends up listed once, at the end of the
                // updated favourites.
                if (zoomableActivity.getUpdatedFavouriteItems().contains(favouriteImage)) {
                    zoomableActivity.getUpdatedFavouriteItems().remove(favouriteImage);
                }
                zoomableActivity.getUpdatedFavouriteItems().add(favouriteImage);
                return;
            case 7:
                MenuActivity menuActivity = (MenuActivity) target;
                int noFlag = MenuActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                // Any open dialogs are dismissed before the new dialog is built, so the two do not
                // stack.
                menuActivity.dismissDialogs();
                // One manager is shared by both the backup and the restore actions, and it later
                // receives the dialog.
                BackupRestoreManager backupRestoreManager = new BackupRestoreManager(menuActivity);
                BackupEmailDialogAction backupEmailDialogAction = new BackupEmailDialogAction(backupRestoreManager);
                RestoreDialogAction restoreDialogAction = new RestoreDialogAction(backupRestoreManager);
                NoOpDialogAction btnCancelClick = NoOpDialogAction.INSTANCE;
                Intrinsics.checkNotNullParameter(btnCancelClick, "btnCancelClick");
                Lazy menuAnalyticsLazy = AnalyticsLogger.INSTANCE_LAZY;
                // The screen view is logged when the selection dialog is built, before the user
                // picks anything.
                AnalyticsLogger.logScreenView(AnalyticsLogger.InstanceAccessor.get(), "BackupRestoreSelection");
                // The dialog's content view must be set before the findViewById lookups below, or
                // the buttons are not found.
                final Dialog dialog = new Dialog(menuActivity, R.style.AppTheme_DialogBase);
                dialog.setContentView(R.layout.dialog_data_transfer);
                Button button = (Button) dialog.findViewById(R.id.btnCancel);
                Intrinsics.checkNotNullExpressionValue(button, "btnCancel");
                button.setOnTouchListener(new DimOnTouchListener());
                ConstraintLayout btnBackup = (ConstraintLayout) dialog.findViewById(R.id.btnBackup);
                final ConstraintLayout btnRestore = (ConstraintLayout) dialog.findViewById(R.id.btnRestore);
                // Cancel uses the no-op action, so it performs no backup or restore step.
                button.setOnClickListener(new DialogClickListener3(dialog, btnCancelClick, 1));
                // Both option listeners are given the other option and the dialog as well as their
                // own action.
                btnBackup.setOnClickListener(new BackupRestoreClickListener(btnBackup, btnRestore, backupEmailDialogAction, dialog));
                btnRestore.setOnClickListener(new ActionClickListener(btnRestore, btnBackup, restoreDialogAction, dialog, 1));
                // The dialog is stored on the manager before it is shown, so the manager built
                // earlier holds the same dialog the user sees.
                backupRestoreManager.dialog = dialog;
                dialog.show();
                return;
            case 8:
                NewsDetailActivity newsActivity = (NewsDetailActivity) target;
                Intrinsics.checkNotNullParameter(newsActivity, "this$0");
                NotificationEntity notificationEntity = newsActivity.notificationEntity;
                // Throws if the notification entity was never set; with no event URL the click
                // does nothing at all.
                if (notificationEntity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationEntity");
                    throw null;
                }
                String eventUrl = notificationEntity.eventUrl;
                if (eventUrl != null) {
                    // The browser is opened before any logging, so the link opens even if building
                    // the analytics event fails later.
                    BrowserUtils.browseUrl(newsActivity, eventUrl);
                    // Splits the URL into chunks of at most 100 characters
                    ArrayList urlChunks = new ArrayList();
                    int length = eventUrl.length();
                    // With a 250-character URL the loop yields chunks 0-100, 100-200 and 200-250;
                    // an empty URL yields no chunks.
                    for (int start = 0; start < length; start += 100) {
                        int end = start + 100;
                        // The end index is capped at the URL length so the last chunk never runs
                        // past the string.
                        String chunk = eventUrl.substring(start, length > end ? end : length);
                        Intrinsics.checkNotNullExpressionValue(chunk, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        urlChunks.add(chunk);
                    }
                    // Only the first chunk is logged, so at most the first 100 characters of the
                    // URL reach analytics.
                    String[] urlParts = (String[]) urlChunks.toArray(new String[0]);
                    // The IS_FROM_LIST extra picks the event name: opening from the list logs
                    // settings_info_open_link, and other entry paths log notif_info_open_link.
                    // Both events carry the same fields.
                    if (newsActivity.getIntent().getBooleanExtra("IS_FROM_LIST", false)) {
                        Lazy listAnalyticsLazy = AnalyticsLogger.INSTANCE_LAZY;
                        AnalyticsLogger listLogger = AnalyticsLogger.InstanceAccessor.get();
                        NotificationEntity listNotification = newsActivity.notificationEntity;
                        if (listNotification == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("notificationEntity");
                            throw null;
                        }
                        // The stored date is converted to a Date; a null result leaves
                        // received_date out of both payloads.
                        Date listDate = DateConverter.toDate(listNotification.date);
                        NotificationEntity listNotificationForType = newsActivity.notificationEntity;
                        if (listNotificationForType == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("notificationEntity");
                            throw null;
                        }
                        listLogger.getClass();
                        // Each field is added only when its value is present, so a notification
                        // without a title, date, type or URL logs fewer keys rather than null
                        // values.
                        Bundle listBundle = new Bundle();
                        String listTitle = listNotification.title;
                        if (listTitle != null) {
                            listBundle.putString("title", listTitle);
                        }
                        if (listDate != null) {
                            listBundle.putString("received_date", new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(listDate));
                        }
                        String listEventType = listNotificationForType.eventType;
                        if (listEventType != null) {
                            listBundle.putString("event_type", listEventType);
                        }
                        if (urlParts != null) {
                            String listUrl = kotlin.collections.ArraysKt.firstOrNull(urlParts);
                            if (listUrl != null) {
                                listBundle.putString("url", listUrl);
                            }
                        }
                        Unit listUnit = Unit.INSTANCE;
                        // The builder repeats the bundle's keys with value first and key second,
                        // matching the calendar delete logging.
                        BundleBuilder listBuilder = new BundleBuilder();
                        if (listTitle != null) {
                            listBuilder.put(listTitle, "title");
                        }
                        if (listDate != null) {
                            listBuilder.put(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(listDate), "received_date");
                        }
                        if (listEventType != null) {
                            listBuilder.put(listEventType, "event_type");
                        }
                        if (urlParts != null) {
                            String listBuilderUrl = kotlin.collections.ArraysKt.firstOrNull(urlParts);
                            if (listBuilderUrl != null) {
                                listBuilder.put(listBuilderUrl, "url");
                            }
                        }
                        // Returning here keeps the list path from also logging the notification
                        // event below.
                        AnalyticsLogger.logEvent("settings_info_open_link", listBundle, listBuilder);
                        return;
                    }
                    Lazy notifAnalyticsLazy = AnalyticsLogger.INSTANCE_LAZY;
                    AnalyticsLogger notifLogger = AnalyticsLogger.InstanceAccessor.get();
                    NotificationEntity notification = newsActivity.notificationEntity;
                    if (notification == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notificationEntity");
                        throw null;
                    }
                    // Same conversion as the list path; received_date is again written as an
                    // eight-digit year, month and day in the default locale.
                    Date notifDate = DateConverter.toDate(notification.date);
                    NotificationEntity notificationForType = newsActivity.notificationEntity;
                    if (notificationForType == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notificationEntity");
                        throw null;
                    }
                    notifLogger.getClass();
                    Bundle notifBundle = new Bundle();
                    String notifTitle = notification.title;
                    if (notifTitle != null) {
                        notifBundle.putString("title", notifTitle);
                    }
                    if (notifDate != null) {
                        notifBundle.putString("received_date", new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(notifDate));
                    }
                    String notifEventType = notificationForType.eventType;
                    if (notifEventType != null) {
                        notifBundle.putString("event_type", notifEventType);
                    }
                    if (urlParts != null) {
                        String notifUrl = kotlin.collections.ArraysKt.firstOrNull(urlParts);
                        if (notifUrl != null) {
                            notifBundle.putString("url", notifUrl);
                        }
                    }
                    Unit notifUnit = Unit.INSTANCE;
                    BundleBuilder notifBuilder = new BundleBuilder();
                    if (notifTitle != null) {
                        notifBuilder.put(notifTitle, "title");
                    }
                    if (notifDate != null) {
                        notifBuilder.put(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(notifDate), "received_date");
                    }
                    if (notifEventType != null) {
                        notifBuilder.put(notifEventType, "event_type");
                    }
                    if (urlParts != null) {
                        String notifBuilderUrl = kotlin.collections.ArraysKt.firstOrNull(urlParts);
                        if (notifBuilderUrl != null) {
                            notifBuilder.put(notifBuilderUrl, "url");
                        }
                    }
                    // An empty URL gives no first chunk, so url is left out of this event.
                    AnalyticsLogger.logEvent("notif_info_open_link", notifBundle, notifBuilder);
                    return;
                }
                return;
            case 9:
                CapturePreviewScreenActivity captureActivity = (CapturePreviewScreenActivity) target;
                int captureDefaultIndex = CapturePreviewScreenActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(captureActivity, "this$0");
                // Clicks during a running activity transition, or when isClickAllowed returns
                // false, are ignored and show no dialog.
                if (captureActivity.isActivityTransitionRunning() || !BelleNorActivity2.isClickAllowed(captureActivity)) {
                    return;
                }
                DialogFactory dialogFactory = DialogFactory.INSTANCE;
                String discardMessage = captureActivity.getString(R.string.scan_discard_message);
                String okText = captureActivity.getString(R.string.ok);
                String cancelText = captureActivity.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(discardMessage, "getString(R.string.scan_discard_message)");
                Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.ok)");
                Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.cancel)");
                // The dialog has no title and uses the discard message with OK and Cancel labels;
                // it receives a no-op callback and an OpenGlareCorrectionAction built on this
                // activity, and is shown at once.
                DialogFactory.createConfirmationDialogNoTitle(dialogFactory, captureActivity, discardMessage, okText, cancelText, NoOpCallback.INSTANCE, new OpenGlareCorrectionAction(captureActivity)).show();
                return;
            case 10:
                BelleNorActivity scannerActivity = (BelleNorActivity) target;
                float scannerScale = BelleNorActivity.SCALE;
                Intrinsics.checkNotNullParameter(scannerActivity, "this$0");
                // When isClickAllowed returns false, the scanner is left untouched and no screen
                // opens.
                if (BelleNorActivity2.isClickAllowed(scannerActivity)) {
                    // The scanner is reset and scanning switched off before the history screen
                    // starts, so scanning does not continue behind it.
                    scannerActivity.resetScanner();
                    scannerActivity.setScanning(false);
                    Lazy scannerDatabaseLazy = WeldevikDatabaseClient.INSTANCE_LAZY;
                    WeldevikDatabaseClient.Companion.getInstance().getClass();
                    // The history intent is built for the album id that getAlbumIdByType returns
                    // for type 1.
                    scannerActivity.startActivity(ImageHistoryActivity.IntentFactory.createIntent(scannerActivity, null, null, null, false, false, true, false, null, WeldevikDatabaseClient.getAlbumIdByType(1), 416));
                    return;
                }
                return;
            case 11:
                TopScreenActivity topActivity = (TopScreenActivity) target;
                int initialState = TopScreenActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(topActivity, "this$0");
                if (BelleNorActivity2.isClickAllowed(topActivity)) {
                    Lazy topDatabaseLazy = WeldevikDatabaseClient.INSTANCE_LAZY;
                    WeldevikDatabaseClient.Companion.getInstance().getClass();
                    // Opens the list view of the same album id, type 1, that the scanner branch
                    // uses.
                    topActivity.startActivity(ImageHistoryActivity.IntentFactory.createListViewIntent(topActivity, null, WeldevikDatabaseClient.getAlbumIdByType(1), null, null, 108));
                    // The tab is recorded after the activity starts; it is stored through a static
                    // setter, not on this instance.
                    TopScreenActivity.setSelectedTab(1);
                    return;
                }
                return;
            case 12:
                InitialWalkThroughVideoActivity walkthroughActivity = (InitialWalkThroughVideoActivity) target;
                int walkthroughInitialIndex = InitialWalkThroughVideoActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(walkthroughActivity, "this$0");
                Lazy preferencesLazy = AppPreferences.INSTANCE_LAZY;
                // Throws if the preferences object was never given a SharedPreferences instance.
                SharedPreferences sharedPreferences = AppPreferences.Companion.getInstance().preferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                // apply writes the flag in the background, so the activity can finish right away
                // without waiting for the write to disk.
                sharedPreferences.edit().putBoolean("isWalkthroughShown", true).apply();
                Intent walkthroughIntent = new Intent();
                // The caller receives RESULT_OK with requestCode 404 in the data.
                walkthroughIntent.putExtra("requestCode", 404);
                // The result is set before finish so that the caller receives it.
                walkthroughActivity.setResult(Activity.RESULT_OK, walkthroughIntent);
                walkthroughActivity.finish();
                return;
            default:
                // Any type without its own case lands here, so a target that is not a size-options
                // binding throws ClassCastException.
                SizeOptionsBinding sizeBinding = (SizeOptionsBinding) target;
                Intrinsics.checkNotNullParameter(sizeBinding, "$this_with");
                Button btnNext = (Button) sizeBinding.firstButton;
                Intrinsics.checkNotNullExpressionValue(btnNext, "btnNext");
                // Picking this option enables the next button, checks the third radio button and
                // clears the other three, so exactly one option is checked afterwards.
                btnNext.setEnabled(true);
                ((RadioButton) sizeBinding.thirdRadio).setChecked(true);
                ((RadioButton) sizeBinding.firstRadio).setChecked(false);
                ((RadioButton) sizeBinding.fourthRadio).setChecked(false);
                ((RadioButton) sizeBinding.secondRadio).setChecked(false);
                return;
        }
    }
}
