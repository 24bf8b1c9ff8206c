package viewcache

import android.view.View

/** Hands out the views of the product cards; a view is made by the factory given. */
class ViewCollection {
    fun create(key: Any, factory: () -> View): View = factory()
}
