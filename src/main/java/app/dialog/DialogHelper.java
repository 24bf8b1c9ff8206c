/*
 * Builds and shows modal AlertDialogs. Every public method funnels into the seven-argument
 * showDialog; they differ in the button labels they supply and in whether they pass a negative
 * listener. Each call shows the dialog at once and returns, so choices come back only through the
 * listeners.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import commonres.StringRes;

import login.bridge.LoginStringIds;

import loginprocess.ConfirmCallback;

import lu.StringUtils;

public final class DialogHelper {

    public static void showDialog(Context context, DialogInterface.OnClickListener positive,
            DialogInterface.OnClickListener negative, String title, String message, String positiveMessage,
            String negativeMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (!StringUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        if (!StringUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        // The positive button is always added, and an empty label falls back to the shared OK
        // string.
        builder.setPositiveButton(StringUtils.isEmpty(positiveMessage) ? context.getString(StringRes.ok)
                : positiveMessage, positive);

        // A null negative listener means no second button, whatever negativeMessage holds.
        if (negative != null) {
            builder.setNegativeButton(StringUtils.isEmpty(negativeMessage) ? context
                    .getString(StringRes.cancel) : negativeMessage, negative);
        }

        // Back presses and outside touches cannot close the dialog, so pressing a button is the
        // only way out.
        builder.setCancelable(false);
        builder.show();
    }

    public static void showMessageDialog(Context context, String message, DialogInterface.OnClickListener positive) {
        // A null negative listener gives a single OK button, and the empty title leaves the dialog
        // untitled.
        showDialog(context, positive, null, "", message, context.getString(StringRes.ok), "");
    }

    public static void showLoginConfirmDialog(Context context, String title,
            String message, DialogInterface.OnClickListener positive, ConfirmCallback callback) {
        // The callback doubles as the negative-button listener, so it runs when the login cancel
        // button is pressed.
        DialogHelper.showDialog(context, positive, callback, title, message,
                context.getString(LoginStringIds.login_process_confirm), context.getString(LoginStringIds.login_process_cancel));
    }

    public static void showForgetPasswordDialog(Context context, String message,
            DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        // A null negative listener drops the no button.
        DialogHelper.showDialog(context, positive, negative, "", message,
                context.getString(LoginStringIds.login_password_forget_passwd_yes), context.getString(LoginStringIds.login_password_forget_passwd_no));
    }

    /** A dialog with [title] (left out when empty) and [message]; OK runs positive, Cancel (when given) negative. */
    public static void showMessageDialog(Context context, String title, String message,
            DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        showDialog(context, positive, negative, title, message, "", "");
    }

    public static void showDialog(Context context, String title, String message,
            DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        // Empty labels fall back to OK and Cancel, and Cancel appears only when a negative
        // listener is given.
        showDialog(context, positive, negative, title, message, "", "");
    }

    public static void showConfirmDialog(Context context, DialogInterface.OnClickListener positive,
            DialogInterface.OnClickListener negative, String title, String message, String positiveMessage,
            String negativeMessage) {
        showDialog(context, positive, negative, title, message, positiveMessage, negativeMessage);
    }

    /** A confirm dialog with [message] (and [title] when set): ok runs [positive], cancel closes it. */
    public static void show(Context context, String message, String title, android.view.View.OnClickListener positive) {
        // The View listener receives a null view, and the Cancel button only dismisses the dialog.
        showDialog(context, (dialog, which) -> positive.onClick(null), (dialog, which) -> dialog.dismiss(),
                title, message, context.getString(StringRes.ok), context.getString(StringRes.cancel));
    }
}
