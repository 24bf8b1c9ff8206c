package app.callbacks;

import android.view.View;
import android.content.DialogInterface;

import com.torlanix.WelcomePageActivity;
import com.torlanix.main.WelcomeOfflineView;

/**
 * Dialog button that hides the offline view's content.
 */
public final class WelcomeOfflineListener implements DialogInterface.OnClickListener {

    public final WelcomePageActivity activity;

    public WelcomeOfflineListener(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WelcomeOfflineView welcomeOfflineView = this.activity.offlineView;
        // Does nothing when the activity has no offline view. GONE also takes the content out of
        // the layout.
        if (welcomeOfflineView != null) {
            welcomeOfflineView.contentView.setVisibility(View.GONE);
        }
    }
}
