package cms.viewholder

import android.view.View
import app.cms.CmsListenerHost
import cms.views.CmsBannerPagerAdapter
import com.torlanix.base.views.overflowindicator.OverflowIndicator
import com.torlanix.data.model.cms.model.data.CmsBanner
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial
import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager

/**
 * Fills a carousel: the pages' height follows the first image's aspect ratio over the row's width
 * (180dp when no size is known); the pager starts in the middle of its virtual pages so it can be
 * swiped both ways, and turns by itself when there is more than one image.
 */
internal object CmsCarouselBinder {

    fun bind(
        itemView: View,
        content: View,
        viewPager: InfiniteAutoScrollViewPager,
        indicator: OverflowIndicator,
        banner: CmsBanner,
        pages: List<CmsBannerMaterial>,
        listener: CmsListenerHost.CmsBannerClickListener?
    ) {
        if (!CmsBannerRows.applySpace(itemView, content, banner)) {
            viewPager.stopAutoScroll()
            return
        }
        val width = itemView.resources.displayMetrics.widthPixels - itemView.paddingLeft - itemView.paddingRight
        val first = pages.firstOrNull()
        val height = if (first != null && first.imgWidth > 0 && first.imgHeight > 0) {
            width * first.imgHeight / first.imgWidth
        } else {
            CmsViewUtils.dpToPx(itemView, 180f)
        }
        viewPager.layoutParams = viewPager.layoutParams.apply { this.height = height }
        val adapter = CmsBannerPagerAdapter(itemView.context, pages, height)
        adapter.clickListener = listener
        viewPager.adapter = adapter
        if (pages.size > 1) {
            val middle = adapter.count / 2
            viewPager.setCurrentItem(middle - middle % pages.size, false)
            viewPager.startAutoScroll()
        } else {
            viewPager.stopAutoScroll()
        }
        indicator.attachTo(viewPager, pages.size)
    }
}
