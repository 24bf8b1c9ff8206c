package productgrid

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * For cms.viewholder.CmsClickListener's grid branch: a product grid cell; a tap
 * goes to [itemClickCallback] with the product and its position.
 */
class ProductGridHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var itemClickCallback: ItemClickCallback

    fun interface ItemClickCallback {
        fun onItemClick(item: Any?, position: Int)
    }
}
