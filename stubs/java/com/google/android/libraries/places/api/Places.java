// Stand-in for the Places SDK's Places entry point: the Places service can't be reached here.
// initialize only records that a key was given; createClient hands out a client that does nothing.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static volatile boolean initialized;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        if (apiKey == null || apiKey.trim().isEmpty()) {
            throw new IllegalArgumentException("the Places API key must not be empty");
        }
        initialized = true;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places.initialize must be called first");
        }
        return new PlacesClient() {
        };
    }
}
