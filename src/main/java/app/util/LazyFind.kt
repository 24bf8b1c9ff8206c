package app.util

import android.view.View

/** The view [id] inside [root], looked up when first read. */
fun <T : View> lazyFind(id: Int, root: View): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { root.findViewById<T>(id) }
