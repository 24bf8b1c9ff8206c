/*
 * Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), which no
 * registry here serves. A map is a renderer: this draws nothing and keeps only the members the app
 * calls, with the SDK's own names and forms, so the real SDK can take its place unchanged.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
