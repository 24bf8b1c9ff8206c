/*
 * Observes welcome-page state and reports its error. A state that is not Offline shows a toast:
 * the display code when the error is a DisplayCodeException, and the generic data_error text
 * otherwise. An Offline state opens the offline page and passes either the DisplayCodeException or
 * null.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import app.resources.StringResources;
import app.toast.ToastHelper;
import app.welcome.WelcomePageState;

import com.torlanix.WelcomePageActivity;
import com.torlanix.base.retrofit.DisplayCodeException;

public final class WelcomeStateObserver implements Observer {
    public final WelcomePageActivity activity;

    public WelcomeStateObserver(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        WelcomePageState it = (WelcomePageState) value;
        Throwable throwable = it.error;
        if (!(it instanceof WelcomePageState.Offline)) {
            // Any other error, including null, fails this instanceof check and gets the data_error
            // message.
            if (throwable instanceof DisplayCodeException) {
                ToastHelper.showDisplayCode(activity, ((DisplayCodeException) throwable).displayCode);
            } else {
                ToastHelper.showMessage(activity, activity.getText(StringResources.data_error));
            }
        } else if (throwable instanceof DisplayCodeException) {
            activity.showOfflinePage((DisplayCodeException) throwable);
        } else {
            activity.showOfflinePage(null);
        }
    }
}
