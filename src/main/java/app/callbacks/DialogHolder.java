/*
 * Mutable holder for one AlertDialog reference, null until assigned.
 */
package app.callbacks;

import android.app.AlertDialog;

public final class DialogHolder {

    public AlertDialog dialog;
}
