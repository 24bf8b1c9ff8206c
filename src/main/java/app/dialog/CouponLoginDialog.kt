package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/** The coupon's "log in first" dialog: its OK runs [login], cancel closes. */
fun showCouponLoginDialog(context: Context, message: String, login: DialogInterface.OnClickListener) {
    AlertDialog.Builder(context).setMessage(message)
        .setPositiveButton(android.R.string.ok, login)
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}

/** An information dialog of [title] and [message]; its OK goes to [ok]. */
fun showCustomLayoutDialog(context: Context, title: String, message: String, ok: DialogInterface.OnClickListener) {
    AlertDialog.Builder(context).setTitle(title).setMessage(message)
        .setPositiveButton(android.R.string.ok, ok)
        .show()
}
