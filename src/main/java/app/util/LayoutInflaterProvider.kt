package app.util

import android.content.Context
import android.view.View

/**
 * View helpers shared by the screens.
 */
object LayoutInflaterProvider {
    /** Hides the soft keyboard shown for [view]'s window. */
    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        app.dialog.hideKeyboard(context, view)
    }

    /** The layout inflater of [context]. */
    @JvmStatic
    fun from(context: Context): android.view.LayoutInflater = android.view.LayoutInflater.from(context)

    /** Same as [from]: `LayoutInflaterProvider[context]`. */
    @JvmStatic
    operator fun get(context: Context): android.view.LayoutInflater = from(context)
}
