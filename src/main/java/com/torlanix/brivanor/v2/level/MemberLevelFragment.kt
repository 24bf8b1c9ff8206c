package com.torlanix.brivanor.v2.level

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import api.coroutines.PromotionApi
import app.brivanor.level.MemberLevelViewUpdater
import app.shopconfig.AppConfig
import com.squareup.picasso.BitmapTarget
import com.torlanix.R
import com.torlanix.data.model.brivanor.CrmMemberTierData
import com.torlanix.data.model.brivanor.CrmShopMemberCardData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The member level page (opened from the member zone's tier): the member's CRM tier
 * (GetMemberTier) against the shop's tiers (GetShopMemberCardInfo), filled by
 * [MemberLevelViewUpdater]; the higher tiers in a pager with its page dots.
 */
class MemberLevelFragment : Fragment() {

    @JvmField var memberCardData: CrmShopMemberCardData? = null
    @JvmField var memberTier: CrmMemberTierData.TierData? = null
    @JvmField var levelDescription: String? = null
    @JvmField val nextLevelAdapter = NextLevelAdapter()

    lateinit var levelContentLayout: LinearLayout
    lateinit var emptyView: TextView
    lateinit var cardImageView: CardImageView
    lateinit var cardNameText: TextView
    lateinit var levelDescriptionText: TextView
    lateinit var updateTimeText: TextView
    lateinit var tradesSumTitleText: TextView
    lateinit var tradesSumText: TextView
    lateinit var limitDateText: TextView
    lateinit var expiryDateText: TextView
    lateinit var renewRuleText: TextView
    lateinit var levelInfoButton: TextView
    lateinit var allItemsNoteView: TextView
    lateinit var topLevelView: TextView
    lateinit var nextLevelTitleView: TextView
    lateinit var pageIndicator: PageIndicator
    lateinit var nextLevelPager: ViewPager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        fun text(res: Int = 0) = TextView(context).apply { if (res != 0) setText(res); setPadding(24, 12, 24, 12) }
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        emptyView = text(R.string.member_level_empty).apply { visibility = View.GONE }
        levelContentLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
        cardImageView = CardImageView(context)
        cardNameText = text()
        levelDescriptionText = text()
        updateTimeText = text()
        tradesSumTitleText = text()
        tradesSumText = text()
        limitDateText = text()
        expiryDateText = text()
        renewRuleText = text()
        levelInfoButton = text(R.string.member_level_info)
        allItemsNoteView = text(R.string.member_level_all_items)
        topLevelView = text(R.string.member_level_top).apply { visibility = View.GONE }
        nextLevelTitleView = text(R.string.member_level_next_title)
        pageIndicator = PageIndicator(context)
        nextLevelPager = ViewPager(context).apply { id = View.generateViewId(); adapter = nextLevelAdapter }
        listOf(cardImageView, cardNameText, levelDescriptionText, updateTimeText, tradesSumTitleText, tradesSumText,
            limitDateText, expiryDateText, renewRuleText, levelInfoButton, allItemsNoteView, topLevelView,
            nextLevelTitleView, pageIndicator).forEach { levelContentLayout.addView(it) }
        levelContentLayout.addView(nextLevelPager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400))
        root.addView(emptyView)
        root.addView(levelContentLayout)
        return ScrollView(context).apply { addView(root) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    memberTier = PromotionApi.webApiService.getCrmMemberTier(AppConfig.getShopId()).body()?.Data
                    memberCardData = PromotionApi.webApiService.getCrmShopMemberCardInfo(AppConfig.getShopId()).body()?.Data
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // No answer: the empty view below.
            }
            if (memberTier == null || memberCardData?.MemberCardList == null) {
                emptyView.visibility = View.VISIBLE
                return@launch
            }
            // No file names where the per-level texts come from: each tier's own Description serves.
            MemberLevelViewUpdater(this@MemberLevelFragment).invoke(HashMap<Int, String>())
            levelDescriptionText.text = levelDescription
        }
    }

    /** The tier's card picture, loaded as an image target. */
    class CardImageView(context: Context) : AppCompatImageView(context), BitmapTarget {
        override fun onLoadFailed() {}
        override fun onLoaded(bitmap: Bitmap?) = setImageBitmap(bitmap)
        override fun onPrepare() {}
    }

    /** One higher tier of the pager. */
    class NextLevelItem {
        @JvmField var description: String? = null
        @JvmField var cardInfo: CrmMemberTierData.TierData? = null
        @JvmField var isNextLevel: Boolean = false
    }

    /** The higher tiers: name, "Next tier" on the next one, and the tier's text. */
    class NextLevelAdapter : PagerAdapter() {
        @JvmField var memberTier: CrmMemberTierData.TierData? = null
        @JvmField val items = ArrayList<NextLevelItem>()

        override fun getCount() = items.size
        override fun isViewFromObject(view: View, page: Any) = view === page

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = items[position]
            val page = LinearLayout(container.context).apply { orientation = LinearLayout.VERTICAL }
            page.addView(TextView(container.context).apply { text = item.cardInfo?.MemberCardName })
            if (item.isNextLevel) page.addView(TextView(container.context).apply { setText(R.string.member_level_next) })
            page.addView(TextView(container.context).apply { text = item.description })
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
    }

    /** One dot per page of a pager, the shown page filled. */
    class PageIndicator(context: Context) : LinearLayout(context) {
        fun setViewPager(pager: ViewPager) {
            fun draw(selected: Int) {
                removeAllViews()
                for (i in 0 until (pager.adapter?.count ?: 0)) addView(TextView(context).apply { text = if (i == selected) "●" else "○" })
            }
            draw(pager.currentItem)
            pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) = draw(position)
            })
        }
    }
}
