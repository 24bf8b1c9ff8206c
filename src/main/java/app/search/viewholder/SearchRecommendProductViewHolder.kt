/*
 * Holds one recommended-product row and, on click, passes its item, which must be non-null by
 * then, and its row position to any set listener.
 */
package app.search.viewholder

import android.view.View
import android.widget.TextView
import com.torlanix.search.listener.SearchItemClickListener
import searchitem.SearchRecommendProductItem

class SearchRecommendProductViewHolder(itemView: View):
        BaseItemViewHolder<SearchRecommendProductItem>(itemView), View.OnClickListener {

    lateinit var titleView: TextView
    var listener: SearchItemClickListener? = null
    var item: SearchRecommendProductItem? = null
    /**
     * The renamed JVM accessors keep this property from clashing with RecyclerView.ViewHolder's
     * own getPosition().
     */
    @get:JvmName("getRowPosition") @set:JvmName("setRowPosition") var position = 0

    override fun onClick(v: View) {
        listener?.onItemClick(item!!, position)
    }
}
