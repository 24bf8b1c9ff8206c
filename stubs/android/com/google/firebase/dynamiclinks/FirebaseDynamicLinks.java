// Stands in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which no Maven
// registry serves. Only the members the app calls; a long dynamic link is read locally (its deep
// link is the "link" query parameter), short links are not expanded.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Reads the deep link that a dynamic link carries. */
public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static synchronized FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    /**
     * The dynamic link's data: its "link" query parameter as the deep link; a task with a null
     * result when the URI carries none, a failed task when it cannot be read.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLink) {
        TaskCompletionSource<PendingDynamicLinkData> source = new TaskCompletionSource<>();
        try {
            String link = dynamicLink.isHierarchical() ? dynamicLink.getQueryParameter("link") : null;
            source.setResult(link == null || link.isEmpty() ? null : new PendingDynamicLinkData(Uri.parse(link)));
        } catch (RuntimeException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
