/*
 * Runs one of four UI actions, chosen by the type code given at construction. The target is cast
 * to the class that code expects, so the two must match or run throws ClassCastException.
 */
package se

import android.view.View
import android.view.animation.DecelerateInterpolator
import app.telrinex.progress.ShopInfoHost
import bm.TopRowHideAnimatorListener
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout
import ek.AdapterAwareHolder
import app.debuglog.ShoppingCartLogView

class BasketActionRunnable(
    private val target: Any,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            // Type 0 asks the promotion basket layout to update itself.
            0 -> (target as PromotionBasketLayout).updateLayout()
            1 -> (target as ShoppingCartLogView).run {
                // Type 1 smooth-scrolls the log's scroll view to a y offset equal to the log
                // view's bottom edge.
                ShoppingCartLogView.getScrollViewOf(this)
                    .smoothScrollTo(0, ShoppingCartLogView.getLogViewOf(this).bottom)
            }
            2 -> (target as AdapterAwareHolder<*>).run {
                // Show the read-more view only when the last line of the text is ellipsized
                val layout = contentTextView().layout
                // The layout is null until the text has been laid out, and in that case the
                // read-more view stays hidden.
                if (layout != null && layout.getEllipsisCount(contentTextView().lineCount - 1) > 0) {
                    readMoreView.value.visibility = View.VISIBLE
                } else {
                    readMoreView.value.visibility = View.GONE
                }
            }
            else -> (target as ShopInfoHost).run {
                // Any other type slides the top row up by its own measured height over 150 ms; for
                // example, a height of 120 px moves it by -120.
                val height = binding.topRow.measuredHeight.toFloat()
                binding.topRow.animate().translationYBy(-height)
                    .setInterpolator(DecelerateInterpolator()).setDuration(150L)
                    .setListener(TopRowHideAnimatorListener(this)).start()
            }
        }
    }
}
