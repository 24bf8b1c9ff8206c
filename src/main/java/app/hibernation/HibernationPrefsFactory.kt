/*
 * A function object that creates a new HibernationPrefs from the stored context on each call.
 */
package app.hibernation

import android.content.Context

class HibernationPrefsFactory(private val context: Context) : () -> HibernationPrefs {
    override fun invoke() = HibernationPrefs(context)
}
