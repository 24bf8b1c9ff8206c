package cms.viewholder

import android.view.View
import app.callbacks.IdRes2
import app.cms.CmsListenerHost
import com.torlanix.base.views.overflowindicator.OverflowIndicator
import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager

/**
 * Carousel banner row: the banner's images turn in a looping pager with page dots; a tap on an
 * image goes to [itemClickListener].
 */
class CmsCarouselViewHolder(
    itemView: View,
    val itemClickListener: CmsListenerHost.CmsBannerClickListener
) : CmsViewHolder(itemView) {

    private val viewPager: InfiniteAutoScrollViewPager = itemView.findViewById(IdRes2.cms_item_view_carousel_view)
    private val viewPagerIndicator: OverflowIndicator = itemView.findViewById(IdRes2.cms_item_view_carousel_indicator)

    override fun bind(data: Any?) {
        val banner = CmsBannerRows.banner(data)
        CmsCarouselBinder.bind(itemView, itemView, viewPager, viewPagerIndicator, banner, banner.cmsBannerMaterial, itemClickListener)
    }
}
