package app.toast

import android.content.Context
import android.widget.Toast
import com.torlanix.R

/**
 * Short toasts for errors and messages.
 */
object ToastHelper {

    /** Shows the generic error message with the failure's display code. */
    @JvmStatic
    fun showDisplayCode(context: Context, displayCode: String?) {
        Toast.makeText(context, context.getString(R.string.display_code_error, displayCode ?: ""), Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMessage(context: Context, message: CharSequence?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** [message] as a short toast (as [showMessage]). */
    @JvmStatic
    fun show(context: Context, message: CharSequence?) = showMessage(context, message)
}
