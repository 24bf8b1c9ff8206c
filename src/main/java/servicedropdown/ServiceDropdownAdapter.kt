/*
 * Lists service pages as dropdown rows, each showing the page's tab name. The row at
 * selectedPosition gets black bold text and a visible check; other rows get another colour
 * resource, normal weight and no check. The list, selected position and click callback must be set
 * before the RecyclerView asks for rows. Each bound row gets a ServiceItemClickListener for its
 * position, which hands that page to the listener.
 */
package servicedropdown

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.LayoutRes
import com.torlanix.px.telremex.data.ServicePageWrapper
import databinding.ServiceDropdownItemBinding

internal class ServiceDropdownAdapter : RecyclerView.Adapter<ServiceDropdownAdapter.ServiceDropdownViewHolder>() {

    lateinit var list: List<ServicePageWrapper>
    /**
     * Defaults to 0, marking the first row until changed; there is no range check, so a value
     * outside the list marks no row.
     */
    var selectedPosition: Int = 0
    /**
     * Calling it before assignment throws UninitializedPropertyAccessException; unlike items, the
     * onItemClick getter has no guard.
     */
    lateinit var listener: (position: Int, item: ServicePageWrapper) -> Unit

    // The names ServiceDropDownView uses for the list, the selected row and the click callback.
    var items: List<ServicePageWrapper>
        get() = if (this::list.isInitialized) list else emptyList()
        set(value) { list = value }
    var selectedIndex: Int
        get() = selectedPosition
        set(value) { selectedPosition = value }
    var onItemClick: (position: Int, item: ServicePageWrapper) -> Unit
        get() = listener
        set(value) { listener = value }

    override fun getItemCount(): Int {
        // Reads list directly, so this throws if the list was never set, even though items would
        // report it as empty.
        return list.size
    }

    override fun onBindViewHolder(holder: ServiceDropdownViewHolder, position: Int) {
        holder.binding.serviceText.text = list[position].tabName

        val check = holder.binding.check
        // Changing selectedPosition repaints only rows that get rebound, and this adapter never
        // requests a rebind itself.
        if (holder.adapterPosition == selectedPosition) {
            holder.binding.serviceText.setTextColor(
                ContextCompat.getColor(holder.binding.rootView.context, android.R.color.black)
            )
            holder.binding.serviceText.typeface = Typeface.DEFAULT_BOLD
            check.visibility = View.VISIBLE
        } else {
            holder.binding.serviceText.setTextColor(
                ContextCompat.getColor(holder.binding.rootView.context, cms.ColorRes.cms_color_black_20)
            )
            holder.binding.serviceText.typeface = Typeface.DEFAULT
            check.visibility = View.GONE
        }
        // The listener keeps the bind-time position, so if rows move without being rebound, a
        // click reports the old index.
        holder.itemView.setOnClickListener(ServiceItemClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceDropdownViewHolder {
        return ServiceDropdownViewHolder(
            ServiceDropdownItemBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutRes.salepage_list_service_dropdown_item, parent, false)
            )
        )
    }

    inner class ServiceDropdownViewHolder(
        val binding: ServiceDropdownItemBinding
    ) : RecyclerView.ViewHolder(binding.rootView)

}
