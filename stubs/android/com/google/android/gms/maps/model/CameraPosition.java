/*
 * Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), which no
 * registry here serves. A map is a renderer: this draws nothing and keeps only the members the app
 * calls, with the SDK's own names and forms, so the real SDK can take its place unchanged.
 */
package com.google.android.gms.maps.model;

/** Where the camera looks: its target, zoom, tilt and bearing. */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static final CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        return new CameraPosition(target, zoom, 0f, 0f);
    }
}
