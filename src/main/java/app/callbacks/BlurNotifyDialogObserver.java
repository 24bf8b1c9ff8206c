/*
 * Reacts to each observed change by building and showing a fresh non-cancelable AlertDialog on the
 * main activity, with a view inflated from the blur-notify layout and two buttons. The positive
 * button uses a DialogClickHandler built with the activity and 0, and the negative button uses a
 * listener that does nothing. The activity's MainDismissListener receives the dismissal. After the
 * dialog is shown, both button text colours are set from AnalyticsTracker's resolveColor applied
 * to the ui_default colour.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.analytics.AnalyticsTracker;
import app.resources.ColorResources;
import app.resources.LayoutResources;
import app.resources.StringResources;

import com.torlanix.MainActivity;

public final class BlurNotifyDialogObserver implements Observer {
    public final MainActivity activity;

    public BlurNotifyDialogObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // A value that is not a BlurNotifyState makes this cast throw ClassCastException before
        // any dialog is built.
        BlurNotifyState it = (BlurNotifyState) value;
        DialogClickHandler loginListener = new DialogClickHandler(activity, 0);
        NoOpOnClick cancelListener = new NoOpOnClick();
        MainDismissListener dismissListener = new MainDismissListener(activity);
        LayoutInflater.from(activity).inflate(LayoutResources.blur_notify_dialog_layout, null);
        // Because setCancelable(false) is set, back press and outside touch leave the dialog open,
        // so a button click is the only way to close it and reach the dismiss listener.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setView(LayoutInflater.from(activity).inflate(LayoutResources.blur_notify_dialog_layout, null)).setPositiveButton(activity.getText(StringResources.blur_notify_dialog_login_button), loginListener).setNegativeButton(activity.getText(StringResources.blur_notify_dialog_cancel_button), cancelListener).setCancelable(false).setOnDismissListener(dismissListener).show();
        // getButton returns the buttons only after show(), so the colouring must follow it.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(AnalyticsTracker.getInstance().resolveColor(activity.getResources().getColor(ColorResources.ui_default)));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(AnalyticsTracker.getInstance().resolveColor(activity.getResources().getColor(ColorResources.ui_default)));
    }
}
