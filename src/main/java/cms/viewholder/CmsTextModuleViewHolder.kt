/*
 * Binds a CMS text module. Its HTML detail becomes the text of one TextView with tappable links,
 * and the align string picks the gravity. Spacing comes from the module's space info, where a
 * percentage of 0 means use the default. Padding, link handling, text and gravity are set on every
 * bind; the background is set only when space info exists. The text color is set to black once, in
 * init.
 */
package cms.viewholder

import app.cms.CmsListenerHost
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import cms.R
import com.torlanix.base.utils.NyLinkMovementMethod
import html.HtmlParser
import app.cms.module.CmsTextModuleData
import themecolor.ThemeColorHelper

class CmsTextModuleViewHolder(
    itemView: View,
    onCmsTextModuleLinkClickListener: CmsListenerHost.OnCmsTextModuleLinkClickListener
) : CmsViewHolder(itemView) {

    private val contentTextView: TextView = itemView.findViewById(R.id.tv_cms_blog_text_content)
    private val linkClickListener: CmsListenerHost.OnCmsTextModuleLinkClickListener = onCmsTextModuleLinkClickListener

    init {
        contentTextView.setTextColor(Color.BLACK)
    }

    override fun bind(data: Any) {
        val fixData = data as CmsTextModuleData
        val cmsSpaceInfo = fixData.spaceInfo
        val detailInfo = fixData.detail
        val isTurnOn: Boolean = fixData.itemState.isTurnOn
        val screenHeight = itemView.resources.displayMetrics.heightPixels
        val screenWidth = itemView.resources.displayMetrics.widthPixels

        // padding設定
        var defaultSpeacing = itemView.dpToPx(8f)
        // Defaults are 8 percent of screen width on each side and 8 dp on top and bottom. On a
        // 1,080 px screen, the side padding is 1080*8/100 = 86 after integer division.
        var paddingLeft = screenWidth * 8 / 100
        var paddingRight = screenWidth * 8 / 100
        var paddingTop = defaultSpeacing
        var paddingBottom = defaultSpeacing

        if (cmsSpaceInfo != null) {
            // 背景設定
            itemView.setBackgroundColor(Color.parseColor(cmsSpaceInfo.backgroundColor))

            // 確認是否為自訂間距
            if (cmsSpaceInfo.spacingSetting.equals("custom", ignoreCase = true)) {
                // 設定模組底部間距
                val paddingBottomPercentInt: Int? = cmsSpaceInfo.paddingBottom?.toInt()
                // A bottom or top value of 0 keeps the default instead of giving zero padding. The
                // top also keeps its default while the item state is turned on.
                if (paddingBottomPercentInt != null && paddingBottomPercentInt != DEFAULT_VALUE) {
                    paddingBottom = paddingBottomPercentInt * screenHeight / 100
                }

                // 設定模組頂部間距 (Turn On 狀態時使用預設值)
                val paddingTopPercentInt: Int? = cmsSpaceInfo.paddingTop?.toInt()
                if (paddingTopPercentInt != null && !isTurnOn && paddingTopPercentInt != DEFAULT_VALUE) {
                    paddingTop = paddingTopPercentInt * screenHeight / 100
                }
                // 設定模組左側間距
                val paddingLeftPercentInt: Int? = cmsSpaceInfo.paddingLeft?.toInt()
                if (paddingLeftPercentInt != null) {
                    // For the sides, 0 gives 8 dp instead of the 8 percent default. So on a 1,080
                    // px screen, a null value leaves 86 px but an explicit 0 gives 8 dp.
                    paddingLeft = if (paddingLeftPercentInt != DEFAULT_VALUE) {
                        paddingLeftPercentInt * screenWidth / 100
                    } else {
                        defaultSpeacing
                    }
                }
                // 設定模組右側間距
                val paddingRightPercentInt: Int? = cmsSpaceInfo.paddingRight?.toInt()
                if (paddingRightPercentInt != null) {
                    paddingRight = if (paddingRightPercentInt != DEFAULT_VALUE) {
                        paddingRightPercentInt * screenWidth / 100
                    } else {
                        defaultSpeacing
                    }
                }
            }
        }
        // Set even without space info, so the defaults always take effect.
        itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        val textViews =
            arrayOf(contentTextView)

        // Each link tap forwards the URL together with fixData, so the receiver knows which module
        // it came from. The listener is set before the text is assigned.
        NyLinkMovementMethod.linkifyHtml(textViews).setOnLinkClickListener { _, url ->
            linkClickListener.onLinkClick(url, fixData)
            true
        }

        val content = HtmlParser()

        // Any exception from HtmlParser leaves the view empty instead of failing the bind.
        try {
            contentTextView.text = content.parse(detailInfo)
        } catch (e: Exception) {
            contentTextView.text = ""
        }
        // The link color is a fixed blue passed through the theme helper.
        contentTextView.setLinkTextColor(
            ThemeColorHelper.getInstance()
                .adjustColor(Color.parseColor("#4A90E2"))
        )

        // Only exact "center" and "right" match; any other value, including "left", gives START.
        when (fixData.align) {
            "center" -> contentTextView.gravity = Gravity.CENTER_HORIZONTAL
            "right" -> contentTextView.gravity = Gravity.END
            else -> contentTextView.gravity = Gravity.START
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
