/*
 * Handles four click behaviours in one listener class, chosen by mode. The target and extra values
 * are cast to the types that mode expects, so callers must pair each mode with matching objects or
 * the click throws. Mode 0 tracks a banner image click and posts a head-click event. Mode 1 closes
 * a dialog and reports the gallery as the image source. Mode 2 runs an optional custom listener
 * and then toggles a collapsible layout. Every other mode moves an area adapter down to one city's
 * areas.
 */
package app.category.ui

import analytics.AnalyticsTracker
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.shared.MemberController
import com.torlanix.event.SalePageHeadClickEvent
import com.torlanix.px.selectstore.selectarea.SelectAreaAdapter
import events.EventBusCompat
import location.CityWrapper
import media.ImageSource
import com.torlanix.R
import widget.CollapsibleLayout

class SalePageClickListener(val mode: Int, val target: Any?, val extra: Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val holder = target as SalePageViewHolder.ImageViewHolder
                val itemView = extra as View
                // Until a holder is bound to an item, its clicks do nothing.
                holder.item?.let { item ->
                    AnalyticsTracker.instance.trackImageClickWithPage(
                        itemView.context.getString(R.string.fa_category_banner),
                        null,
                        item.data.title,
                        itemView.context.getString(R.string.fa_sale_page_category),
                        item.position.toString(),
                        item.data.link,
                    )

                    // Posted only after the analytics call, for the same item.
                    EventBusCompat.getDefault().post(SalePageHeadClickEvent(item.data))
                }
            }

            1 -> {
                val dialog = target as AlertDialog
                val controller = extra as MemberController
                dialog.dismiss()
                // The dialog closes even when no selection callback is set.
                controller.onSourceSelected?.invoke(ImageSource.Gallery)
            }

            2 -> {
                val customClickListener = target as View.OnClickListener?
                val itemView = extra as CollapsibleLayout
                // The custom listener runs even when the layout cannot toggle.
                customClickListener?.onClick(v)
                if (itemView.isToggleable) {
                    if (itemView.isExpanded) {
                        itemView.collapse()
                    } else {
                        itemView.expand()
                    }
                }
            }

            else -> {
                val adapter = target as SelectAreaAdapter
                val cityWrapper = extra as CityWrapper
                // The level and items change before the refresh, so rows rebind as areas. The view
                // model learns the city afterwards.
                adapter.level = SelectAreaAdapter.Level.Area
                adapter.items = cityWrapper.areas.toMutableList()
                adapter.notifyDataSetChanged()
                adapter.viewModel.selectCity(cityWrapper.cityName)
            }
        }
    }
}
