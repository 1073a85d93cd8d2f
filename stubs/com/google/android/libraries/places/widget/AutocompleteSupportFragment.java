// Stand-in for Google Places' AutocompleteSupportFragment (not served; the Places service can't be
// had here): a search field. The text entered is looked up with android.location.Geocoder off the
// main thread; the first match becomes the selected Place (only the fields asked for), and no
// match or a failed lookup reaches the listener as an error Status.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutocompleteSupportFragment extends Fragment {
    private List<Place.Field> placeFields = new ArrayList<>();
    private PlaceSelectionListener listener;
    private EditText input;

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = new ArrayList<>(placeFields);
        return this;
    }

    public AutocompleteSupportFragment setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        input = new EditText(inflater.getContext());
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setHint(android.R.string.search_go);
        input.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search(v.getText().toString());
                return true;
            }
            return false;
        });
        return input;
    }

    /** Looks query up and tells the listener of the first match, or of the failure. */
    public void search(final String query) {
        final Context context = requireContext().getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Place place = null;
            Status error = null;
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocationName(query, 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    String name = a.getFeatureName() != null ? a.getFeatureName() : query;
                    String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                    LatLng latLng = new LatLng(a.getLatitude(), a.getLongitude());
                    place = new Place(
                            placeFields.contains(Place.Field.ID) ? String.format(Locale.ROOT, "geo:%f,%f", a.getLatitude(), a.getLongitude()) : null,
                            placeFields.contains(Place.Field.NAME) ? name : null,
                            placeFields.contains(Place.Field.ADDRESS) ? line : null,
                            placeFields.contains(Place.Field.LAT_LNG) ? latLng : null);
                } else {
                    error = new Status(CommonStatusCodes.ERROR, "No place found for \"" + query + "\"");
                }
            } catch (Exception e) {
                error = new Status(CommonStatusCodes.NETWORK_ERROR, String.valueOf(e.getMessage()));
            }
            final Place result = place;
            final Status failure = error;
            main.post(() -> {
                if (input != null && result != null && result.getName() != null) input.setText(result.getName());
                if (listener == null) return;
                if (result != null) listener.onPlaceSelected(result);
                else listener.onError(failure);
            });
        }, "Places lookup").start();
    }
}
