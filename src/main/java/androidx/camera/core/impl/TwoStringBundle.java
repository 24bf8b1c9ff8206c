package androidx.camera.core.impl;

import android.os.Bundle;

/**
 * Bundle builder shared by the alert dialogs (app helper placed in this package).
 */
public final class TwoStringBundle {
    private TwoStringBundle() {
    }

    /**
     * A bundle with two string entries, e.g. ("title", title, "message", message).
     */
    public static Bundle of(String key1, Object value1, String key2, Object value2) {
        Bundle bundle = new Bundle(2);
        bundle.putString(key1, value1 == null ? null : value1.toString());
        bundle.putString(key2, value2 == null ? null : value2.toString());
        return bundle;
    }
}
