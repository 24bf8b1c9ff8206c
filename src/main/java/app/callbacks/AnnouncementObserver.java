/*
 * Reacts to each BindCardResult by building an alert that carries its message and choosing what to
 * do from its code. Codes 101 and 103 first fetch app info for the configured shop id and hand the
 * prepared builder and a DialogOnClick to one of two observers. Code 105 shows a close-app dialog
 * whose button and cancel both go to activity finishers, 201 shows a plain announcement, and any
 * other code shows nothing.
 */
package app.callbacks;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import app.shopconfig.AppConfig;

import app.util.DialogOnClick;

import com.torlanix.MainActivity;

public final class AnnouncementObserver implements Observer {

    public final MainActivity activity;

    public AnnouncementObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onChanged(Object result) {
        // The value must be a BindCardResult; any other type fails here with ClassCastException.
        BindCardResult bindCardResult = (BindCardResult) result;
        this.activity.getClass();
        AlertDialog.Builder message = new AlertDialog.Builder(this.activity).setMessage(bindCardResult.message);
        DialogOnClick dialogOnClick = new DialogOnClick(this.activity);
        int code = bindCardResult.code;
        AppInfoApi appInfoApi = this.activity.appInfoApi;
        // The nesting sends 101 to the outer else and 103 to the inner else, so only 105 and 201
        // reach the direct show calls.
        if (code != 101) {
            if (code != 103) {
                if (code == 105) {
                    message.setPositiveButton(StringRes2.ok, new FinishMainOnClick(this.activity)).setOnCancelListener(new MainCancelFinisher(this.activity)).setTitle(StringRes2.announcement_closeapp).show();
                } else if (code == 201) {
                    message.setPositiveButton(StringRes2.ok, new AnnouncementDismissListener()).setTitle(StringRes2.announcement_announce).show();
                }
            } else {
                AppConfig.INSTANCE.getClass();
                int shopId = AppConfig.getShopId();
                appInfoApi.getClass();
                this.activity.addDisposable(AppInfoApi.fetchAppInfo(shopId).subscribeWith(new ShowDialogObserverAlt(this.activity, message, dialogOnClick)));
            }
        } else {
            AppConfig.INSTANCE.getClass();
            int shopId = AppConfig.getShopId();
            appInfoApi.getClass();
            this.activity.addDisposable(AppInfoApi.fetchAppInfo(shopId).subscribeWith(new ShowDialogObserver(this.activity, message, dialogOnClick)));
        }
    }
}
