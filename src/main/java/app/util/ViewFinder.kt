package app.util

import android.view.View

/**
 * Looks up the view [id] under [parent] on first read and keeps it; the lookup must wait until the
 * parent's layout is inflated. Used as `Lazy<T>` directly or as a property delegate.
 */
class ViewFinder<T : View>(private val id: Int, private val parent: () -> View?) : Lazy<T> {

    constructor(id: Int, parent: View) : this(id, { parent })

    private var view: T? = null

    override val value: T
        get() = view ?: (parent()?.findViewById<T>(id)
            ?: throw IllegalStateException("View ${id} not found")).also { view = it }

    override fun isInitialized(): Boolean = view != null

    companion object {
        /** A lazy lookup of [id] under [parent]. */
        @JvmStatic
        fun <T : View> bindView(id: Int, parent: View): Lazy<T> = ViewFinder(id, parent)

        /** A lazy lookup of [id] under the view [parent] gives at first read (e.g. a fragment's root). */
        @JvmStatic
        fun <T : View> bindView(id: Int, parent: () -> View?): Lazy<T> = ViewFinder(id, parent)
    
        /** The view [id] under [parent], looked up on first use. */
        @JvmStatic
        fun <T : View> find(id: Int, parent: View): Lazy<T> = ViewFinder(id, parent)

        /** The same, as the cart's buy-extra card names it (PrilaVikSalePageCard). */
        @JvmStatic
        fun <T : View> lazyView(id: Int, parent: View): Lazy<T> = ViewFinder(id, parent)

        /** The same, as a property delegate. */
        @JvmStatic
        fun <T : View> findLazy(id: Int, parent: View): Lazy<T> = ViewFinder(id, parent)
    
        /** The view [id] of [dialog]'s content, looked up on first use (after setContentView). */
        @JvmStatic
        fun <T : View> findViewLazy(dialog: android.app.Dialog, id: Int): Lazy<T> = ViewFinder(id) { dialog.window?.decorView }
    }
}
