package viewholders

import android.view.View
import android.widget.TextView
import app.brivanor.BaseViewHolder
import com.torlanix.R
import items.MemberZoneDataItem
import zoneitems.BrivaNorItem

// The member zone list's plain rows (BrivaNorAdapter).

/** The settings row: shows its layout only. */
class MemberSettingV2ViewHolder(itemView: View) : BaseViewHolder(itemView)

/** One of the shop's custom links: its title; a tap goes to [onClick] with the item and its position. */
class MemberZoneSimpleViewHolder(itemView: View) : BaseViewHolder(itemView) {
    var onClick: ((MemberZoneDataItem, Int) -> Unit)? = null

    override fun bind(data: MemberZoneDataItem) {
        if (data !is BrivaNorItem) return
        itemView.findViewById<TextView>(R.id.brivanor_simple_title).text = data.data?.title
        itemView.setOnClickListener { onClick?.invoke(data, bindingAdapterPosition) }
    }
}
