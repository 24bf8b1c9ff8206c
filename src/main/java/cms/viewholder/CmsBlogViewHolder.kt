/*
 * Binds one blog item of a CMS page: background and padding from the module's space info, a title,
 * an optional intro, tag and link row, and a media slot. The media slot, blogContainer, is emptied
 * on every bind. It then receives either the single picture view this holder inflated once, or a
 * YouTube view inflated anew for each video bind. Click listeners are rebuilt on each bind from
 * this holder and the current CmsBlogData, so they carry the item now shown.
 */
package cms.viewholder

import adapter.CmsImageBinder
import app.cms.CmsListenerHost
import app.cms.CmsListenerHost.OnCmsBlogClickListener
import app.cms.CmsListenerHost.OnCmsYoutubeClickListener
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import cms.R
import com.torlanix.cms.views.CmsImageView
import com.torlanix.data.model.cms.model.data.CmsBlogItem
import com.torlanix.product.secondscreen.ui.YoutubeThumbnailImageView
import app.util.ImageLoader
import app.cms.module.CmsBlogData
import util.DimensionUtils
import themecolor.ThemeColorHelper
import app.helper.AccessibilityUtils
import app.helper.LinkParser

class CmsBlogViewHolder(
    itemView: View,
    onCmsBlogClickListener: OnCmsBlogClickListener,
    onCmsYoutubeClickListener: OnCmsYoutubeClickListener
) : CmsViewHolder(itemView) {

    /**
     * Public, unlike the view fields; every click listener built in bind is given this holder.
     */
    val onCmsBlogClickListener: OnCmsBlogClickListener = onCmsBlogClickListener
    val onCmsYoutubeClickListener: OnCmsYoutubeClickListener = onCmsYoutubeClickListener
    private val blogContainer: FrameLayout = itemView.findViewById(R.id.fl_cms_blog)
    /**
     * Inflated once per holder; blogContainer only supplies layout parameters because attachToRoot
     * is false. Since bind reuses this view, the container is cleared before each bind, or addView
     * would throw for a view that already has a parent.
     */
    private val picImageView: CmsImageView = LayoutInflater.from(itemView.context)
        .inflate(R.layout.cms_item_view_columns_img, this.blogContainer, false) as CmsImageView
    private val titleView: TextView = itemView.findViewById(R.id.tv_cms_blog_title)
    private val contentView: TextView = itemView.findViewById(R.id.tv_cms_blog_content)
    private val tagView: TextView = itemView.findViewById(R.id.tv_cms_blog_tag)
    private val linkView: TextView = itemView.findViewById(R.id.tv_cms_blog_link)
    private val linkContainer: LinearLayout = itemView.findViewById(R.id.ll_cms_blog_link)
    private val lineView: View = itemView.findViewById(R.id.cms_blog_line)

    /**
     * The cast requires a CmsBlogData; any other type throws ClassCastException.
     */
    override fun bind(data: Any) {
        val data = data as CmsBlogData
        val cmsSpaceInfo = data.spaceInfo
        val isTurnOn: Boolean = data.itemState.isTurnOn
        val blogItem: CmsBlogItem = data.blogItem
        // itemIndex and data.itemCount decide which custom paddings apply: top only for index 0,
        // bottom only for index itemCount - 1.
        val itemIndex = blogItem.itemIndex

        // 背景設定
        if (cmsSpaceInfo != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // backgroundColor must be a valid color whenever space info is present.
            itemView.setBackgroundColor(Color.parseColor(cmsSpaceInfo.backgroundColor))
        }

        // padding設定
        var paddingLeft: Int =
            DimensionUtils.dpToPx(10f, itemView.resources.displayMetrics) - 4
        // Defaults are 10 dp on the sides and 5 dp on top and bottom, each less 4 px. If dpToPx
        // gives 20 and 10, the padding is 16 and 6. Custom values subtract the same 4 px.
        var paddingRight: Int =
            DimensionUtils.dpToPx(10f, itemView.resources.displayMetrics) - 4

        var paddingTop: Int =
            DimensionUtils.dpToPx(5f, itemView.resources.displayMetrics) - 4
        var paddingBottom: Int =
            DimensionUtils.dpToPx(5f, itemView.resources.displayMetrics) - 4

        // Padding is set only inside this branch; with no space info, setPadding is not called and
        // the view keeps the padding it already has.
        if (cmsSpaceInfo != null) {
            // 確認是否為自訂間距
            if (cmsSpaceInfo.spacingSetting.equals("custom", ignoreCase = true)) {
                // Custom values are percentages of the screen: top and bottom of its height, left
                // and right of its width.
                val screenHeight = itemView.resources.displayMetrics.heightPixels
                val screenWidth = itemView.resources.displayMetrics.widthPixels

                // 設定模組底部間距 (僅最後一項)
                if (cmsSpaceInfo.paddingBottom != null && itemIndex == data.itemCount - 1) {
                    val paddingBottomPercentInt: Int = cmsSpaceInfo.paddingBottom!!
                    // Multiplication runs before integer division, so the result truncates once.
                    // For example, 5 percent of a 1,999 px height is 5*1999/100 = 99, then 95
                    // after the 4 px offset.
                    paddingBottom = paddingBottomPercentInt * screenHeight / 100 - 4
                }

                // 設定模組頂部間距 (僅第一項，Turn On 狀態時使用預設值)
                if (cmsSpaceInfo.paddingTop != null && !isTurnOn && itemIndex == 0) {
                    val paddingTopPercentInt: Int = cmsSpaceInfo.paddingTop!!
                    paddingTop = paddingTopPercentInt * screenHeight / 100 - 4
                }

                // 設定模組左側間距
                if (cmsSpaceInfo.paddingLeft != null) {
                    val paddingLeftPercentInt: Int = cmsSpaceInfo.paddingLeft!!
                    paddingLeft = paddingLeftPercentInt * screenWidth / 100 - 4
                }

                // 設定模組右側間距
                if (cmsSpaceInfo.paddingRight != null) {
                    val paddingRightPercentInt: Int = cmsSpaceInfo.paddingRight!!
                    paddingRight = paddingRightPercentInt * screenWidth / 100 - 4
                }
            }
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        // 設定圖片和youtube層的父層
        blogContainer.removeAllViews()

        // 設定標題
        val title = blogItem.articleTitle ?: itemView.context.getString(
            R.string.cms_blog_default_article_title
        )
        // Only a null title falls back to the default string; an empty title is shown empty. For
        // the tag below, empty text also falls back.
        titleView.text = title

        // 設定內容
        val isEnableArticleIntro: Boolean = blogItem.isEnableArticleIntro
        // A disabled intro is hidden entirely; an enabled one with a null intro shows the default
        // intro text.
        if (isEnableArticleIntro) {
            contentView.visibility = View.VISIBLE
            if (blogItem.articleIntro != null) {
                contentView.text = blogItem.articleIntro
            } else {
                contentView.text = itemView.context.getString(
                    R.string.cms_blog_default_article_intro
                )
            }
        } else {
            contentView.visibility = View.GONE
        }

        // 設定Tag
        val isEnableTag: Boolean = blogItem.isEnableTag
        if (isEnableTag) {
            tagView.visibility = View.VISIBLE
            // The theme font is applied only when the tag is visible.
            ThemeColorHelper.getInstance().applyFont(tagView)
            val tagText: String? = blogItem.tagText
            if (tagText != null && tagText.isNotEmpty()) {
                tagView.text = tagText
            } else {
                tagView.text = itemView.context.getString(
                    R.string.cms_blog_default_tag
                )
            }
        } else {
            tagView.visibility = View.GONE
        }

        // 設定連結
        val linkUrl: String? = blogItem.linkUrl
        // Only null hides the link row and its divider; any other URL shows them. linkView's text
        // is not set here, only its colors.
        if (linkUrl == null) {
            linkContainer.visibility = View.GONE
            lineView.visibility = View.GONE
        } else {
            // 處理連結文字顏色
            val linkColor: Int = ThemeColorHelper.getInstance()
                .adjustColor(itemView.context.resources.getColor(common.R.color.cms_color_regularBlue))
            linkView.setTextColor(linkColor)

            // 處理連結drawable顏色
            val linkUnderLineColor: Int = ThemeColorHelper.getInstance()
                .adjustColor(itemView.context.resources.getColor(common.R.color.cms_color_regularBlue))
            // getCompoundDrawables returns four slots (left, top, right, bottom); empty slots are
            // null and are skipped.
            val linkDrawables: Array<Drawable?> = linkView.getCompoundDrawables()
            for (drawable in linkDrawables) {
                if (drawable != null) {
                    DrawableCompat.setTint(drawable, linkUnderLineColor)
                }
            }
            linkContainer.visibility = View.VISIBLE
            lineView.visibility = View.VISIBLE
        }

        // 設定標題點擊事件
        titleView.setOnClickListener(CmsBlogClickListener(this, data))
        // 設定內容點擊事件
        contentView.setOnClickListener(CmsSearchClickListener(0, this, data))

        // 設定連結標籤點擊事件
        linkContainer.setOnClickListener(CmsBlogTagClickListener(this, data))

        // 設定圖片和Youtube點擊事件
        val blogMediaClickListener = CmsBlogImageClickListener(this, data)
        // 設定圖片點擊事件
        picImageView.setOnClickListener(blogMediaClickListener)
        // A picture needs both mediaType "picture" and imageInfo, and a video needs "video" and
        // videoInfo. Any other combination falls to the placeholder branch at the end.
        if (blogItem.mediaType == "picture" && blogItem.imageInfo != null) {
            // 設定圖片實際高度寬度比例或預設比例
            if (blogItem.imageInfo!!.mobileImageInfo.height != 0) {
                picImageView.setPicWidth(blogItem.imageInfo!!.mobileImageInfo.width)
                picImageView.setPicHeight(blogItem.imageInfo!!.mobileImageInfo.height)
                picImageView.setPercentage(null)
            } else {
                picImageView.setPercentage(.57)
            }

            // FIT_XY stretches the loaded image to fill the view.
            CmsImageBinder.load(
                itemView.context,
                picImageView,
                blogItem.imageInfo!!.imageUrlMobile,
                ImageView.ScaleType.FIT_XY,
                true
            )
            blogContainer.addView(picImageView)
        } else if (blogItem.mediaType == "video" && blogItem.videoInfo != null) {
            // A new YouTube view is inflated on each video bind, so its thumbnail and listener
            // never carry over from an earlier item.
            val youtubeView = LayoutInflater.from(itemView.context)
                .inflate(R.layout.cms_blog_youtube_view, blogContainer, false)

            val youtubeIcon: ImageView = youtubeView.findViewById(R.id.cms_blog_youtube_icon)
            val youtubeImg: YoutubeThumbnailImageView =
                youtubeView.findViewById<View>(R.id.cms_blog_youtube_img) as YoutubeThumbnailImageView
            // The play icon is hidden while TalkBack is on and shown otherwise.
            if (AccessibilityUtils.instance.isTalkBackEnabled) {
                youtubeIcon.visibility = View.GONE
            } else {
                youtubeIcon.visibility = View.VISIBLE
            }

            val youtubeUrl: String? = blogItem.videoInfo.videoUrl
            var youtubeImgUrl: String? = ""
            if (youtubeUrl != null) {
                val linkParser = LinkParser(youtubeUrl)
                youtubeImgUrl = linkParser.getThumbnailUrl()
            }
            // Loading is skipped only when getThumbnailUrl returns null; without a videoUrl, the
            // image loader receives the initial value instead.
            if (youtubeImgUrl != null) {
                ImageLoader.getInstance(itemView.context).showImage(youtubeImg, youtubeImgUrl)
            }
            // Youtube點擊事件
            val youtubeClickListener = CmsYoutubeClickListener(0, this, data)
            // The YouTube listener is set on the whole inflated view; picImageView keeps the media
            // listener set above.
            youtubeView.setOnClickListener(youtubeClickListener)
            blogContainer.addView(youtubeView)
        } else {
            // Placeholder branch: a null URL with CENTER scale, using the same .57 percentage as a
            // picture without a height.
            picImageView.setPercentage(.57)
            CmsImageBinder.load(
                itemView.context,
                picImageView,
                null,
                ImageView.ScaleType.CENTER,
                true
            )
            blogContainer.addView(picImageView)
        }
    }
}
