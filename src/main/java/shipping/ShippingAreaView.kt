/*
 * Shows the shipping-area sheet: an inflated layout's title, close view and a RecyclerView backed
 * by the nested Adapter. setData keeps the areas and hands this view and them either to the
 * selected-area binder or to the list shower. onCloseClick reruns the list shower on the kept
 * areas. The Adapter draws each area as a radio row and sends taps to onItemClick.
 */
package shipping

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import shippingarea.RecommendWrapper
import shippingarea.ShippingAreaListViewData

/** The shipping-area sheet's content: a title, a close (back to all areas) and the area list. */
class ShippingAreaView(context: Context, attrs: AttributeSet?, defStyle: Int) : LinearLayout(context, attrs, defStyle) {

    val titleView: TextView
    val closeView: TextView
    val adapter = Adapter()
    /**
     * The last list given to setData, empty before the first call; onCloseClick shows it again.
     */
    private var areas: List<RecommendWrapper> = emptyList()

    init {
        orientation = VERTICAL
        // Attaching the layout to this view makes its children this view's own, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(LayoutIds.shoppingcart_shipping_area_view, this, true)
        titleView = findViewById(com.torlanix.R.id.shipping_area_title)
        closeView = findViewById(com.torlanix.R.id.shipping_area_close)
        findViewById<RecyclerView>(com.torlanix.R.id.shipping_area_list).apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified because inside apply the bare name would mean the RecyclerView's own
            // adapter property.
            adapter = this@ShippingAreaView.adapter
        }
    }

    fun setData(data: ShippingAreaListViewData) {
        areas = data.areas
        // The selected-area binder runs only when asked for and an area is found selected;
        // otherwise the whole list shows.
        if (data.showSelected && hr.ListSelection.selectedArea(data.areas) != null) {
            ShippingAreaSelectedBinder(this, data.areas, true).invoke()
        } else {
            ShippingAreaListShower(this, data.areas).invoke()
        }
    }

    fun onCloseClick() {
        ShippingAreaListShower(this, areas).invoke()
    }

    /** The area rows; a tap goes to [onItemClick]. */
    class Adapter : RecyclerView.Adapter<ShippingAreaViewHolder>() {
        private var items: List<RecommendWrapper> = emptyList()
        var onItemClick: ((RecommendWrapper) -> Unit)? = null

        fun setData(list: List<RecommendWrapper>) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShippingAreaViewHolder =
            ShippingAreaViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.shoppingcart_shipping_area_item, parent, false))

        override fun onBindViewHolder(holder: ShippingAreaViewHolder, position: Int) {
            val item = items[position]
            holder.radioButton.text = item.text
            holder.radioButton.isChecked = item.isSelected
            holder.radioButton.setOnClickListener { onItemClick?.invoke(item) }
            // The last row hides its divider: with 3 items, positions 0 and 1 show one and
            // position 2 does not.
            holder.divider.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
        }
    }
}
