/*
 * Shows cart rows in a RecyclerView, sorted by rank. Each row's item type picks its view holder.
 * If a factory is registered for that type, it creates and binds the holder. Any other type falls
 * back to a SalePageItemView in a SalePageDefaultViewHolder that is wired to the shared listener.
 * A holder is made by whatever factory is registered when it is created, so factories registered
 * later only reach holders created after that.
 */
package prilavik.sale

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cart.CartItem
import cart.SalePageCartItem
import cart.checkout.SalePageDefaultViewHolder
import com.torlanix.module.shoppingcart.ui.checksalepage.listener.CheckSalePageListener
import com.torlanix.module.shoppingcart.ui.checksalepage.salepage.SalePageItemView
import salepageitem.SalePageDefaultItem

/**
 * The cart's rows in rank order. Sale-page lines ([SalePageCartItem], type 26) are built here;
 * other row types are shown by the [RowFactory] registered for their type ([registerRow]).
 */
class CartListAdapter(private val listener: CheckSalePageListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Creates and binds the view holders of one row type. */
    interface RowFactory {
        fun create(parent: ViewGroup): RecyclerView.ViewHolder

        fun bind(holder: RecyclerView.ViewHolder, item: CartItem)
    }

    /**
     * Keyed by item type; registering a type a second time replaces its factory.
     */
    private val rowFactories = HashMap<Int, RowFactory>()

    var items: List<CartItem> = emptyList()
        private set

    fun registerRow(itemType: Int, factory: RowFactory) {
        rowFactories[itemType] = factory
    }

    fun setItems(rows: List<CartItem>) {
        // Sorts by ascending getRank. sortedBy is stable, so rows of equal rank keep the order the
        // caller gave. The whole list is then redrawn without diffing.
        items = rows.sortedBy { it.getRank() }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = items[position].getItemType()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        rowFactories[viewType]?.let { return it.create(parent) }
        val view = SalePageItemView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return SalePageDefaultViewHolder(view).also {
            it.salePageItemView = view
            it.listener = listener
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val factory = rowFactories[item.getItemType()]
        if (factory != null) {
            factory.bind(holder, item)
        } else if (holder is SalePageDefaultViewHolder && item is SalePageCartItem) {
            holder.bind(SalePageDefaultItem(item.salePageItem))
        }
    }
}
