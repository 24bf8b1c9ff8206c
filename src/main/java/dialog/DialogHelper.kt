package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Builds and shows two-button alert dialogs. An empty title or message is left out.
 */
object DialogHelper {
    /** A one-button (OK) alert; an empty title or message is left out. */
    @JvmStatic
    fun showAlertDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveListener: DialogInterface.OnClickListener?,
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        if (!message.isNullOrEmpty()) builder.setMessage(message)
        builder.setPositiveButton(context.getString(commonres.StringRes.ok), positiveListener)
        return builder.show()
    }

    @JvmStatic
    fun showDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveText: String,
        positiveListener: DialogInterface.OnClickListener?,
        negativeText: String,
        negativeListener: DialogInterface.OnClickListener?,
        cancelable: Boolean,
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        if (!message.isNullOrEmpty()) builder.setMessage(message)
        builder.setPositiveButton(positiveText, positiveListener)
        builder.setNegativeButton(negativeText, negativeListener)
        builder.setCancelable(cancelable)
        return builder.show()
    }

    /** A message with an OK button that runs [positiveListener] (none: OK only closes). */
    @JvmStatic
    fun showDialog(context: Context, message: String?, positiveListener: DialogInterface.OnClickListener?): AlertDialog =
        showAlertDialog(context, null, message, positiveListener)

    /** A message with two buttons; [cancelable] as given. */
    @JvmStatic
    fun showDialog(
        context: Context,
        message: String?,
        cancelable: Boolean,
        positiveText: String,
        positiveListener: DialogInterface.OnClickListener?,
        negativeText: String,
        negativeListener: DialogInterface.OnClickListener?,
    ): AlertDialog = showDialog(context, null, message, positiveText, positiveListener, negativeText, negativeListener, cancelable)

    /** A message with an OK button that runs [positiveListener]. */
    @JvmStatic
    fun showMessage(context: Context, message: String?, positiveListener: DialogInterface.OnClickListener?): AlertDialog =
        showAlertDialog(context, null, message, positiveListener)

    /** A title and message with two buttons; an empty button text stands for OK / Cancel. */
    @JvmStatic
    fun showConfirm(
        context: Context,
        title: String?,
        message: String?,
        positiveText: String,
        positiveListener: DialogInterface.OnClickListener?,
        negativeText: String,
        negativeListener: DialogInterface.OnClickListener?,
        cancelable: Boolean,
    ): AlertDialog = showDialog(
        context, title, message,
        positiveText.ifEmpty { context.getString(commonres.StringRes.ok) }, positiveListener,
        negativeText.ifEmpty { context.getString(android.R.string.cancel) }, negativeListener, cancelable,
    )
}
