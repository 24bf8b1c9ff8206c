package app.callbacks;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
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
        // Accepts UPDATE_AVAILABLE or availability code 3, with update type 0 allowed. In Play
        // Core, 0 is the flexible type.
        if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                || appUpdateInfo.updateAvailability() == 3)
                && appUpdateInfo.isUpdateTypeAllowed(0)) {
            try {
                // Starts the flexible flow. The result returns to this activity with request code
                // 108.
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, activity, 108);
            } catch (IntentSender.SendIntentException e) {
                // A failure to start the flow is only printed; no retry follows.
                e.printStackTrace();
            }
        }
    }
}
