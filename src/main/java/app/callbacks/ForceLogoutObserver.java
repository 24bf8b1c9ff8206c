/*
 * Shows the message of each UnbindConfirmEvent in a dialog built on the context of the activity's
 * BrandSalePageListActivityConfig; the dialog's one button hands that config to a
 * VerificationListener.
 */
package app.callbacks;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import com.torlanix.MainActivity;

import logout.BrandSalePageListActivityConfig;

import logout.VerificationListener;

public final class ForceLogoutObserver implements Observer {

    public final MainActivity activity;

    public ForceLogoutObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onChanged(Object value) {
        UnbindConfirmEvent unbindConfirmEvent = (UnbindConfirmEvent) value;
        BrandSalePageListActivityConfig brandTelreMexActivityConfig = this.activity.brandTelreMexActivityConfig;
        String message = unbindConfirmEvent.message;
        brandTelreMexActivityConfig.getClass();
        // With setCancelable(false), back presses and outside taps cannot dismiss the dialog, so
        // the user can only leave it through the confirm button.
        new AlertDialog.Builder(brandTelreMexActivityConfig.context).setMessage(message).setPositiveButton(StringRes2.force_logout_confirm, new VerificationListener(brandTelreMexActivityConfig)).setCancelable(false).show();
    }
}
