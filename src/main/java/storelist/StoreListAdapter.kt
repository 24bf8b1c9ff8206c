/*
 * RecyclerView adapter for the store rows in the selection popup. Callers replace items as a whole
 * and then request a full refresh. Each bind sets the name and formatted distance, a current-store
 * label and a selected or normal background, and then attaches a click listener that reports taps
 * through onItemSelected. Two kinds of selection exist side by side: the item's isSelected flag
 * drives the background and blocks repeat taps, while the saved id from pxPrefs drives the label.
 */
package storelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import databinding.StoreItemBinding
import app.prefs.AnalyticsEventBuilder
import res.R
import storeitem.StoreItem

class StoreListAdapter(
    val pxPrefs: AnalyticsEventBuilder
) : RecyclerView.Adapter<StoreListAdapter.StoreItemViewHolder>() {

    /**
     * Assigned as a whole by the popup actions; no diffing is done, so they call
     * notifyDataSetChanged after each assignment.
     */
    var items: List<StoreItem> = emptyList()
    /**
     * Receives the store id of a tapped row that is not already selected; while it is null, taps
     * are ignored.
     */
    var onItemSelected: ((storeId: Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: StoreItemViewHolder, position: Int) {
        val item = items[position]

        with(holder.binding) {
            storeName.text = item.name

            distance.text = root.context.getString(
                R.string.retail_store_delivery_store_list_popup_store_distance,
                item.distance.toString()
            )

            // Read on every bind, so a change to the saved store appears only after the rows are
            // bound again.
            val selectedId = pxPrefs.selectedStoreId()
            if (item.id == selectedId) {
                currentStoreTitle.visibility = View.VISIBLE
            } else {
                currentStoreTitle.visibility = View.GONE
            }

            if (item.isSelected) {
                root.background =
                    AppCompatResources.getDrawable(
                        root.context,
                        R.drawable.select_retail_store_list_popup_item_selected_bg
                    )
            } else {
                root.background =
                    AppCompatResources.getDrawable(
                        root.context,
                        R.drawable.select_retail_store_list_popup_item_normal_bg
                    )
            }
            // A new listener is created on each bind so that it captures the item now shown at
            // this position.
            root.setOnClickListener(ClickDispatchListener(0, item, this@StoreListAdapter))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.retail_store_list_popup_item, parent, false)
        val binding = StoreItemBinding.bind(itemView)
        return StoreItemViewHolder(binding)
    }

    inner class StoreItemViewHolder(val binding: StoreItemBinding) : RecyclerView.ViewHolder(binding.root)
}
