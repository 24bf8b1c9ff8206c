/*
 * Builds and shows AlertDialogs that a back press or an outside touch cannot cancel. Their buttons
 * are tinted with the theme-adjusted ui_default colour. showAlertDialog includes only the parts it
 * is given, showOkDialog always has one acknowledge button, and show forwards to showOkDialog
 * without returning the dialog.
 */
package app.ui.dialog2

import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import resources.ColorRes
import resources.StringResources
import themecolor.ThemeColorHelper

object MessageUtils {

    @JvmStatic
    @JvmOverloads
    fun showAlertDialog(
        context: Context,
        title: String? = null,
        message: String? = null,
        posClickListener: DialogInterface.OnClickListener? = null,
        posButtonWording: String = context.getString(StringResources.ok),
        negClickListener: DialogInterface.OnClickListener? = null,
        negButtonWording: String = context.getString(StringResources.cancel)
    ): AlertDialog {
        val alertDialogBuilder = AlertDialog.Builder(context)
        // A null or empty title or message is left out rather than shown blank.
        if (!title.isNullOrEmpty()) {
            alertDialogBuilder.setTitle(title)
        }

        if (!message.isNullOrEmpty()) {
            alertDialogBuilder.setMessage(message)
        }

        // A button is added only when its listener is given, so passing neither listener gives a
        // dialog with no buttons.
        if (posClickListener != null) {
            alertDialogBuilder.setPositiveButton(posButtonWording, posClickListener)
        }

        if (negClickListener != null) {
            alertDialogBuilder.setNegativeButton(negButtonWording, negClickListener)
        }

        // The buttons are tinted after show(), because AlertDialog.getButton returns null until
        // the dialog has been created.
        val dialog = alertDialogBuilder.setCancelable(false).show()
        val posButton: TextView? = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        posButton?.setTextColor(
            ThemeColorHelper.getInstance().adjustColor(
                context.getColor(ColorRes.ui_default)
            )
        )
        val negButton: TextView? = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negButton?.setTextColor(
            ThemeColorHelper.getInstance().adjustColor(
                context.getColor(ColorRes.ui_default)
            )
        )
        return dialog
    }

    @JvmStatic
    @JvmOverloads
    fun showOkDialog(
        context: Context,
        message: String,
        listener: DialogInterface.OnClickListener?
    ): AlertDialog {
        // The positive button is added even when listener is null, and clicking it still dismisses
        // the dialog.
        val dialog = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(
                context.getString(StringResources.dialog_i_know),
                listener
            ).setCancelable(false).show()
        val posButton: TextView? = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        posButton?.setTextColor(
            ThemeColorHelper.getInstance().adjustColor(
                context.getColor(ColorRes.ui_default)
            )
        )
        val negButton: TextView? = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        negButton?.setTextColor(
            ThemeColorHelper.getInstance().adjustColor(
                context.getColor(ColorRes.ui_default)
            )
        )
        return dialog
    }

    /** One OK button (app.productcard.ViewClickDispatcher's over-selling message): [showOkDialog]. */
    @JvmStatic
    fun show(context: Context, message: String, listener: DialogInterface.OnClickListener?) {
        showOkDialog(context, message, listener)
    }
}
