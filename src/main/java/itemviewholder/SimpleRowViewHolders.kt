/*
 * Binds four simple list rows to their models, one holder per row kind, each filling its view in
 * bind. The ad row shows the model's text, and the blank row takes the model's height. The pull-up
 * row shows or hides itself while keeping its space. The recommendation row hides itself when it
 * has no products; otherwise it renders a Compose product carousel. That row passes storeOwner to
 * the carousel, reading it at bind time, so it must be set before bind.
 */
package itemviewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.click.BaseViewHolder
import com.torlanix.R
import itemmodel.AdModel
import itemmodel.BoardModuleModel
import itemmodel.EmptySpaceModel
import itemmodel.PleasePullUpModel
import itemmodel.RecommendProductModel
import recommend.ui.RecommendCustomUISetting
import androidx.compose.ui.text.font.FontWeight
import recommend.ui.RecommendProductLayout
import style.LayoutStyle

/** The advertising selling points. */
class AdViewHolder(itemView: View) : BaseViewHolder<AdModel>(itemView) {
    private val textView: TextView = itemView.findViewById(R.id.viewholder_product_ad_text)

    override fun bind(item: AdModel) {
        textView.text = item.text
    }
}

/** A blank row of the model's height. */
class EmptyViewHolder(itemView: View) : BaseViewHolder<EmptySpaceModel>(itemView) {
    override fun bind(item: EmptySpaceModel) {
        // Giving the same params object back through the setter makes the view lay out again at
        // the new height; changing the height field alone would not.
        itemView.layoutParams = itemView.layoutParams.apply { height = item.height }
    }
}

/** The last row: asks to pull up for the second screen; a tap goes there. */
class PleasePullUpViewHolder(itemView: View) : BaseViewHolder<PleasePullUpModel>(itemView) {
    override fun bind(item: PleasePullUpModel) {
        // INVISIBLE rather than GONE keeps the row's height, so the list's length does not change
        // when the hint is hidden.
        itemView.visibility = if (item.isVisible) View.VISIBLE else View.INVISIBLE
    }
}

/** The recommended products, in a carousel of product cards; hidden when there are none. */
class RecommendProductViewHolder(itemView: View) : BaseViewHolder<RecommendProductModel>(itemView) {
    var storeOwner: ViewModelStoreOwner? = null
    private val composeView: ComposeView = itemView.findViewById(R.id.viewholder_product_recommend_compose)

    override fun bind(item: RecommendProductModel) {
        val data = item.recommendation
        if (data == null || data.products.isEmpty()) {
            // GONE takes the row out of layout; returning early leaves the last Compose content
            // set but unseen.
            itemView.visibility = View.GONE
            return
        }
        itemView.visibility = View.VISIBLE
        // A local copy, so the composition keeps the owner that was set when this bind ran.
        val owner = storeOwner
        // setContent replaces the previous composition, so a reused holder shows only the new
        // item's products.
        composeView.setContent {
            RecommendProductLayout(
                isLoading = false,
                products = data.products,
                setting = RecommendCustomUISetting(
                    title = data.title,
                    titleMarginTop = 15,
                    titleFontWeight = FontWeight.Bold,
                    titleMarginStart = 15,
                    copyRight = RecommendCustomUISetting.CopyRight(data.copyRight, true)
                ),
                info = data.tracking,
                viewType = LayoutStyle.Carousel,
                owner = owner,
            )
        }
    }
}

