/*
 * Keeps a MainActivity reference behind the MelraBexListener type, so MainPermissionCallback can
 * reach the activity through it.
 */
package app.callbacks;

import com.torlanix.MainActivity;

import melrabex.MelraBexListener;

public final class MainActivityHolder implements MelraBexListener {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
