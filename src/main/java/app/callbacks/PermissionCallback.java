/*
 * PermissionHelperV2 listener that ignores every outcome except completion. On completion, it
 * stores true under a fixed key in the activity's shared preferences and then advances the
 * activity's notificationFlow.
 */
package app.callbacks;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.torlanix.MainActivity;

import app.helper.PermissionHelperV2;
import app.helper.RequestAgainInvokable;
import app.helper.RequestAgainInvokableB;
import app.permission.NotificationPermissionState;

public final class PermissionCallback implements PermissionHelperV2.Listener {
    public final MainActivity activity;

    public PermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
    }

    @Override
    public final void onPermissionState(@NonNull NotificationPermissionState notificationPermissionState) {
    }

    @Override
    public final void onRequestAgain(@NonNull RequestAgainInvokable requestAgainInvokable) {
    }

    @Override
    public final void onDenied() {
    }

    @Override
    public final void onPermanentlyDenied(@NonNull RequestAgainInvokableB requestAgainInvokableB) {
    }

    @Override
    public final void onComplete() {
        SharedPreferences.Editor editor = activity.getPrefsHolder().getSharedPreferences().edit();
        // Any code that reads this flag must use the same key string character for character, or
        // it gets the default value instead.
        editor.putBoolean("com.torlanix.reuqest.post.notification.permission", true);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the flow started on the next line already sees true.
        editor.apply();
        activity.notificationFlow.proceed();
    }
}
