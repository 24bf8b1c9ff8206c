/*
 * Stand-in for the Google Maps SDK for Android (com.google.android.gms:play-services-maps), which no
 * registry here serves. A map is a renderer: this draws nothing and keeps only the members the app
 * calls, with the SDK's own names and forms, so the real SDK can take its place unchanged.
 */
package com.google.android.gms.maps.model;

/** A marker on the map (drawn by nothing here). */
public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;

    public Marker(LatLng position, String title, String snippet) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }
}
