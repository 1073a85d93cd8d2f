/*
 * Routes view clicks to screen-specific handlers: each dispatcher is built with an integer kind
 * and a target object, and onClick switches on the kind and casts the target to the type that
 * branch expects. Most branches read or change fields on that target: forwarding to a calendar
 * listener, saving a design mode, opening dialogs and pickers, finishing a screen with a result,
 * or starting the image history screen with transition geometry. Several branches share
 * process-wide state through singletons such as AppPreferences, AnalyticsLogger,
 * WeldevikDatabaseClient and the static ClickDebounce timestamp. A kind that has no branch does
 * nothing, and a target of the wrong type fails with a ClassCastException on the first click.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.q;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.u0_2;

import util.ImageRotationUtils;

import com.elsadex.weldevikUP.weldevikCalendarView.CalendarView;
import com.elsadex.weldevikUP.storage.db.database.WeldevikDataBase;
import com.elsadex.weldevikUP.ui.components.customviews.CustomImageView;
import com.elsadex.weldevikUP.ui.date.DateAndTimeSettingActivity;
import com.elsadex.weldevikUP.ui.design.ChangeDesignActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImagePreviewActivity;
import com.elsadex.weldevikUP.ui.imagehistory.PhotoTagFilterScreenActivity;
import com.elsadex.weldevikUP.ui.location_tag.LocationActivity;
import com.elsadex.weldevikUP.ui.menu.profile.ProfileActivity;
import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity;
import com.elsadex.weldevikUP.ui.scanner.CaptureScreenCorrectionActivity;
import com.elsadex.weldevikUP.ui.topscreen.TopScreenActivity;
import com.elsadex.instaxup.R;
import com.google.android.exoplayer2.extractor.mp4.c_2;
import com.google.android.gms.maps.model.LatLng;
import com.yalantis.ucrop.view.UCropView;

import app.albumedit.BaseEditFragment;

import app.album.model.AlbumEntity;
import app.album.model.AlbumImageEntitiesModel;

import app.album2.AlbumImageModel;
import app.album2.AlbumImagesEntity;

import analytics.AnalyticsLogger;

import app.binding.CaptureCorrectionLayoutBinding;
import binding.ProfileBinding;
import app.binding.SizeOptionsBinding;
import app.binding.TopScreenLayoutBinding;

import app.imagehistory.EmptyUnitAction22;
import app.imagehistory.EmptyUnitAction3;
import app.imagehistory.EndDateCallback;
import app.imagehistory.ImagePreviewDeleteAction;

import app.support.util.CommonUtils;

import app.database.DateTagEntity;

import app.util.ClickDebounce;

import app.backup2.DialogFactory;

import app.entity.WeldevikImageEntitiesModel;
import app.entity.WeldevikImageEntity;
import app.entity.LocationTagEntity;

import app.film.ColorFilter;
import app.film.FilmType;

import app.bellenor.BelleNorActivity2;

// input.PasswordVisibilityToggle: only the library branch below names it (out of the build)

import kotlin.Lazy;
import kotlin.Unit;

import app.database.entity.ManualTag2;

import weldevik.model.ImageMetaData;

import app.dispatch.LayoutMode;

import tracking.BundleBuilder;

import app.preferences.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.album.WeldevikDatabaseClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One listener type serves many screens, so the kind and target pair set at construction fully
 * decides the behaviour, and both stay fixed for the listener's life.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it must match the runtime type of target, since each branch
     * casts without checking.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on, such as an activity, adapter or view binding; it is
     * kept as Object and cast in onClick.
     */
    public final Object target;

    /**
     * Nothing is checked here; a mismatched or null target only fails later, when onClick casts it
     * or runs the Kotlin null check on it.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the branch for kind. Every branch returns right after its work, so there is no
     * fall-through between cases.
     */
    @Override
    public final void onClick(View v) {
        // Only the delete-confirmation branch uses this, passing it to
        // createConfirmationDialogNoTitle.
        DialogFactory dialogFactory = DialogFactory.INSTANCE;
        // Stays null unless the top-screen branch finds the selected album image and starts the
        // detailed intent; a null value later triggers the fallback intent.
        Unit unit = null;
        switch (kind) {
            case 0: {
                CalendarView.CalendarAdapter calendarAdapter = (CalendarView.CalendarAdapter) target;
                // Kotlin's null check throws a NullPointerException if the target is null, so a
                // listener built with a null target fails on click.
                Intrinsics.checkNotNullParameter(calendarAdapter, "this$0");
                View.OnClickListener onClickListener = calendarAdapter.clickListener;
                // With no listener set on the adapter the click is dropped, and the view's own
                // click handling is not replaced.
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                    return;
                }
                return;
            }
            /* app branch of another version of DateAndTimeSettingActivity (DEFAULT_VALUE, calendarInstance and DateSetListener exist nowhere; the screen opens its date picker itself through DateTagDialog); no app file builds this kind, so it stays out of the build
            case 1: {
                DateAndTimeSettingActivity dateAndTimeSettingActivity = (DateAndTimeSettingActivity) target;
                int defaultValue = DateAndTimeSettingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dateAndTimeSettingActivity, "this$0");
                Calendar textString = dateAndTimeSettingActivity.calendarInstance;
                Intrinsics.checkNotNullExpressionValue(textString, "calendarInstance");
                long currentTimeMillis = System.currentTimeMillis();
                DateAndTimeSettingActivity.DateSetListener textString2 = new DateAndTimeSettingActivity.DateSetListener(dateAndTimeSettingActivity);
                DialogFactory.showDatePicker(dateAndTimeSettingActivity, textString, currentTimeMillis, null, textString2);
                Date date = new Date();
                // The date tag is replaced with one for the current moment right after the picker
                // is asked to show, not when a date is chosen.
                dateAndTimeSettingActivity.dateTagEntity = new DateTagEntity(date, null, 5);
                return;
            }
            */
            case 2: {
                ChangeDesignActivity changeDesignActivity = (ChangeDesignActivity) target;
                int defaultMode = ChangeDesignActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(changeDesignActivity, "this$0");
                int designMode = changeDesignActivity.designMode;
                Lazy preferencesHolder = AppPreferences.instance;
                // The preference is written only when the chosen mode differs from the stored one;
                // choosing the current mode logs nothing and just closes the screen.
                if (designMode != AppPreferences.AppPreferencesCompanion.getInstance().getUiMode()) {
                    // Design mode 1 logs setting value 1, and any other mode logs 2.
                    if (changeDesignActivity.designMode == 1) {
                        Lazy loggerHolder = AnalyticsLogger.lazyInstance;
                        AnalyticsLogger.Companion.getInstance().getClass();
                        AnalyticsLogger.logSettingsDesign(1);
                    } else {
                        Lazy loggerHolder = AnalyticsLogger.lazyInstance;
                        AnalyticsLogger.Companion.getInstance().getClass();
                        AnalyticsLogger.logSettingsDesign(2);
                    }
                    AppPreferences companion = AppPreferences.AppPreferencesCompanion.getInstance();
                    int newMode = changeDesignActivity.designMode;
                    companion.getClass();
                    c_2.l(newMode, "value");
                    SharedPreferences sharedPreferences = companion.preferences;
                    // Writing fails with an uninitialized-property exception if the preferences
                    // were never set up, so the preferences must be initialised before this screen
                    // is used.
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferences");
                        throw null;
                    }
                    // The int stored under "appUIMode" is the value LayoutMode.getValue gives for
                    // the mode; apply() writes it in the background, so the value in memory
                    // changes at once.
                    sharedPreferences.edit().putInt("appUIMode", LayoutMode.getValue(newMode)).apply();
                }
                // The screen closes in both cases, whether or not the mode changed.
                changeDesignActivity.finish();
                return;
            }
            case 3: {
                ImageHistoryActivity imageHistoryActivity = (ImageHistoryActivity) target;
                PhotoTagFilterScreenActivity.ImageTagFilter imageTagFilter = ImageHistoryActivity.tagFilterState;
                Intrinsics.checkNotNullParameter(imageHistoryActivity, "this$0");
                // ignore clicks that follow the previous one within 1200 ms
                boolean clickAllowed;
                // ClickDebounce.lastClickTime is static and shared with every other user of it. A
                // rejected click does not move the timestamp: with the last accepted click at
                // 10,000 ms, a click at 10,900 (900 ms later) is ignored, and one at 11,300 (1,300
                // ms later) is accepted.
                if (SystemClock.elapsedRealtime() - ClickDebounce.lastClickTime < 1200) {
                    clickAllowed = false;
                } else {
                    ClickDebounce.lastClickTime = SystemClock.elapsedRealtime();
                    clickAllowed = true;
                }
                if (clickAllowed) {
                    // With no current fragment the accepted click still uses up the debounce
                    // window but triggers nothing.
                    BaseEditFragment actionListener = imageHistoryActivity.currentFragment;
                    if (actionListener != null) {
                        // The TAG action goes to the fragment along with EmptyUnitAction22 as its
                        // callback.
                        actionListener.performAction(BaseEditFragment.EditAction.TAG, EmptyUnitAction22.INSTANCE);
                    }
                }
                return;
            }
            case 4: {
                ImagePreviewActivity imagePreviewActivity = (ImagePreviewActivity) target;
                float defaultScale = ImagePreviewActivity.defaultZoom;
                Intrinsics.checkNotNullParameter(imagePreviewActivity, "this$0");
                // The "gallery" and "calendar" history types get the list delete message; every
                // other type, including a null one, gets the album removal description.
                String string = (Intrinsics.areEqual(imagePreviewActivity.getImageHistoryType(), "gallery") || Intrinsics.areEqual(imagePreviewActivity.getImageHistoryType(), "calendar")) ? imagePreviewActivity.getString(R.string.delete_list_img_message) : imagePreviewActivity.getString(R.string.delete_from_album_popup_description);
                Intrinsics.checkNotNullExpressionValue(string, "if (imageHistoryType == …escription)\n            }");
                String string2 = imagePreviewActivity.getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ok)");
                String string3 = imagePreviewActivity.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.cancel)");
                // Cancel runs EmptyUnitAction3, and OK runs ImagePreviewDeleteAction bound to this
                // activity; the dialog is built and shown in the same call.
                DialogFactory.createConfirmationDialogNoTitle(dialogFactory, imagePreviewActivity, string, string2, string3, EmptyUnitAction3.INSTANCE, new ImagePreviewDeleteAction(imagePreviewActivity)).show();
                return;
            }
            case 5: {
                PhotoTagFilterScreenActivity photoTagFilterScreenActivity = (PhotoTagFilterScreenActivity) target;
                int defaultValue = PhotoTagFilterScreenActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(photoTagFilterScreenActivity, "this$0");
                String startDate = photoTagFilterScreenActivity.startDate;
                // The lower bound is recomputed only when a start date is set; otherwise minDate
                // keeps whatever value it already holds.
                if (startDate != null) {
                    // Today is formatted in the yyyy/MM/dd pattern with the US locale, so the
                    // digits do not depend on the device locale, and it is passed to daysBetween
                    // together with startDate.
                    String today = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
                    Intrinsics.checkNotNullExpressionValue(today, "dateFormat.format(Date())");
                    long offset = CommonUtils.daysBetween(today, startDate);
                    // The value returned by daysBetween is subtracted as-is from the current time
                    // in milliseconds to give the picker's minimum.
                    photoTagFilterScreenActivity.minDate = System.currentTimeMillis() - offset;
                }
                Calendar calendar = photoTagFilterScreenActivity.endDateCalendarInstance;
                Intrinsics.checkNotNullExpressionValue(calendar, "endDateCalendarInstance");
                // The picker opens on endDateCalendarInstance, capped at the current time and
                // bounded below by minDate; EndDateCallback receives the chosen date.
                DialogFactory.showDatePicker(photoTagFilterScreenActivity, calendar, System.currentTimeMillis(), photoTagFilterScreenActivity.minDate, new EndDateCallback(photoTagFilterScreenActivity));
                return;
            }
            case 6: {
                LocationActivity locationActivity = (LocationActivity) target;
                LatLng latLng = LocationActivity.DEFAULT_LOCATION;
                Intrinsics.checkNotNullParameter(locationActivity, "this$0");
                // The click acts exactly like the system back action, including any back handling
                // the activity overrides.
                locationActivity.onBackPressed();
                return;
            }
            case 7: {
                ProfileBinding profileBinding = (ProfileBinding) target;
                int defaultFlag = ProfileActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(profileBinding, "$this_with");
                // Re-clicking OK runs that button's own listener, so this view behaves exactly
                // like tapping OK.
                profileBinding.btnOk.performClick();
                return;
            }
            case 8: {
                CaptureDetailsScreenActivity captureDetailsScreenActivity = (CaptureDetailsScreenActivity) target;
                int unsetValue = CaptureDetailsScreenActivity.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(captureDetailsScreenActivity, "this$0");
                DateTagEntity dateTagEntity = captureDetailsScreenActivity.dateTimeInfo;
                // The date tag is copied onto the model only when it exists and is not marked
                // selected; a selected or missing tag clears the model's date tag instead.
                if (dateTagEntity != null && !dateTagEntity.selected) {
                    WeldevikImageEntitiesModel weldevikImageEntitiesModel = captureDetailsScreenActivity.imageEntities;
                    if (weldevikImageEntitiesModel != null) {
                        weldevikImageEntitiesModel.dateTagEntity = dateTagEntity;
                    }
                } else {
                    WeldevikImageEntitiesModel weldevikImageEntitiesModel2 = captureDetailsScreenActivity.imageEntities;
                    if (weldevikImageEntitiesModel2 != null) {
                        weldevikImageEntitiesModel2.dateTagEntity = null;
                    }
                }
                WeldevikImageEntitiesModel weldevikImageEntitiesModel3 = captureDetailsScreenActivity.imageEntities;
                if (weldevikImageEntitiesModel3 != null) {
                    // The model gets the activity's own tags list instance, so later changes to
                    // that list show through the model.
                    ArrayList<ManualTag2> arrayList = captureDetailsScreenActivity.tags;
                    Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
                    weldevikImageEntitiesModel3.manualTagEntityList = arrayList;
                }
                WeldevikImageEntitiesModel weldevikImageEntitiesModel4 = captureDetailsScreenActivity.imageEntities;
                if (weldevikImageEntitiesModel4 != null) {
                    // The location is copied even when it is null, which clears any location the
                    // model had.
                    weldevikImageEntitiesModel4.locationTagEntity = captureDetailsScreenActivity.location;
                }
                int previousActivityType = captureDetailsScreenActivity.previousActivityType;
                // The first test is always true whenever the second one is, so analytics run only
                // when previousActivityType is 1.
                if (previousActivityType != 0 && previousActivityType == 1) {
                    WeldevikImageEntity weldevikImageEntity;
                    // This is the same model the date, tags and location were written to above.
                    if (weldevikImageEntitiesModel4 != null) {
                        weldevikImageEntity = weldevikImageEntitiesModel4.weldevikImageEntity;
                    } else {
                        weldevikImageEntity = null;
                    }
                    if (weldevikImageEntity != null) {
                        // An image type of 0 maps to 1, and any other value maps to 2.
                        int imageType = weldevikImageEntity.imageType == 0 ? 1 : 2;
                        int ordinal = FilmType.FilmTypes.fromFilmNumber(weldevikImageEntity.cardType).ordinal();
                        // The film type's enum position maps 0 to 1, 1 to 2 and 2 to 3, and any
                        // later position maps to 4; for example, ordinal 3 gives size 4.
                        int filmSize = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? 4 : 3 : 2 : 1;
                        // The two literals differ, so region is always 1 here.
                        int region = Intrinsics.areEqual("WW", "CN") ? 2 : 1;
                        String stringExtra = captureDetailsScreenActivity.getIntent().getStringExtra("imageHistoryType");
                        // Without an imageHistoryType extra the screen-specific event is skipped,
                        // but the metadata event below is still logged.
                        if (stringExtra != null) {
                            boolean isGallery = Intrinsics.areEqual(stringExtra, "gallery");
                            String modeName = q.b(imageType);
                            String sizeName = u0_2.d(filmSize);
                            if (isGallery) {
                                Lazy loggerHolder = AnalyticsLogger.lazyInstance;
                                AnalyticsLogger logger = AnalyticsLogger.Companion.getInstance();
                                String imageId = weldevikImageEntity.uuid;
                                logger.getClass();
                                Intrinsics.checkNotNullParameter(imageId, "imageId");
                                // The same values go into both the Bundle and the BundleBuilder,
                                // and logEvent receives both.
                                Bundle bundle = new Bundle();
                                bundle.putString("image_id", imageId);
                                bundle.putString("image_type", modeName);
                                bundle.putString("image_size", sizeName);
                                Unit ignoredUnit = Unit.INSTANCE;
                                BundleBuilder bundleBuilder = new BundleBuilder();
                                bundleBuilder.put(imageId, "image_id");
                                bundleBuilder.put(modeName, "image_type");
                                bundleBuilder.put(sizeName, "image_size");
                                AnalyticsLogger.logEvent("library_edit_image_metadata", bundle, bundleBuilder);
                            } else if (Intrinsics.areEqual(stringExtra, "calendar")) {
                                Lazy loggerHolder = AnalyticsLogger.lazyInstance;
                                AnalyticsLogger logger = AnalyticsLogger.Companion.getInstance();
                                String imageId = weldevikImageEntity.uuid;
                                // If the calendarDate extra is missing, the event date falls back
                                // to the current time.
                                long longExtra = captureDetailsScreenActivity.getIntent().getLongExtra("calendarDate", new Date().getTime());
                                Date eventDate = new Date(longExtra);
                                String eventName = captureDetailsScreenActivity.getIntent().getStringExtra("eventName");
                                logger.getClass();
                                Intrinsics.checkNotNullParameter(imageId, "imageId");
                                Bundle bundle = new Bundle();
                                // The date is written as eight digits (year, month, day) using the
                                // device's default locale; it is formatted again, the same way,
                                // for the builder.
                                String format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(eventDate);
                                Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(require…etDefault()).format(this)");
                                bundle.putString("event_date", format);
                                bundle.putString("event_name", eventName);
                                bundle.putString("image_id", imageId);
                                bundle.putString("image_type", modeName);
                                bundle.putString("image_size", sizeName);
                                Unit ignoredUnit = Unit.INSTANCE;
                                BundleBuilder bundleBuilder = new BundleBuilder();
                                String format2 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(eventDate);
                                Intrinsics.checkNotNullExpressionValue(format2, "SimpleDateFormat(require…etDefault()).format(this)");
                                bundleBuilder.put(format2, "event_date");
                                bundleBuilder.put(eventName, "event_name");
                                bundleBuilder.put(imageId, "image_id");
                                bundleBuilder.put(modeName, "image_type");
                                bundleBuilder.put(sizeName, "image_size");
                                AnalyticsLogger.logEvent("cal_edit_image_metadata", bundle, bundleBuilder);
                            } else {
                                // Any history type other than gallery and calendar is logged as an
                                // album edit; if the albumId extra is missing, 0 is looked up.
                                long albumId = captureDetailsScreenActivity.getIntent().getLongExtra("albumId", 0L);
                                Lazy databaseHolder = WeldevikDatabaseClient.INSTANCE_LAZY;
                                WeldevikDatabaseClient client = WeldevikDatabaseClient.Companion.getInstance();
                                Long albumIdValue = albumId;
                                client.getClass();
                                AlbumImageEntitiesModel albumModel = WeldevikDatabaseClient.getAlbum(albumIdValue);
                                AlbumEntity albumEntity;
                                Integer albumType;
                                if (albumModel != null && (albumEntity = albumModel.albumEntity) != null) {
                                    albumType = albumEntity.type;
                                } else {
                                    albumType = null;
                                }
                                AlbumEntity albumEntity2;
                                String albumUuid;
                                if (albumModel != null && (albumEntity2 = albumModel.albumEntity) != null) {
                                    albumUuid = albumEntity2.uuid;
                                } else {
                                    albumUuid = null;
                                }
                                String albumKey;
                                // Album type 1 is logged as "fav". Any other type uses the uuid,
                                // and String.valueOf turns a missing album or uuid into the text
                                // "null".
                                if (albumType == null || albumType.intValue() != 1) {
                                    albumKey = String.valueOf(albumUuid);
                                } else {
                                    albumKey = "fav";
                                }
                                Lazy loggerHolder = AnalyticsLogger.lazyInstance;
                                AnalyticsLogger logger = AnalyticsLogger.Companion.getInstance();
                                String imageId = weldevikImageEntity.uuid;
                                logger.getClass();
                                Intrinsics.checkNotNullParameter(imageId, "imageId");
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("album_id", albumKey);
                                bundle3.putString("image_id", imageId);
                                bundle3.putString("image_type", modeName);
                                bundle3.putString("image_size", sizeName);
                                Unit ignoredUnit = Unit.INSTANCE;
                                BundleBuilder bundleBuilder2 = new BundleBuilder();
                                bundleBuilder2.put(albumKey, "album_id");
                                bundleBuilder2.put(imageId, "image_id");
                                bundleBuilder2.put(modeName, "image_type");
                                bundleBuilder2.put(sizeName, "image_size");
                                AnalyticsLogger.logEvent("album_edit_image_metadata", bundle3, bundleBuilder2);
                            }
                        }
                        // Tag names are read back from the model, which now holds the activity's
                        // tags list; a null list leaves this empty.
                        ArrayList tagNames = new ArrayList<>();
                        WeldevikImageEntitiesModel weldevikImageEntitiesModel7 = captureDetailsScreenActivity.imageEntities;
                        if (weldevikImageEntitiesModel7 != null) {
                            List<ManualTag2> manualTagEntityList = weldevikImageEntitiesModel7.manualTagEntityList;
                            if (manualTagEntityList != null) {
                                for (ManualTag2 manualTag : manualTagEntityList) {
                                    tagNames.add(manualTag.name);
                                }
                            }
                        }
                        Lazy loggerHolder = AnalyticsLogger.lazyInstance;
                        AnalyticsLogger metaDataLogger = AnalyticsLogger.Companion.getInstance();
                        String imageId = weldevikImageEntity.uuid;
                        WeldevikImageEntitiesModel weldevikImageEntitiesModel8 = captureDetailsScreenActivity.imageEntities;
                        DateTagEntity dateTagEntity2;
                        Date date3;
                        // The date is null when the model's date tag was cleared above, for
                        // example because the tag was marked selected.
                        if (weldevikImageEntitiesModel8 != null && (dateTagEntity2 = weldevikImageEntitiesModel8.dateTagEntity) != null) {
                            date3 = dateTagEntity2.date;
                        } else {
                            date3 = null;
                        }
                        LocationTagEntity locationTagEntity;
                        Double latitude;
                        if (weldevikImageEntitiesModel8 != null && (locationTagEntity = weldevikImageEntitiesModel8.locationTagEntity) != null) {
                            latitude = locationTagEntity.latitude;
                        } else {
                            latitude = null;
                        }
                        WeldevikImageEntitiesModel weldevikImageEntitiesModel9 = captureDetailsScreenActivity.imageEntities;
                        LocationTagEntity locationTagEntity2;
                        Double longitude;
                        if (weldevikImageEntitiesModel9 != null && (locationTagEntity2 = weldevikImageEntitiesModel9.locationTagEntity) != null) {
                            longitude = locationTagEntity2.longitude;
                        } else {
                            longitude = null;
                        }
                        WeldevikImageEntitiesModel weldevikImageEntitiesModel10 = captureDetailsScreenActivity.imageEntities;
                        List<ManualTag2> tagList;
                        int size;
                        // The tag count falls back to 0 when the model or its list is missing,
                        // which matches an empty tagNames list.
                        if (weldevikImageEntitiesModel10 != null && (tagList = weldevikImageEntitiesModel10.manualTagEntityList) != null) {
                            size = tagList.size();
                        } else {
                            size = 0;
                        }
                        // This combines the image id, the mapped type and size, the tag date, the
                        // coordinates, the region, the tag count and the tag names into one
                        // metadata record.
                        ImageMetaData imageMetaData = new ImageMetaData(imageId, imageType, filmSize, date3, latitude, longitude, region, size, tagNames);
                        metaDataLogger.getClass();
                        AnalyticsLogger.logImageMetadata(imageMetaData);
                    }
                }
                // The caller gets RESULT_OK, requestCode 3 and the edited model in the
                // extras, even when analytics were skipped.
                Intent intent = new Intent();
                intent.putExtra("weldevikImageEntitiesModel", captureDetailsScreenActivity.imageEntities);
                intent.putExtra("requestCode", 3);
                captureDetailsScreenActivity.setResult(Activity.RESULT_OK, intent);
                // setResult comes before finish so that the result reaches the calling screen.
                captureDetailsScreenActivity.finish();
                return;
            }
            /* app branch of another version of CaptureScreenCorrectionActivity (correctionSettings, hasChanges, setResetEnabled, resetAdjustments and the binding's sizeOptions panel exist nowhere; the screen's undo button resets its sliders itself); no app file builds this kind, so it stays out of the build
            case 9: {
                CaptureScreenCorrectionActivity captureScreenCorrectionActivity = (CaptureScreenCorrectionActivity) target;
                int defaultValue = CaptureScreenCorrectionActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(captureScreenCorrectionActivity, "this$0");
                if (BelleNorActivity2.isClickAllowed(captureScreenCorrectionActivity)) {
                    float rotation = captureScreenCorrectionActivity.rotation;
                    WeldevikImageEntity weldevikImageEntity2 = captureScreenCorrectionActivity.weldevikImageEntity;
                    int orientation;
                    if (weldevikImageEntity2 != null) {
                        orientation = weldevikImageEntity2.orientation;
                    } else {
                        orientation = 0;
                    }
                    int rotationType;
                    // Orientation 1 maps to rotation type 3, 2 to 2 and 3 to 4. Orientation 0, any
                    // other value and a missing entity map to 1.
                    if (orientation != 0) {
                        if (orientation == 1) {
                            rotationType = 3;
                        } else if (orientation == 2) {
                            rotationType = 2;
                        } else if (orientation == 3) {
                            rotationType = 4;
                        } else {
                            rotationType = 1;
                        }
                    } else {
                        rotationType = 1;
                    }
                    // anything changed compared with the stored image or the default adjustments
                    boolean hasChanges;
                    // No change means all of these hold: rotation equals the stored orientation's
                    // rotation and is also 0, auto correction matches the entity, all four sliders
                    // are at 50, and no auto filter is applied. A null entity always counts as
                    // changed.
                    if (rotation == ImageRotationUtils.toDegrees(rotationType)
                            && weldevikImageEntity2 != null
                            && captureScreenCorrectionActivity.autoCorrectionEnabled == weldevikImageEntity2.autoCorrection
                            && captureScreenCorrectionActivity.correctionSettings.getBrightness() == 50
                            && captureScreenCorrectionActivity.correctionSettings.getContrast() == 50
                            && captureScreenCorrectionActivity.correctionSettings.getSaturation() == 50
                            && captureScreenCorrectionActivity.correctionSettings.getColorTemperature() == 50
                            && captureScreenCorrectionActivity.rotation == 0.0f
                            && captureScreenCorrectionActivity.correctionSettings.getAutoCorrectionStatus() == ColorFilter.NONE) {
                        hasChanges = false;
                    } else {
                        hasChanges = true;
                    }
                    captureScreenCorrectionActivity.hasChanges = hasChanges;
                    // Reset happens only when something differs, and a click with no changes does
                    // nothing beyond storing the flag.
                    if (hasChanges) {
                        captureScreenCorrectionActivity.setResetEnabled(true);
                        captureScreenCorrectionActivity.resetAdjustments();
                        // The binding is checked only after resetAdjustments() has already run.
                        CaptureCorrectionLayoutBinding captureCorrectionLayoutBinding = captureScreenCorrectionActivity.binding;
                        if (captureCorrectionLayoutBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The field and the view rotation are both set to 0, so the next check
                        // compares against 0.
                        captureScreenCorrectionActivity.rotation = 0.0f;
                        CustomImageView customImageView = captureCorrectionLayoutBinding.customImageView;
                        customImageView.setRotation(0.0f);
                        SizeOptionsBinding sizeOptionsBinding = captureCorrectionLayoutBinding.sizeOptions;
                        ((SeekBar) sizeOptionsBinding.secondButton).setProgress(50);
                        ((SeekBar) sizeOptionsBinding.firstRadio).setProgress(50);
                        ((SeekBar) sizeOptionsBinding.guideline).setProgress(50);
                        ((SeekBar) sizeOptionsBinding.thirdButton).setProgress(50);
                        // The matrices are reset in place, and missing ones are skipped.
                        ColorMatrix colorMatrix = customImageView.filterMatrix;
                        if (colorMatrix != null) {
                            colorMatrix.reset();
                        }
                        ColorMatrix colorMatrix2 = customImageView.colourMatrix;
                        if (colorMatrix2 != null) {
                            colorMatrix2.reset();
                        }
                        UCropView uCropView = customImageView.cropView;
                        if (uCropView != null) {
                            ImageView cropImageView = uCropView.getCropImageView();
                            if (cropImageView != null) {
                                cropImageView.clearColorFilter();
                            }
                        }
                        ((SwitchCompat) sizeOptionsBinding.divider).setChecked(false);
                        captureScreenCorrectionActivity.autoCorrectionEnabled = false;
                    }
                }
                return;
            }
            */
            case 10: {
                TopScreenActivity topScreenActivity = (TopScreenActivity) target;
                int initialState = TopScreenActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter(topScreenActivity, "this$0");
                // The whole navigation is skipped when BelleNorActivity2.isClickAllowed rejects
                // the click, and so is the setLastScreen call at the end.
                if (BelleNorActivity2.isClickAllowed(topScreenActivity)) {
                    TopScreenLayoutBinding topScreenLayoutBinding = topScreenActivity.layoutBinding;
                    // The layout binding has to be set before the first click, or an
                    // uninitialized-property exception is thrown.
                    if (topScreenLayoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                        throw null;
                    }
                    Lazy databaseHolder = WeldevikDatabaseClient.INSTANCE_LAZY;
                    // The lookup uses selectedAlbumImageId; a null result skips the database
                    // update and the geometry, and the fallback intent below is used instead.
                    AlbumImageModel albumImageModel = WeldevikDatabaseClient.Companion.getInstance().findAlbumImageModel(topScreenActivity.selectedAlbumImageId);
                    if (albumImageModel != null) {
                        Date updatedDate = new Date();
                        AlbumImagesEntity albumImagesEntity = albumImageModel.albumImageEntity;
                        albumImagesEntity.getClass();
                        // The album image's boxUpdatedDate is stamped with the current time and
                        // saved through albumImagesDao before the next screen starts.
                        albumImagesEntity.boxUpdatedDate = updatedDate;
                        WeldevikDatabaseClient client = WeldevikDatabaseClient.Companion.getInstance();
                        client.getClass();
                        WeldevikDataBase weldevikDataBase = client.weldevikDataBase;
                        if (weldevikDataBase == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("weldevikDataBase");
                            throw null;
                        }
                        // This update needs the database client's weldevikDataBase to be
                        // initialised; if it is not, an exception is thrown before any navigation.
                        weldevikDataBase.albumImagesDao().updateAlbumImage(albumImagesEntity);
                        // heights and on-screen positions of the preview images for the opening transition
                        int[] heights = {0, 0, topScreenLayoutBinding.imgMain.getMeasuredHeight(), topScreenLayoutBinding.imgExtra.getMeasuredHeight(), topScreenLayoutBinding.imgExtra6.getMeasuredHeight(), topScreenLayoutBinding.imgExtra2.getMeasuredHeight(), topScreenLayoutBinding.imgExtra3.getMeasuredHeight(), topScreenLayoutBinding.imgExtra7.getMeasuredHeight()};
                        // Fourteen ints hold seven x,y pairs; the first pair stays zero, and each
                        // other pair belongs to one image, in the same order as heights.
                        int[] positions = new int[14];
                        View container = topScreenLayoutBinding.imagesContainer;
                        float containerX = container.getX();
                        float containerY = container.getY();
                        // Half the main layout's measured height is the screen's vertical centre,
                        // and every image's shift is measured from it.
                        float measuredHeight = topScreenLayoutBinding.mainLayout.getMeasuredHeight() / 2.0f;
                        ImageView imgMain = topScreenLayoutBinding.imgMain;
                        // The image centre is taken relative to the container, so containerY is
                        // added to place it on screen before the distance to the centre is
                        // measured.
                        float abs = Math.abs(measuredHeight - (TopScreenActivity.getCenterY(imgMain) + containerY));
                        float factor = 2;
                        ImageView imgExtra2 = topScreenLayoutBinding.imgExtra2;
                        // Each vertical shift is two thirds of the image's distance from the
                        // centre: a centre at 1000 and an image centre at 500 give 500 * 2 / 3 =
                        // 333.33.
                        float offsetExtra2 = Math.abs(measuredHeight - (TopScreenActivity.getCenterY(imgExtra2) + containerY)) * factor / 3.0f;
                        ImageView imgExtra = topScreenLayoutBinding.imgExtra;
                        float offsetExtra = Math.abs(measuredHeight - (TopScreenActivity.getCenterY(imgExtra) + containerY)) * factor / 3.0f;
                        ImageView imgExtra3 = topScreenLayoutBinding.imgExtra3;
                        float offsetExtra3 = Math.abs(measuredHeight - (TopScreenActivity.getCenterY(imgExtra3) + containerY)) * factor / 3.0f;
                        ImageView imgExtra6 = topScreenLayoutBinding.imgExtra6;
                        float offsetExtra6 = Math.abs(measuredHeight - (TopScreenActivity.getCenterY(imgExtra6) + containerY)) * factor / 3.0f;
                        ImageView imgExtra7 = topScreenLayoutBinding.imgExtra7;
                        float offsetExtra7 = Math.abs(measuredHeight - (TopScreenActivity.getCenterY(imgExtra7) + containerY)) * factor / 3.0f;
                        positions[0] = 0;
                        positions[1] = 0;
                        // The x value is the image's x plus the container's x, truncated to an
                        // int.
                        positions[2] = (int) (imgMain.getX() + containerX);
                        // The y value adds the two-thirds shift to the on-screen top; for example,
                        // top 300, containerY 100 and a distance of 500 give (int) 733.33 = 733.
                        positions[3] = (int) (imgMain.getY() + containerY + abs * factor / 3.0f);
                        positions[4] = (int) (imgExtra.getX() + containerX);
                        positions[5] = (int) (imgExtra.getY() + containerY + offsetExtra);
                        positions[6] = (int) (imgExtra6.getX() + containerX);
                        positions[7] = (int) (imgExtra6.getY() + containerY + offsetExtra6);
                        positions[8] = (int) (imgExtra2.getX() + containerX);
                        positions[9] = (int) (imgExtra2.getY() + containerY + offsetExtra2);
                        positions[10] = (int) (imgExtra3.getX() + containerX);
                        positions[11] = (int) (imgExtra3.getY() + containerY + offsetExtra3);
                        positions[12] = (int) (imgExtra7.getX() + containerX);
                        positions[13] = (int) (imgExtra7.getY() + containerY + offsetExtra7);
                        PhotoTagFilterScreenActivity.ImageTagFilter imageTagFilter2 = ImageHistoryActivity.tagFilterState;
                        WeldevikDatabaseClient.Companion.getInstance().getClass();
                        // The intent carries the geometry, the found model and the id of the album
                        // of type 1; the boolean flags and the trailing int differ from the
                        // fallback call.
                        topScreenActivity.startActivity(ImageHistoryActivity.IntentFactory.createIntent(topScreenActivity, positions, heights, albumImageModel, true, false, false, false, null, WeldevikDatabaseClient.getAlbumIdByType(1), 480));
                        // Marks that the detailed intent was started, so the fallback below is
                        // skipped.
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        PhotoTagFilterScreenActivity.ImageTagFilter imageTagFilter3 = ImageHistoryActivity.tagFilterState;
                        WeldevikDatabaseClient.Companion.getInstance().getClass();
                        // The fallback passes no positions, heights or model, sets a different
                        // boolean flag and uses a different trailing int, but targets the same
                        // album of type 1.
                        topScreenActivity.startActivity(ImageHistoryActivity.IntentFactory.createIntent(topScreenActivity, null, null, null, true, false, false, true, null, WeldevikDatabaseClient.getAlbumIdByType(1), 352));
                    }
                    // This runs after either intent is started, on every click that passes the
                    // click check.
                    TopScreenActivity.setLastScreen(2);
                }
                return;
            }
            /* library branch that R8 merged into this dispatcher (Material's password-toggle end icon
               internals); no app file builds this kind, so it stays out of the build.
            default: {
                PasswordVisibilityToggle passwordToggle = (PasswordVisibilityToggle) target;
                TextView editText = passwordToggle.editText;
                if (editText != null) {
                    // The caret is read before the swap so it can be put back. -1 means there is
                    // no selection, and then nothing is restored.
                    int selectionEnd = editText.getSelectionEnd();
                    TextView textView = passwordToggle.editText;
                    // A hidden password becomes visible when the method is set to null, and any
                    // other state becomes hidden.
                    if (textView != null && textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggle.editText.setTransformationMethod(null);
                    } else {
                        passwordToggle.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.editText.setSelection(selectionEnd);
                    }
                    // The callback runs only after the swap and the caret restore.
                    passwordToggle.onVisibilityToggled();
                }
                return;
            }
            */
        }
    }
}
