/*
 * Subscriber that calls MainActivity.showUpdateDialog with the activity, builder and callback it
 * holds. onNext passes the package name and redirect flag from the AppPackageInfo it receives.
 * onError first hands the error to ErrorHandler, then uses this app's own package name and the
 * default redirect value, so the dialog is shown either way.
 */
package app.callbacks;

import android.app.AlertDialog;

import app.appinfo.AppPackageInfo;
import app.rx.ErrorHandler;
import app.rx.SubscriberBase;
import app.shopconfig.AppConfig;
import app.util.Callback;

import com.torlanix.MainActivity;

public final class ShowDialogObserver extends SubscriberBase {
    public final MainActivity activity;
    public final AlertDialog.Builder builder;
    public final Callback payload;

    public ShowDialogObserver(MainActivity activity, AlertDialog.Builder builder, Callback payload) {
        this.activity = activity;
        this.builder = builder;
        this.payload = payload;
    }

    @Override
    public final void onError(Throwable e) {
        ErrorHandler.handleError(e);
        String packageName = AppConfig.getAppPackageName();
        // defaultRedirect's value must be non-null, because booleanValue unboxes it before it is
        // boxed again into redirect.
        Boolean redirect = AppConfig.defaultRedirect.getValue().booleanValue();
        MainActivity.showUpdateDialog(activity, packageName, redirect, builder, payload);
    }

    @Override
    public final void onNext(Object value) {
        AppPackageInfo it = (AppPackageInfo) value;
        MainActivity.showUpdateDialog(activity, it.packageName, it.redirect, builder, payload);
    }
}
