package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * The update prompt's OK on a build that is not sold through Google Play: opens the shop's web
 * site, where that build is offered, instead of the store.
 */
public final class DialogOnClick implements Callback {
    public final Activity activity;

    public DialogOnClick(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(config.AppConfig.getWebHost())));
    }
}
