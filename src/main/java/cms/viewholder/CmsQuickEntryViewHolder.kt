/*
 * Fills a quick entry module row from a QuickEntryItem: the row takes the module's background
 * colour, the title shows only when switched on and not hidden, and each entry becomes a centred
 * text view sharing the container's width equally.
 */
package cms.viewholder

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks.IdRes2
import app.cms.CmsListenerHost
import app.cms.module.QuickEntryItem

/**
 * Quick entry module row: the title (when switched on) and one equal-width entry per quick entry,
 * showing its name.
 */
class CmsQuickEntryViewHolder(
    itemView: View,
    val quickEntryClickListener: CmsListenerHost.OnCmsQuickEntryClickListener
) : CmsViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(IdRes2.cms_quick_entry_title)
    private val container: LinearLayout = itemView.findViewById(IdRes2.cms_quick_entry_container)

    override fun bind(data: Any?) {
        val module = (data as QuickEntryItem).data
        itemView.setBackgroundColor(Color.parseColor(module.cmsSpaceInfo.backgroundColor))
        title.text = module.title.title
        title.visibility = if (module.title.isTurnOn && !module.title.isHide) View.VISIBLE else View.GONE
        // Emptying first keeps a recycled row from holding the entries of a module it showed
        // before.
        container.removeAllViews()
        for (entry in module.entries) {
            // Width 0 with weight 1 splits the row equally, so four entries each take a quarter.
            container.addView(TextView(itemView.context).apply {
                text = entry.name
                gravity = Gravity.CENTER
                setPadding(0, CmsViewUtils.dpToPx(itemView, 8f), 0, CmsViewUtils.dpToPx(itemView, 8f))
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
