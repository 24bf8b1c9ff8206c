/*
 * Binds a catering reservation-orders module into a horizontal list of orders. It sets the row's
 * background and padding, rebuilds the catering decoration for the current order count, and
 * installs a new CateringOrdersAdapter. cmsType must be set before bind. The clickListener field
 * is read only when an order is clicked, so it only has to be set by then.
 */
package cms.viewholder

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callbacks.IdRes2

import app.cms.module.CateringReservationOrdersItem

import cms.CmsType
import app.cms.CmsListenerHost

import ui.catering.CateringDecoration
import ui.catering.CateringOrdersAdapter

class CateringReservationOrdersViewHolder(
    itemView: View
) : CmsViewHolder(itemView) {

    var cmsType:CmsType? = null

    var clickListener: CmsListenerHost.CateringInvoker? = null

    override fun bind(item: Any?) {
        // A null item or an item of any other type makes this cast throw.
        val cateringReservationOrdersItem = item as CateringReservationOrdersItem
        val spaceResult = cateringReservationOrdersItem.cmsSpaceInfo
        val titleResult = cateringReservationOrdersItem.cmsTitle

        // With the title turned on, any custom top percentage is ignored.
        val isTo = titleResult.isTurnOn
        val isHideTitleView = titleResult.isHide

        // Without space info, nothing here runs, and the background and padding keep whatever a
        // previous bind set.
        spaceResult?.let { it ->
            itemView.setBackgroundColor(Color.parseColor(spaceResult.backgroundColor))

            var paddingLeft = itemView.dpToPx(0.0f)
            var paddingRight = itemView.dpToPx(0.0f)
            var paddingTop = itemView.dpToPx(5.0f)
            var paddingBottom = itemView.dpToPx(5.0f)

            val heightPixels = itemView.resources.displayMetrics.heightPixels
            val widthPixels = itemView.resources.displayMetrics.widthPixels

            // Custom spacing is given as a percentage of the screen size
            if (spaceResult.spacingSetting.equals("custom", ignoreCase = true)) {
                spaceResult.paddingBottom?.let {
                    // Percent of screen height, truncated: 2 on a 2400-pixel screen gives 48 px.
                    paddingBottom = it * heightPixels / 100
                }

                spaceResult.paddingTop?.let {
                    paddingTop = if (!isTo) it * heightPixels / 100 else paddingTop
                }

                spaceResult.paddingLeft?.let {
                    paddingLeft = it * widthPixels / 100
                }

                spaceResult.paddingRight?.let {
                    paddingRight = it * widthPixels / 100
                }
            }

            // A hidden title zeroes all four paddings, which discards even the custom values
            // computed above.
            if (isHideTitleView) itemView.setPadding(0, 0, 0, 0)
            else itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        val recyclerView = itemView.findViewById<RecyclerView>(IdRes2.cms_catering_reservation_orders_list)

        recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

        // Replaced on every bind because recycled holders bind again; the count comes from the
        // current list.
        for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
            // Removal runs from the end so that the remaining indices stay correct.
            if (recyclerView.getItemDecorationAt(i) is CateringDecoration) recyclerView.removeItemDecorationAt(i)
        }
        recyclerView.addItemDecoration(CateringDecoration(itemView.context, cateringReservationOrdersItem.orderList?.size ?: 0))

        recyclerView.adapter = CateringOrdersAdapter().apply {
            this.cateringList = cateringReservationOrdersItem.orderList ?: emptyList()
            // The !! is evaluated on each click rather than at bind, so a listener that is still
            // null throws at that moment.
            this.itemClickListener = { cateringOrderItem -> clickListener!!.onViewMoreClick(cateringOrderItem) }
            // Throws if cmsType was never assigned before bind.
            this.cmsType = this@CateringReservationOrdersViewHolder.cmsType!!
        }
    }
}
