package util

import android.view.View

/** The child view [id] of [root], looked up on first access. */
fun <V : View> bindView(id: Int, root: View): Lazy<V> = lazy { root.findViewById<V>(id) }
