package ui.catering

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cms.CmsType
import cmsitem.CateringOrderItem
import common.R

/**
 * The member's catering orders and reservations side by side: date, title, detail, store and the
 * order's status icon; a tap on an order hands it to [itemClickListener]. [cmsType] is the kind of
 * page the row is on.
 */
class CateringOrdersAdapter : RecyclerView.Adapter<CateringOrdersAdapter.OrderViewHolder>() {

    var cateringList: List<CateringOrderItem> = emptyList()
    var itemClickListener: ((CateringOrderItem) -> Unit)? = null
    lateinit var cmsType: CmsType

    class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val month: TextView = view.findViewById(R.id.cms_catering_order_month)
        val day: TextView = view.findViewById(R.id.cms_catering_order_day)
        val title: TextView = view.findViewById(R.id.cms_catering_order_title)
        val detail: TextView = view.findViewById(R.id.cms_catering_order_detail)
        val store: TextView = view.findViewById(R.id.cms_catering_order_store)
        val status: ImageView = view.findViewById(R.id.cms_catering_order_status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder =
        OrderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cms_catering_order_item, parent, false))

    override fun getItemCount(): Int = cateringList.size

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = cateringList[position]
        holder.month.text = order.month
        holder.day.text = order.day
        holder.title.text = order.title
        holder.detail.text = order.detail
        holder.store.text = order.storeName
        // An order without a known state shows no status icon.
        val icon = order.statusIcon
        if (icon != null) {
            holder.status.setImageResource(icon)
            holder.status.visibility = View.VISIBLE
        } else {
            holder.status.visibility = View.GONE
        }
        holder.itemView.setOnClickListener { itemClickListener?.invoke(order) }
    }
}
