// Stand-in for Google Places' AutocompleteSupportFragment (not served; the Places service can't be
// had here): a search field. The text entered is looked up in a small list of places of its own
// (PLACES: name, latitude, longitude), the first whose name starts with it, ignoring case; the
// match becomes the selected Place (only the fields asked for), and no match reaches the listener
// as an error Status.
package com.google.android.libraries.places.widget;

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

    /** The places this stand-in knows: name, latitude, longitude. */
    static final Object[][] PLACES = {
            {"Tokyo", 35.6812, 139.7671}, {"Osaka", 34.7025, 135.4959}, {"Kyoto", 34.9858, 135.7588},
            {"Sapporo", 43.0687, 141.3508}, {"Fukuoka", 33.5902, 130.4207}, {"Yokohama", 35.4658, 139.6223},
            {"New York", 40.7128, -74.0060}, {"London", 51.5072, -0.1276}, {"Paris", 48.8566, 2.3522},
            {"Berlin", 52.5200, 13.4050}, {"Sydney", -33.8688, 151.2093}, {"Singapore", 1.2903, 103.8520},
    };

    /** Looks query up in PLACES and tells the listener, on the main thread, of the match or of none. */
    public void search(final String query) {
        Object[] match = null;
        String wanted = query.trim().toLowerCase(Locale.ROOT);
        for (Object[] p : PLACES) {
            if (!wanted.isEmpty() && ((String) p[0]).toLowerCase(Locale.ROOT).startsWith(wanted)) {
                match = p;
                break;
            }
        }
        Place place = null;
        Status error = null;
        if (match != null) {
            double lat = (Double) match[1], lng = (Double) match[2];
            place = new Place(
                    placeFields.contains(Place.Field.ID) ? String.format(Locale.ROOT, "geo:%f,%f", lat, lng) : null,
                    placeFields.contains(Place.Field.NAME) ? (String) match[0] : null,
                    placeFields.contains(Place.Field.ADDRESS) ? (String) match[0] : null,
                    placeFields.contains(Place.Field.LAT_LNG) ? new LatLng(lat, lng) : null);
        } else {
            error = new Status(CommonStatusCodes.ERROR, "No place found for \"" + query + "\"");
        }
        final Place result = place;
        final Status failure = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (input != null && result != null && result.getName() != null) input.setText(result.getName());
            if (listener == null) return;
            if (result != null) listener.onPlaceSelected(result);
            else listener.onError(failure);
        });
    }
}
