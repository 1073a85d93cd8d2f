package com.elsadex.weldevikUP.ui.preview;

import static com.elsadex.weldevikUP.ui.preview.AfterScan.giveBack;
import static com.elsadex.weldevikUP.ui.preview.AfterScan.idle;
import static com.elsadex.weldevikUP.ui.preview.AfterScan.open;
import static com.elsadex.weldevikUP.ui.preview.AfterScan.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;

import app.album.WeldevikDatabaseClient;
import app.database.entity.ManualTag2;
import app.entity.WeldevikImageEntitiesModel;
import app.film.FilmType;

import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.ui.date.DateAndTimeSettingActivity;
import com.elsadex.weldevikUP.ui.imagehistory.ImageHistoryActivity;
import com.elsadex.weldevikUP.ui.location_tag.LocationActivity;
import com.elsadex.weldevikUP.ui.scanner.CaptureDetailsScreenActivity;
import com.elsadex.weldevikUP.ui.scanner.CapturePreviewScreenActivity;
import com.elsadex.weldevikUP.ui.scanner.CaptureScreenCorrectionActivity;
import com.elsadex.weldevikUP.ui.tags.CustomTagActivity;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * From a scan's result to the library: on the preview the card type is set and the colours are
 * corrected, the details get a date, a place and two manual tags, and OK stores the image with
 * them. Each screen is started with the intent its caller sent and hands its result back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanToLibraryTest {

    @Test
    public void scanIsStoredWithItsCardTypeCorrectionDateLocationAndTags() throws Exception {
        AfterScan.mergeGmsVersionMetaData();
        CapturePreviewScreenActivity preview = open(CapturePreviewScreenActivity.class, AfterScan.previewIntent());
        preview.binding.wideRadio.performClick();
        assertEquals(FilmType.WIDE, preview.currentSelectedCardType);

        // correction: brightness up, saved
        preview.binding.shareImage.performClick();
        Intent toCorrection = started(preview, CaptureScreenCorrectionActivity.class);
        CaptureScreenCorrectionActivity correction = open(CaptureScreenCorrectionActivity.class, toCorrection);
        correction.binding.layoutCorrection.seekBarBrightness.setProgress(80);
        correction.binding.btnOk.performClick();
        giveBack(preview, toCorrection, correction);

        // details
        preview.binding.registerDateTimePlaceButton.performClick();
        Intent toDetails = started(preview, CaptureDetailsScreenActivity.class);
        CaptureDetailsScreenActivity details = open(CaptureDetailsScreenActivity.class, toDetails);

        details.binding.btnEditDateAndTime.performClick();
        Intent toDate = started(details, DateAndTimeSettingActivity.class);
        DateAndTimeSettingActivity date = open(DateAndTimeSettingActivity.class, toDate);
        date.binding.btnEditDate.performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        date.binding.btnOk.performClick();
        giveBack(details, toDate, date);

        details.binding.btnAddCategoryTag.performClick();
        Intent toTags = started(details, CustomTagActivity.class);
        CustomTagActivity tags = open(CustomTagActivity.class, toTags);
        for (String name : new String[] {"beach", "summer"}) {
            tags.layoutBinding.edtTxtTag.setText(name);
            tags.layoutBinding.edtTxtTag.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        tags.layoutBinding.txtCancel.performClick();
        giveBack(details, toTags, tags);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        details.binding.btnEditLocation.performClick();
        idle();
        Intent toLocation = started(details, LocationActivity.class);
        LocationActivity location = open(LocationActivity.class, toLocation);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        ((AutocompleteSupportFragment) location.getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment)).search("Kyo");
        idle();
        location.binding.titleText.performClick();
        giveBack(details, toLocation, location);

        details.binding.btnOk.performClick();
        giveBack(preview, toDetails, details);

        preview.binding.okButton.performClick();
        idle();

        ArrayList<WeldevikImageEntitiesModel> stored = WeldevikDatabaseClient.getInstance().weldevikDataBase.weldevikImageDao().getAllWithRelationsDesc();
        assertEquals(1, stored.size());
        WeldevikImageEntitiesModel image = stored.get(0);
        assertEquals(FilmType.WIDE.id, image.weldevikImageEntity.cardType);
        assertEquals(80, image.weldevikImageEntity.brightness);
        Bitmap saved = BitmapFactory.decodeFile(Uri.parse(image.weldevikImageEntity.imagePath).getPath());
        assertEquals(FilmType.WIDE.pixelWidth, saved.getWidth());
        assertEquals(FilmType.WIDE.pixelHeight, saved.getHeight());
        // the correction brightened the scan's grey
        assertTrue(Color.red(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2)) > 130);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals("2024-03-05", day.format(image.dateTagEntity.date));
        // the place picked in the search (no map without Play services; no geocoder here to name it)
        assertEquals(34.9858, image.locationTagEntity.latitude, 1e-4);
        assertEquals(135.7588, image.locationTagEntity.longitude, 1e-4);
        List<String> names = new ArrayList<>();
        for (ManualTag2 tag : image.manualTagEntityList) names.add(tag.name);
        assertEquals(new HashSet<>(Arrays.asList("beach", "summer")), new HashSet<>(names));
        started(preview, ImageHistoryActivity.class);
    }
}
