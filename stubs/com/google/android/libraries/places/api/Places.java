// Stand-in for Google Places' com.google.android.libraries.places.api.Places (not served; the
// Places service can't be had here): remembers that it was initialized with an API key (any
// key, the manifest's is empty: the stand-in's search reaches no service).
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        if (apiKey == null) throw new NullPointerException("API Key must not be null");
        Places.apiKey = apiKey;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }
}
