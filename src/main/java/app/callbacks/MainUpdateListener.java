/*
 * Receives the result of an app update info query and, when a flexible update can proceed, starts
 * its flow through the main activity's update manager. Any other availability or update type
 * leaves the app untouched.
 */
package app.callbacks;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.torlanix.MainActivity;
import com.torlanix.activity.NyBaseActionBarActivity;

public final class MainUpdateListener implements OnSuccessListener {

    public final MainActivity activity;

    public MainUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;
        NyBaseActionBarActivity activity = this.activity;
        // Accepts an available update or one already in progress, when the flexible type is allowed.
        if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // Request code 108 identifies the flow's outcome in the activity's
                // onActivityResult. If the flow cannot start, SendIntentException is only printed
                // and the app continues on its current version.
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 108);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
