/*
 * Gives Java and Kotlin callers the context AppContextHolder holds.
 */
package appcontext

import android.content.Context

/** The application context. */
object AppContextProvider {
    @JvmStatic
    fun getAppContext(): Context = app.callbacks.AppContextHolder.context
}
