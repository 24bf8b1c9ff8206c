/*
 * PermissionHelperV2 listener that reaches MainActivity through a MainActivityHolder. It reacts to
 * two events. A request-again prompt is accepted unless the activity's skipPermissionRetry flag is
 * set, and completion calls the activity's onNotificationPermissionFinished. The grant, denial,
 * permanent-denial and state callbacks have empty bodies.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.torlanix.MainActivity;

import app.helper.PermissionHelperV2;
import app.helper.RequestAgainInvokable;
import app.helper.RequestAgainInvokableB;
import app.permission.NotificationPermissionState;

public final class MainPermissionCallback implements PermissionHelperV2.Listener {
    public final MainActivityHolder holder;

    public MainPermissionCallback(MainActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onGranted() {
    }

    @Override
    public final void onPermissionState(@NonNull NotificationPermissionState notificationPermissionState) {
    }

    @Override
    public final void onRequestAgain(@NonNull RequestAgainInvokable requestAgainInvokable) {
        // The flag is read when the helper asks, not when this callback is built. Setting
        // skipPermissionRetry before that moment means invoke is not called, so the permission
        // request is not repeated.
        if (!holder.activity.skipPermissionRetry) {
            requestAgainInvokable.invoke();
        }
    }

    @Override
    public final void onDenied() {
    }

    @Override
    public final void onPermanentlyDenied(@NonNull RequestAgainInvokableB requestAgainInvokableB) {
    }

    @Override
    public final void onComplete() {
        MainActivity mainActivity = holder.activity;
        mainActivity.onNotificationPermissionFinished();
    }
}
