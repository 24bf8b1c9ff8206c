/*
 * Holds the sale page's view holders under one generic base whose type parameter names each row's
 * data. Each holder looks up its views once, at construction. The image holder attaches a mode-0
 * SalePageClickListener to itself. The two product holders keep ViewModelStoreOwner and
 * LifecycleOwner alongside mutable productData.
 */
package app.category.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import app.cart.viewmodel.ProductCardData
import app.common.ViewTextBinder
import categorylayout.LayoutWrapper
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.productcard.view.ProductCardGridView
import com.torlanix.R
import card.CardState

abstract class SalePageViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class EmptyViewHolder(itemView: View) : SalePageViewHolder<Any>(itemView)

    class CountTitleViewHolder(itemView: View) : SalePageViewHolder<CardState>(itemView) {
        val countTitle: TextView = itemView.findViewById(R.id.salepage_list_count_title)
    }

    class RecommendTitleViewHolder(itemView: View) : SalePageViewHolder<Any>(itemView) {
        val recommendTitle: TextView = itemView.findViewById(R.id.recommend_b_title)
        val copyRight: TextView = itemView.findViewById(R.id.copy_right)
    }

    class ImageViewHolder(itemView: View) : SalePageViewHolder<LayoutTemplateData>(itemView) {

        val image: ImageView = itemView.findViewById(R.id.pic)
        /**
         * Left null until binding code sets it. While null, clicks neither track nor post.
         */
        var item: LayoutTemplateItem? = null

        init {
            // Sets this shared static flag every time an image holder is built, not only the first
            // time.
            ViewTextBinder.enabled = true
            // Passing the holder itself lets the listener read item at click time, so later
            // rebinds take effect without a new listener.
            itemView.setOnClickListener(SalePageClickListener(0, this, itemView))
        }
    }

    class PlainViewHolder(val view: View) : SalePageViewHolder<LayoutWrapper>(view)

    class ProductCardViewHolder(
        itemView: ProductCardGridView,
        val viewModelOwner: ViewModelStoreOwner,
        val lifecycleOwner: LifecycleOwner,
    ) : SalePageViewHolder<ProductCardData>(itemView) {

        /**
         * Assigned during binding. It starts null.
         */
        var productData: ProductCardData? = null
    }

    class ViewModelViewHolder(
        itemView: ConstraintLayout,
        val viewModelOwner: ViewModelStoreOwner,
        val lifecycleOwner: LifecycleOwner,
    ) : SalePageViewHolder<ProductCardData>(itemView) {

        /**
         * Assigned during binding, like the card holder's. It starts null.
         */
        var productData: ProductCardData? = null
    }

}
