package app.uikit

import android.content.Context
import app.toast.ToastHelper

/** Short messages of the product cards. */
object IconDrawableFactory {
    /** Shows the string [messageId] as a toast. */
    @JvmStatic
    fun showMessage(messageId: Int, context: Context) {
        ToastHelper.showMessage(context, context.getString(messageId))
    }
}
