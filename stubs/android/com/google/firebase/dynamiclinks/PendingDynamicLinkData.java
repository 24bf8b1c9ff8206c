// Stands in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which no Maven
// registry serves. Only the members the app calls.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** A resolved dynamic link: the deep link it carries. */
public class PendingDynamicLinkData {

    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
