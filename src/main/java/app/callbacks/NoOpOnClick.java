/*
 * Dialog click listener with an empty body. A dialog button's normal dismissal still happens.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class NoOpOnClick implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
