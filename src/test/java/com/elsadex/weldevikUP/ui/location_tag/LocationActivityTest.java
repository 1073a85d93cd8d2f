package com.elsadex.weldevikUP.ui.location_tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.entity.LocationTagEntity;

import com.elsadex.instaxup.R;
import com.elsadex.weldevikUP.ui.preview.AfterScan;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The place picker as the capture details screen opens it (LocationPermissionGrantedHandler): no
 * Play services here, so no map; the place searched for is what Decide hands back.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    @Before
    public void locationAllowed() throws Exception {
        AfterScan.mergeGmsVersionMetaData();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
    }

    private static LocationActivity search(String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class);
        intent.putExtra("LOCATION_TAG_ENTITY", new LocationTagEntity("", 0.0, 0.0, 0L));
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        ((AutocompleteSupportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment)).search(query);
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.titleText.performClick();
        return activity;
    }

    @Test
    public void searchedPlaceIsHandedBack() {
        LocationActivity activity = search("osa");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(5, result.getIntExtra("requestCode", 0));
        LocationTagEntity place = (LocationTagEntity) result.getSerializableExtra("LOCATION_TAG_ENTITY");
        assertEquals(34.7025, place.latitude, 1e-4);
        assertEquals(135.4959, place.longitude, 1e-4);
    }

    @Test
    public void unknownPlaceLeavesNothingToDecide() {
        LocationActivity activity = search("Atlantis");
        assertNull(shadowOf(activity).getResultIntent());
    }
}
