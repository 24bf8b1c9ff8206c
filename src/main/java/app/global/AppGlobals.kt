package app.global

import android.content.Context
import app.callbacks.AppContextHolder

/** Process-wide values. [appContext] is the application context the Application stored. */
object AppGlobals {
    @JvmStatic
    val appContext: Context
        get() = AppContextHolder.context
}
