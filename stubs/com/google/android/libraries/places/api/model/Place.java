// Stand-in for Google Places' com.google.android.libraries.places.api.model.Place (not served):
// a place found by AutocompleteSupportFragment.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * Unlike the SDK's abstract Place, built through Place.builder(), this is a plain class with a
 * public constructor.
 */
public final class Place {
    private final String id, name, address;
    private final LatLng latLng;

    public Place(String id, String name, String address, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public String toString() {
        return "Place{id=" + id + ", name=" + name + ", latLng=" + latLng + "}";
    }

    public enum Field { ID, NAME, ADDRESS, LAT_LNG }
}
