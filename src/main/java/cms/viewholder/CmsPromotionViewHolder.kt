package cms.viewholder

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.callbacks.IdRes2
import app.cms.CmsListenerHost
import app.cms.module.ActivityItem

/**
 * Promotion (activity) module row: the module's title, hidden when switched off, and its detail
 * text on the module's background colour.
 */
class CmsPromotionViewHolder(
    itemView: View,
    val promotionClickListener: CmsListenerHost.OnCmsYoutubeClickListener,
    /** The promotion pager's taps (null: no pager). */
    val productClickListener: CmsListenerHost.ProductClickListener? = null,
) : CmsViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(IdRes2.cms_promotion_title)
    private val detail: TextView = itemView.findViewById(IdRes2.cms_promotion_detail)

    override fun bind(data: Any?) {
        val item = data as ActivityItem
        itemView.setBackgroundColor(Color.parseColor(item.data.cmsSpaceInfo.backgroundColor))
        title.text = item.cmsTitle.title
        title.visibility = if (item.cmsTitle.isTurnOn && !item.cmsTitle.isHide) View.VISIBLE else View.GONE
        detail.text = item.data.detail
        bindPromotions(item)
    }

    private val pager: androidx.viewpager.widget.ViewPager = itemView.findViewById(com.torlanix.R.id.cms_promotion_pager)

    /** The module's promotions in a pager; none (or no listener) hides it. */
    private fun bindPromotions(item: ActivityItem) {
        val promotions = item.activity.cmsPromotionList
        val listener = productClickListener
        if (promotions.isEmpty() || listener == null) {
            pager.visibility = View.GONE
            return
        }
        pager.adapter = cms.views.CmsPromotionPagerAdapter(listener).apply {
            cmsData = item
            this.promotions.addAll(promotions)
        }
        pager.visibility = View.VISIBLE
    }
}
