package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Checks on a context before UI is shown with it. */
object ContextUtils {

    /** False for a null context or one whose activity is finishing or destroyed. */
    @JvmStatic
    fun isValid(context: Context?): Boolean {
        var c = context ?: return false
        while (c is ContextWrapper && c !is Activity) {
            c = c.baseContext ?: break
        }
        return c !is Activity || !(c.isFinishing || c.isDestroyed)
    }
}
