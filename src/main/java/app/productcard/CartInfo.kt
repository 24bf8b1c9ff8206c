package app.productcard

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.cart.viewmodel.ProductCardView
import product.ShoppingCartProductQty

/** Using internal variables to remember cart info. */
class CartInfo {
    /** Layout manager used to find the product card at [position]. */
    var layoutManager: RecyclerView.LayoutManager? = null

    /** Callback notified with the expanded state of the quantity control. */
    var visibilityCallback: ((isExpanded: Boolean) -> Unit)? = null

    /** Currently displayed products. */
    var items: MutableList<ShoppingCartProductQty> = ArrayList()

    /** Used to remember locations which are used for detecting clicks on the margins to shut down cart. */
    var position: Int = -1
    /**
     * Window coordinates of the open quantity control; empty when none is open.
     */
    var bounds: Rect = Rect(0, 0, 0, 0)

    /** Dismisses the quantity control when a touch lands outside of [bounds]. */
    class BoundsTouchHandler(private val cartInfo: CartInfo) : (Float, Float) -> Unit {
        override fun invoke(x: Float, y: Float) {
            // Widen the bounds horizontally so touches close to the edges still count as inside.
            val increaseWidth = 25
            val widened = Rect(cartInfo.bounds)
            widened.left -= increaseWidth
            widened.right += increaseWidth
            if (!widened.contains(x.toInt(), y.toInt())) {
                dismissOutOfView(cartInfo)
            }
        }
    }

    val touchListener = CartInfo.BoundsTouchHandler(this)

    /** Dismisses the quantity control whenever the list scrolls. */
    class ScrollListener(private val cartInfo: CartInfo): RecyclerView.OnScrollListener() {
        // Any scroll closes the open control.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            dismissOutOfView(cartInfo)
        }
    }

    val scrollListener = ScrollListener(this)
    companion object {
        @JvmStatic
        fun dismissOutOfView(cartInfo: CartInfo) {
            (cartInfo.layoutManager?.findViewByPosition(cartInfo.position) as? ProductCardView?)?.let {
                it.productCartQtyControlView?.collapse()
                // -1 marks that no control is open.
                cartInfo.position = -1
                cartInfo.bounds = Rect(0, 0, 0, 0)
            }
        }
    }

    /** Called when the list needs more rows (true) or only the row of the open control changed (false). */
    var onLoadStateChanged: ((isMerge: Boolean) -> Unit)? = null

    /** Takes the cart's quantities of the listed products; null keeps none. */
    fun setDataSource(items: List<ShoppingCartProductQty>?) {
        this.items = (items as? MutableList<ShoppingCartProductQty>) ?: items?.toMutableList() ?: ArrayList()
    }

    /** The row of the open quantity control, -1 when none is open. */
    fun getIndexOfNearestRangeWithUnvisiblePositionRange(): Int = position

    /** Told after a direct add changed a line (false) or failed (true) (app.cart.viewmodel's addToShoppingCart). */
    var callback: ((Boolean) -> Unit)? = null
}
