/*
 * Success listener for an app update info query on the welcome screen. When an update has finished
 * downloading, completeUpdate installs it and the app restarts. Any other install status is
 * ignored.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.torlanix.WelcomePageActivity;
import com.torlanix.activity.NyBaseActionBarActivity;

public final class WelcomeUpdateListener implements OnSuccessListener {

    public final WelcomePageActivity activity;

    public WelcomeUpdateListener(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;
        NyBaseActionBarActivity activity = this.activity;
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            activity.appUpdateManager.completeUpdate();
        }
    }
}
