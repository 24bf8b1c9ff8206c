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
        WelcomePageActivity welcomePageActivity = activity;
        Throwable throwable = it.error;
        // States that are not offline only show a toast. A null error also gets the generic
        // data_error message, since instanceof is false for null.
        if (!(it instanceof WelcomePageState.Offline)) {
            if (throwable instanceof DisplayCodeException) {
                ToastHelper.showDisplayCode(welcomePageActivity, ((DisplayCodeException) throwable).displayCode);
            } else {
                ToastHelper.showMessage(welcomePageActivity, welcomePageActivity.getText(StringResources.data_error));
            }
        } else if (throwable instanceof DisplayCodeException) {
            welcomePageActivity.showOfflinePage((DisplayCodeException) throwable);
        } else {
            // Offline without a DisplayCodeException, including a null error, shows the offline
            // page with no code.
            welcomePageActivity.showOfflinePage(null);
        }
    }
}
