/*
 * Supplies promotion pages for a ViewPager from the mutable promotions list, inflating
 * cms_promotion_item for each page and filling in title, tag, date range and image. As with the
 * banner pager, two or more promotions give 30000 virtual pages, and each position is reduced
 * modulo the list size. Every page gets a CmsPromotionClickListener holding this adapter and the
 * reduced index. That listener reads the click listener and cmsData from here, so cmsData must be
 * set before a page is clicked.
 */
package cms.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.R
import app.cms.CmsListenerHost
import app.cms.module.ActivityItem
import app.util.ImageLoader
import app.util.ViewFinder
import com.torlanix.data.model.cms.model.data.CmsPromotion
import com.torlanix.data.model.promotion.helper.PromotionDiscountUtils
import format.PromotionDateFormatter
import pager.PagerItemHost
import theme.ThemeTextViewUtil

class CmsPromotionPagerAdapter(onCmsPromotionClickListener: CmsListenerHost.ProductClickListener) :
    PagerAdapter(), PagerItemHost {
    /**
     * Starts empty in init; callers fill it, and getCount follows its size.
     */
    val promotions: ArrayList<CmsPromotion>
    /**
     * Stored under the wider CmsProductListener type; the click listener casts it back to
     * ProductClickListener.
     */
    val onPromotionClickListener: CmsListenerHost.CmsProductListener? = onCmsPromotionClickListener
    var cmsData: ActivityItem? = null

    override fun getRealCount(): Int {
        return promotions.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        container.removeView(view)
    }

    override fun getCount(): Int {
        return if (getRealCount() <= 1) getRealCount() else 30000
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated without attaching, then added to the container below, as instantiateItem
        // requires.
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.cms_promotion_item, container, false)
        // With 4 promotions, position 15001 maps to index 1.
        val transposition = position % promotions.size
        val cmsPromotion = promotions[transposition]

        var mCurrentTag: String? = null
        // An explicit tag wins. Otherwise, ending within 24 hours is checked before starting
        // within 24 hours, so a promotion that does both is shown as ending. Neither gives an
        // empty tag, which hides the tag view.
        mCurrentTag = if (cmsPromotion.tag.isNotEmpty()) {
            cmsPromotion.tag
        } else {
            val endTime: Long = cmsPromotion.endTime
            if (PromotionDiscountUtils.isEndTimeLessThan24hours(System.currentTimeMillis(), endTime)) {
                view.context.getString(R.string.promotion_discount_coming_to_end_tag)
            } else if (PromotionDiscountUtils.isStartTimeLessThan24hours(
                    System.currentTimeMillis(),
                    cmsPromotion.startTime
                )
            ) {
                view.context.getString(R.string.promotion_discount_newest_tag)
            } else {
                ""
            }
        }
        val titleTextViewFinder: Lazy<*> = ViewFinder.bindView<TextView>(R.id.cmsPromotionTitle, view)
        val tagTextViewFinder: Lazy<*> = ViewFinder.bindView<TextView>(R.id.cmsPromotionTag, view)
        val dateTextViewFinder: Lazy<*> = ViewFinder.bindView<TextView>(R.id.cmsPromotionDate, view)
        (titleTextViewFinder.value as TextView).text = cmsPromotion.name
        if (mCurrentTag.isNullOrEmpty()) {
            (tagTextViewFinder.value as TextView).visibility = View.GONE
        } else {
            (tagTextViewFinder.value as TextView).text = mCurrentTag
            ThemeTextViewUtil.getInstance().applyTagTheme(tagTextViewFinder.value as TextView)
        }
        (dateTextViewFinder.value as TextView).text = PromotionDateFormatter.formatDateRange(
            view.context,
            cmsPromotion.startTime,
            cmsPromotion.endTime,
            cmsPromotion.extraDateTimeText,
            false
        )
        val imageFinder = ViewFinder.bindView<ImageView>(R.id.cmsPromotionProductImage, view)
        if (cmsPromotion.imageUrl.isEmpty()) {
            (imageFinder.value as ImageView).visibility = View.GONE
        } else {
            (imageFinder.value as ImageView).visibility = View.VISIBLE
            // imageUrl is expected without a scheme, since "https:" is prepended as is.
            ImageLoader.getInstance((imageFinder.value as ImageView).context).showImage(
                imageFinder.value as ImageView, "https:" + cmsPromotion.imageUrl
            )
        }
        view.setOnClickListener(CmsPromotionClickListener(this, transposition))
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    init {
        promotions = ArrayList()
    }
}
