package app.dialog

import android.content.Context
import android.view.View

/** [hideKeyboard] as the merged listeners name it (`ViewUtils.hideKeyboard`). */
object ViewUtils {
    @JvmStatic
    fun hideKeyboard(context: Context, view: View) = app.dialog.hideKeyboard(context, view)
}
