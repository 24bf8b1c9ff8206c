/*
 * Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), which no
 * registry here serves. A map is a renderer: this draws nothing and keeps only the members the app
 * calls, with the SDK's own names and forms, so the real SDK can take its place unchanged.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/** The map: keeps its markers and its camera's last update. */
public final class GoogleMap {
    private final java.util.List<Marker> markers = new java.util.ArrayList<>();
    private CameraUpdate camera;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle(), options.getSnippet());
        markers.add(marker);
        return marker;
    }

    public final void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    /** The camera's last update (before any: 0, 0 at zoom 2, the SDK's start). */
    public final CameraPosition getCameraPosition() {
        if (camera == null) return CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
        return CameraPosition.fromLatLngZoom(camera.target, camera.zoom);
    }
}
