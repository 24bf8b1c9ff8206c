package com.torlanix.category.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.cart.viewmodel.QtyControlBoundsUpdater
import app.productcard.CartQtyCollapseListener
import app.productcard.CartQtyExpandAnimator
import app.productcard.CartQtyHideTimer
import app.productcard.CartQtyShowListener
import app.productcard.CartQtyWidthAnimator
import app.productcard.ObjectClickDispatcher
import app.productcard.ViewClickDispatcher
import com.torlanix.R

/**
 * A product card's cart-quantity control: [attach] expands it over the card's cart button (a first
 * expand puts one item in), − and + change the quantity (app.productcard's ObjectClickDispatcher and
 * ViewClickDispatcher, branch 0) and [refreshQtyButtons] tells the quantity listener of a change, and a
 * while after the last change (or on [collapse]) it shrinks and hides, telling the dismiss listener.
 */
class ProductCartQtyControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The control's views, as its layout holds them. */
    class Binding(root: View) {
        val qtyLayout: LinearLayout = root.findViewById(R.id.product_cart_qty_layout)
        val decreaseButton: TextView = root.findViewById(R.id.product_cart_qty_decrease)
        val increaseButton: TextView = root.findViewById(R.id.product_cart_qty_increase)
        val qtyText: TextView = root.findViewById(R.id.product_cart_qty_text)
    }

    val binding: Binding

    private var qty = 0
    val currentQty: Int get() = qty
    /** The quantity the cart holds as the listener last heard it (or as the card bound it). */
    private var reportedQty = 0
    private var sellingQty = Int.MAX_VALUE
    val maxSellingQty: Int get() = sellingQty
    /** Told when − leaves the quantity at 0, before the control collapses. */
    var onQtyCleared: (() -> Unit)? = null
    private var expandedWidth = 0
    private var qtyChangeListener: ((Int) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null
    private var hideTimer: CartQtyHideTimer? = null
    private var animator: ValueAnimator? = null
    private val collapseRunnable = Runnable { collapse() }

    init {
        binding = Binding(LayoutInflater.from(context).inflate(R.layout.product_cart_qty_control_view, this, true))
        visibility = View.GONE
        binding.decreaseButton.setOnClickListener(ObjectClickDispatcher(this, 0))
        binding.increaseButton.setOnClickListener(ViewClickDispatcher(this, 0))
        showQty()
    }

    /** The width the control takes when expanded (the card's title width). */
    fun setControlViewWidth(width: Int) {
        expandedWidth = width
    }

    /**
     * Sets the quantity. While the control is hidden it is the card binding the cart's quantity
     * (shown, not reported); while it shows, [refreshQtyButtons] reports it.
     */
    fun setCurrentQty(qty: Int) {
        this.qty = qty
        if (visibility != View.VISIBLE) {
            reportedQty = qty
            showQty()
        }
    }

    fun setSellingQty(qty: Int) {
        sellingQty = if (qty > 0) qty else Int.MAX_VALUE
        showQty()
    }

    fun setQtyChangeListener(listener: (Int) -> Unit) {
        qtyChangeListener = listener
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /** Expands the control; with nothing in the cart yet, the first item goes in. */
    fun attach() {
        animator?.cancel()
        val target = if (expandedWidth > 0) expandedWidth else (EXPANDED_DP * resources.displayMetrics.density).toInt()
        animator = ValueAnimator.ofInt(binding.qtyLayout.width.coerceAtLeast(1), target).apply {
            duration = ANIMATION_MS
            addListener(CartQtyShowListener(this@ProductCartQtyControlView))
            addUpdateListener(CartQtyExpandAnimator(this@ProductCartQtyControlView))
            addListener(CartQtyCollapseListener(this@ProductCartQtyControlView, null, true))
            start()
        }
        if (qty == 0) {
            qty = 1
            refreshQtyButtons()
        }
        restartHideTimer()
    }

    /** Shrinks the control and hides it after the hide delay. */
    fun collapse() {
        animator?.cancel()
        hideTimer?.cancel()
        if (visibility != View.VISIBLE) return
        animator = ValueAnimator.ofInt(binding.qtyLayout.width, 1).apply {
            duration = ANIMATION_MS
            addUpdateListener(CartQtyWidthAnimator(this@ProductCartQtyControlView))
            start()
        }
        hideTimer = CartQtyHideTimer(this).also { it.start() }
    }

    /** Stops the control's animation and timer (the card stops). */
    fun release() {
        removeCallbacks(collapseRunnable)
        animator?.cancel()
        hideTimer?.cancel()
        hideTimer = null
    }

    /**
     * Shows the quantity; a quantity changed since the listener last heard tells it (the cart update).
     * − and + stay on: at 0 − collapses, at the selling quantity + shows its message.
     */
    fun refreshQtyButtons() {
        showQty()
        if (qty != reportedQty) {
            reportedQty = qty
            qtyChangeListener?.invoke(qty)
        }
    }

    private fun showQty() {
        binding.qtyText.text = qty.toString()
    }

    /** Reports the control's window bounds to [onRectReady]. */
    fun measureRect(onRectReady: QtyControlBoundsUpdater) {
        val loc = IntArray(2)
        binding.qtyLayout.getLocationInWindow(loc)
        onRectReady(Rect(loc[0], loc[1], loc[0] + binding.qtyLayout.width, loc[1] + binding.qtyLayout.height))
    }

    fun restartHideTimer() {
        removeCallbacks(collapseRunnable)
        postDelayed(collapseRunnable, HIDE_DELAY_MS)
    }

    companion object {
        private const val ANIMATION_MS = 200L
        private const val EXPANDED_DP = 120

        /** How long the control stays open after the last change. */
        const val HIDE_DELAY_MS = 3000L

        /** The control has hidden: its dismiss listener is told. */
        @JvmStatic
        fun onHidden(view: ProductCartQtyControlView) {
            view.removeCallbacks(view.collapseRunnable)
            view.dismissListener?.invoke()
        }
    }
}
