package navigation;

import android.app.Activity;

import com.torlanix.base.backpressed.EnhancedBackPressedCallback;

/**
 * What a back-press policy can do with one press: go on with the default back, or leave the app.
 */
public final class BackPressedCallback {

    private final EnhancedBackPressedCallback callback;
    private final Activity activity;

    public BackPressedCallback(EnhancedBackPressedCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    /** Runs the back press as if the policy were not registered. */
    public void onDefaultBack() {
        callback.performDefaultBack();
    }

    /** Leaves the app by finishing the activity. */
    public void onExit() {
        activity.finish();
    }
}
