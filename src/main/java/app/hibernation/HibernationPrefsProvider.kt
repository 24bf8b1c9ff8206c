/*
 * A function object that returns a new HibernationPrefs, built from its stored context, on each
 * call.
 */
package app.hibernation

import android.content.Context

class HibernationPrefsProvider(private val context: Context): () -> HibernationPrefs {
    override fun invoke(): HibernationPrefs {
        return HibernationPrefs(context = context)
    }
}
