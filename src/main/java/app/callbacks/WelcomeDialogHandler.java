/*
 * Kotlin function that acts on a DialogState from the welcome page's checks. When passed is true,
 * it starts the welcome flow directly. Otherwise it can show a non-cancelable alert fragment for
 * USB debugging and another for a rooted device, each with only an OK button. The two checks are
 * independent. A failed state with both flags set shows two dialogs under the same fragment tag,
 * and a failed state with neither flag shows nothing and does not start the flow.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.lang.UnitValue;
import app.security.DialogState;

import com.torlanix.WelcomePageActivity;
import com.torlanix.base.views.dialog.AlertDialogFragment;

import kotlin.jvm.functions.Function1;

public final class WelcomeDialogHandler implements Function1 {
    public final WelcomePageActivity activity;

    public WelcomeDialogHandler(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        DialogState it = (DialogState) value;
        if (it.passed) {
            activity.startWelcomeFlow();
        } else {
            // This is not an else-if, so the rooted check below still runs after this dialog is
            // shown.
            if (it.usbDebuggingEnabled) {
                String message = activity.getString(StringRes2.alert_usb_debugging_error_message);
                String positiveText = activity.getString(StringRes2.ok);
                WelcomeExitListener listener = new WelcomeExitListener(activity);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
                // The arguments are attached before show so they travel with the fragment. The
                // title is null and only the message is given.
                Bundle bundle = androidx.camera.core.impl.TwoStringBundle.of("title", null, "message", message);
                bundle.putBoolean("cancelable", false);
                bundle.putString("positiveButtonText", positiveText);
                bundle.putString("negativeButtonText", null);
                alertDialogFragment.setArguments(bundle);
                // The listeners are plain fields on the fragment, assigned after setArguments and
                // before show.
                alertDialogFragment.positiveListener = listener;
                alertDialogFragment.negativeListener = null;
                // Both dialogs use this same tag, so findFragmentByTag returns only one of them
                // when both flags are set.
                alertDialogFragment.show(fragmentManager, "com.torlanix.dialogs.alertDialog");
            }
            if (it.rooted) {
                String message = activity.getString(StringRes2.alert_root_error_message);
                String positiveText = activity.getString(StringRes2.ok);
                // Unlike the USB case, the OK action here comes from a DialogActionListener built
                // with the activity and 0, not from WelcomeExitListener.
                DialogActionListener listener = new DialogActionListener(activity, 0);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
                Bundle bundle = androidx.camera.core.impl.TwoStringBundle.of("title", null, "message", message);
                bundle.putBoolean("cancelable", false);
                bundle.putString("positiveButtonText", positiveText);
                bundle.putString("negativeButtonText", null);
                alertDialogFragment.setArguments(bundle);
                alertDialogFragment.positiveListener = listener;
                alertDialogFragment.negativeListener = null;
                alertDialogFragment.show(fragmentManager, "com.torlanix.dialogs.alertDialog");
            }
        }
        // Every branch ends here with the shared UnitValue instance.
        return UnitValue.INSTANCE;
    }
}
