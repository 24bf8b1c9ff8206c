package app.callbacks;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import app.shopconfig.AppConfig;

import app.util.DialogOnClick;

import com.torlanix.MainActivity;

import io.reactivex.disposables.Disposable;

public final class AnnouncementObserver implements Observer {

    public final MainActivity activity;

    public AnnouncementObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Picks a dialog by BindCardResult code. 101 and 103 fetch app info first, 105 offers the
     * close-app listeners and 201 is a plain notice. Any other code shows nothing.
     */
    public final void onChanged(Object obj) {
        BindCardResult bindCardResult = (BindCardResult) obj;
        int i = MainActivity.REQUEST_CODE;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        AlertDialog.Builder message = new AlertDialog.Builder(mainActivity).setMessage(bindCardResult.message);
        DialogOnClick dialogOnClick = new DialogOnClick(mainActivity);
        int i2 = bindCardResult.code;
        AppInfoApi appInfoApi = mainActivity.appInfoApi;
        if (i2 != 101) {
            if (i2 != 103) {
                if (i2 == 105) {
                    // Both OK and cancel go to close-app listeners, so backing out does not leave
                    // the dialog half-handled.
                    message.setPositiveButton(StringRes2.ok, new FinishMainOnClick(mainActivity)).setOnCancelListener(new MainCancelFinisher(mainActivity)).setTitle(StringRes2.announcement_closeapp).show();
                } else if (i2 == 201) {
                    message.setPositiveButton(StringRes2.ok, new AnnouncementDismissListener()).setTitle(StringRes2.announcement_announce).show();
                }
            } else {
                AppConfig.INSTANCE.getClass();
                int shopId = AppConfig.getShopId();
                appInfoApi.getClass();
                // Codes 101 and 103 differ only in which observer builds the dialog from the
                // fetched app info. The subscription goes through addDisposable.
                mainActivity.addDisposable((Disposable) AppInfoApi.fetchAppInfo(shopId).subscribeWith(new ShowDialogObserverAlt(mainActivity, message, dialogOnClick)));
            }
        } else {
            AppConfig.INSTANCE.getClass();
            int shopId2 = AppConfig.getShopId();
            appInfoApi.getClass();
            mainActivity.addDisposable((Disposable) AppInfoApi.fetchAppInfo(shopId2).subscribeWith(new ShowDialogObserver(mainActivity, message, dialogOnClick)));
        }
    }
}
