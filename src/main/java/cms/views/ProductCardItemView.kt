/*
 * Wraps a single ProductCardGridView in a FrameLayout and forwards visibility and click listeners
 * to it, so the grid view, not the frame, reacts to taps and hides.
 */
package cms.views

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.torlanix.productcard.view.ProductCardGridView

class ProductCardItemView @JvmOverloads constructor(context: Context) : FrameLayout(context, null, 0) {
    val productCardGridView: ProductCardGridView = ProductCardGridView(context)

    init {
        addView(productCardGridView)
    }

    var productCardVisibility: Int = View.VISIBLE
        set(value) {
            productCardGridView.visibility = value
            field = value
        }

    override fun setOnClickListener(l: OnClickListener?) {
        productCardGridView.setOnClickListener(l)
    }
}
