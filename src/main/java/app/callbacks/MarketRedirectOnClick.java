package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.rx.ErrorHandler;
import app.settings.AppSettings;
import app.shopconfig.AppConfig;
import app.util.Callback;

import com.torlanix.MainActivity;

public final class MarketRedirectOnClick implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final Boolean redirect;
    public final Callback callback;
    public final String packageName;

    public MarketRedirectOnClick(MainActivity activity, Boolean redirect, Callback callback, String packageName) {
        this.activity = activity;
        this.redirect = redirect;
        this.callback = callback;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // redirect is a boxed Boolean, so unboxing it here requires a non-null value.
        if (redirect.booleanValue()) {
            callback.run();
        } else {
            String string = AppConfig.getAppPackageName();
            // equals is called on packageName, so packageName must be non-null. A name equal to
            // AppConfig's package goes on to the in-app update check, and any other name goes
            // straight to the store intent.
            boolean sameApp = packageName.equals(string);
            if (sameApp) {
                AppSettings appSettings = AppConfig.getSettings();
                boolean inAppUpdate = appSettings.getInAppUpdate();
                if (inAppUpdate) {
                    // 自アプリの場合はストアを開かずにアプリ内アップデートを確認する
                    activity.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new MainUpdateListener(activity))
                            .addOnFailureListener(ErrorHandler::handleError);
                    // Returning here skips the store intent. A failed lookup is only passed to
                    // ErrorHandler, so no store page opens in its place.
                    return;
                }
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://details?id=".concat(packageName)));
            activity.startActivity(intent);
        }
    }
}
