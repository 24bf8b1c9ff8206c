/*
 * Dialog click listener that ends the app. When ColumnPolicy is enabled the configured exit
 * handler runs first; then the welcome activity finishes and System.exit(0) terminates the
 * process.
 */
package app.callbacks;

import android.content.DialogInterface;

import app.helper.ColumnPolicy;
import com.torlanix.WelcomePageActivity;
import services.AppSettings;

public final class WelcomeExitListener implements DialogInterface.OnClickListener {

    public final WelcomePageActivity activity;

    public WelcomeExitListener(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WelcomePageActivity activity = this.activity;
        if (ColumnPolicy.isEnabled()) {
            AppSettings.getInstance().getExitHandler().onExit();
        }
        activity.finish();
        System.exit(0);
    }
}
