package cms.viewholder

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.callbacks.IdRes2
import app.cms.module.CopyRightItem

class CmsRecommendFooterViewHolder(itemView: View) : CmsViewHolder(itemView) {
    private val footer: TextView = itemView.findViewById(IdRes2.cms_recommend_product_footer)
    override fun bind(data: Any?) {
        val footerItem = data as CopyRightItem
        // Without space info the background and padding keep their previous values.
        footerItem.cmsSpaceInfo?.run {
            itemView.setBackgroundColor(Color.parseColor(this.backgroundColor))
            val default = CmsViewUtils.dpToPx(itemView, 12f)
            val left = 0
            val right = 0
            val top = CmsViewUtils.dpToPx(itemView, 8f)
            var bottom = default
            if (this.spacingSetting.equals(
                    "custom",
                    true
                )
            ) {
                val height = itemView.resources.displayMetrics.heightPixels
                // Custom bottom is a percentage of screen height; a null value keeps the 12 dp
                // default.
                bottom = this.paddingBottom?.let {
                    height * it / 100
                } ?: default
            }
            itemView.setPadding(left, top, right, bottom)
        }
        footer.text = footerItem.copyRight
    }
}
