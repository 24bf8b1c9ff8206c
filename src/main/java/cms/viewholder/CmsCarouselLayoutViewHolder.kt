package cms.viewholder

import android.view.View
import app.cms.CmsListenerHost
import com.torlanix.base.views.overflowindicator.OverflowIndicator
import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager

/**
 * Slider banner row: like the carousel, with the whole carousel [layout] hidden when the title
 * hides the module. The adapter sets the views and the listener.
 */
class CmsCarouselLayoutViewHolder(itemView: View) : CmsViewHolder(itemView) {

    var itemClickListener: CmsListenerHost.CmsBannerClickListener? = null
    lateinit var viewPager: InfiniteAutoScrollViewPager
    lateinit var viewPagerIndicator: OverflowIndicator
    lateinit var layout: View

    override fun bind(data: Any?) {
        val banner = CmsBannerRows.banner(data)
        CmsCarouselBinder.bind(itemView, layout, viewPager, viewPagerIndicator, banner, banner.cmsBannerMaterial, itemClickListener)
    }
}
