/*
 * Shows delivery period options in a list and uses a different row layout for the selected option.
 * getItemViewType maps each option's isSelected flag to a view type, and onCreateViewHolder
 * inflates the matching layout. Each row is then bound by a PeriodViewHolder, which passes clicks
 * to the listener.
 */
package sg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import option.DeliveryPeriodOption

class PeriodAdapter(
    private val periodList: List<DeliveryPeriodOption>,
    private val onPeriodSelectedListener: (DeliveryPeriodOption) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_UNSELECTED = 0
        private const val VIEW_TYPE_SELECTED = 1
    }

    override fun getItemCount(): Int {
        return periodList.size
    }

    /**
     * Selected and unselected rows are separate view types, so RecyclerView recycles the two
     * layouts apart from each other.
     */
    override fun getItemViewType(position: Int): Int {
        return if (periodList[position].isSelected) {
            VIEW_TYPE_SELECTED
        } else {
            VIEW_TYPE_UNSELECTED
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PeriodViewHolder instances.
        val viewHolder = holder as PeriodViewHolder
        val item = periodList[position]
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val view: View = when (viewType) {
            VIEW_TYPE_UNSELECTED -> {
                inflater.inflate(
                    LayoutIds.shoppingcart_dropdown_dialog_list_item_unselected,
                    parent,
                    false
                )
            }
            VIEW_TYPE_SELECTED -> {
                inflater.inflate(LayoutIds.shoppingcart_dropdown_dialog_list_item, parent, false)
            }
            else -> {
                // Any view type other than the two constants falls back to the unselected layout.
                inflater.inflate(
                    LayoutIds.shoppingcart_dropdown_dialog_list_item_unselected,
                    parent,
                    false
                )
            }
        }
        return PeriodViewHolder(view, onPeriodSelectedListener)
    }
}
