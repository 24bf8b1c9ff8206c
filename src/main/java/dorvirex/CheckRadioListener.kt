package dorvirex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.stores.StockResponse.StockItem
import com.torlanix.R

/**
 * The nearby stores' rows of the stock popup: a radio mark on the member's store, the store's name
 * and whether it has the product; tapping another store hands its id and location id to [listener].
 */
class CheckRadioListener : RecyclerView.Adapter<CheckRadioListener.StoreViewHolder>() {

    /** Callers call notifyDataSetChanged after assigning, as StockListLambda does. */
    var list: List<StockItem> = emptyList()
    var listener: ((storeId: Int, locationId: Int) -> Unit)? = null

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder =
        StoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.nearby_retail_store_stocks_popup_item, parent, false))

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val item = list[position]
        holder.radio.isChecked = item.isSelected
        holder.name.text = item.name
        holder.stock.setText(
            if (item.quantity > 0) R.string.nearby_retail_store_stocks_popup_in_stock
            else R.string.nearby_retail_store_stocks_popup_out_of_stock
        )
        // The member's own store is already chosen, so its row asks nothing.
        holder.itemView.setOnClickListener(if (item.isSelected) null else View.OnClickListener { listener?.invoke(item.id, item.locationId) })
    }

    class StoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val radio: RadioButton = view.findViewById(R.id.nearbyStoreRadio)
        val name: TextView = view.findViewById(R.id.nearbyStoreName)
        val stock: TextView = view.findViewById(R.id.nearbyStoreStock)
    }
}
