// Stand-in for Firebase Performance Monitoring's FirebasePerfUrlConnection (com.google.firebase:firebase-perf),
// which no Maven registry serves. The SDK wraps a URLConnection to time its requests; without the
// SDK there is nothing to record, so the connection is handed back as it is.
package com.google.firebase.perf.network;

/**
 * Instruments URL connections for network performance traces.
 */
public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /** Returns the connection to use in place of {@code wrapped}: here the same connection. */
    public static Object instrument(Object wrapped) {
        return wrapped;
    }
}
