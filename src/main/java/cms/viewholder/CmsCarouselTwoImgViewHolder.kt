package cms.viewholder

import android.view.View
import app.cms.CmsListenerHost
import com.torlanix.base.views.overflowindicator.OverflowIndicator
import com.torlanix.cms.views.CmsImageView
import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager

/**
 * Carousel with two images under it: the banner's last two images stand side by side below the
 * carousel, which turns through the others. The adapter sets the views and the listener.
 */
class CmsCarouselTwoImgViewHolder(itemView: View) : CmsViewHolder(itemView) {

    var itemClickListener: CmsListenerHost.CmsBannerClickListener? = null
    lateinit var viewPager: InfiniteAutoScrollViewPager
    lateinit var viewPagerIndicator: OverflowIndicator
    lateinit var imgLeft: CmsImageView
    lateinit var imgRight: CmsImageView

    override fun bind(data: Any?) {
        val banner = CmsBannerRows.banner(data)
        val materials = banner.cmsBannerMaterial
        val pages = if (materials.size > 2) materials.dropLast(2) else emptyList()
        CmsCarouselBinder.bind(itemView, itemView, viewPager, viewPagerIndicator, banner, pages, itemClickListener)
        val sides = materials.takeLast(2)
        CmsImageBinding.bind(imgLeft, sides.getOrNull(0)) { itemClickListener?.onBannerClick(it) }
        CmsImageBinding.bind(imgRight, sides.getOrNull(1)) { itemClickListener?.onBannerClick(it) }
    }
}
