/*
 * Binds an info row. The title is always set, while subtitle, icon and hint are each hidden when
 * their text is null or empty and shown otherwise. A click handler and a visible click area appear
 * only when the item carries an onClick lambda.
 */
package app.ui.shared

import android.view.View
import theme.ThemeColorHelper as AnalyticsTracker
import app.brivanor.BaseViewHolder
import databinding.ItemInfoBinding
import itemdata.CommonItem as InfoItem
import items.MemberZoneDataItem

/**
 * 資訊view
 * */
class InfoViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = ItemInfoBinding.bind(itemView)

    override fun bind(data: MemberZoneDataItem) {
        // Items of any other type return early, leaving the views as they were.
        if (data !is InfoItem) return
        binding.apply {
            title.text = data.title
            data.subtitle.run {
                if (this.isNullOrEmpty()) {
                    subtitle.visibility = View.GONE
                } else {
                    subtitle.text = this
                    subtitle.visibility = View.VISIBLE
                }
            }

            data.icon.run {
                if (this.isNullOrEmpty()) {
                    icon.visibility = View.GONE
                } else {
                    icon.text = this
                    icon.visibility = View.VISIBLE
                }
            }

            data.onClick?.let {
                // Type 0 calls the lambda with the click area's context.
                // MultiActionClickListener's type 0, inline: its other branches are the product page's and the promotions'.
                itemView.setOnClickListener { _ -> it.invoke(clickArea.context) }
                clickArea.visibility = View.VISIBLE
            } ?:run {
                // Clearing the listener keeps a reused holder from running the previous item's
                // handler when the new item has no onClick.
                itemView.setOnClickListener(null)
                clickArea.visibility = View.GONE
            }

            data.hint.run {
                if (this.isNullOrEmpty()) {
                    hint.visibility = View.GONE
                } else {
                    // The theme color is applied only on the path where a hint is shown.
                    AnalyticsTracker.getInstance().applyThemeColor(hint)
                    hint.text = this
                    hint.visibility = View.VISIBLE
                }
            }
        }
    }
}
