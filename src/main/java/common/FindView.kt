package common

import android.view.View

/**
 * Looks up the child view [id] of [parent] on first read. The lookup must wait until the parent's
 * layout is inflated.
 */
fun <T : View> findView(id: Int, parent: View): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { parent.findViewById<T>(id) }
