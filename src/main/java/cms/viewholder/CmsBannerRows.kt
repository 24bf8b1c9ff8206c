package cms.viewholder

import android.graphics.Color
import android.view.View
import app.cms.module.CmsModuleItem
import com.torlanix.data.model.cms.model.data.CmsBanner

/**
 * Shared steps of the banner rows: the row's banner data and its background and padding.
 */
internal object CmsBannerRows {

    /** The banner of a banner module row (its item's data). */
    fun banner(data: Any?): CmsBanner = (data as CmsModuleItem).data as CmsBanner

    /**
     * Background colour and padding of [itemView] from the banner's space info: 10dp sides and 5dp
     * top and bottom, or with "custom" spacing the given percentages of the screen height. A hidden
     * title hides the row's content and drops the padding; returns false then.
     */
    fun applySpace(itemView: View, content: View, banner: CmsBanner): Boolean {
        val space = banner.cmsSpaceInfo
        itemView.setBackgroundColor(Color.parseColor(space.backgroundColor))
        if (banner.cmsTitle.isHide) {
            content.visibility = View.GONE
            itemView.setPadding(0, 0, 0, 0)
            return false
        }
        content.visibility = View.VISIBLE
        val height = itemView.resources.displayMetrics.heightPixels
        val side = CmsViewUtils.dpToPx(itemView, 10f)
        var top = CmsViewUtils.dpToPx(itemView, 5f)
        var bottom = CmsViewUtils.dpToPx(itemView, 5f)
        if (space.spacingSetting.equals("custom", ignoreCase = true)) {
            space.paddingBottom?.let { bottom = it * height / 100 }
            if (!banner.cmsTitle.isTurnOn) space.paddingTop?.let { top = it * height / 100 }
        }
        itemView.setPadding(side, top, side, bottom)
        return true
    }
}
