/*
 * Binds a centered banner row by laying out padding and background from the item's space info,
 * then filling each image child of columnsView with the material at the same index. Padding starts
 * from fixed dp defaults. When spacing is set to custom, top and bottom may instead be a
 * percentage of screen height. When the title data says hide, the whole columns view leaves the
 * layout, padding is zeroed and no image is touched. columnsView is lateinit, so it has to be
 * assigned before the first bind.
 */
package cms.viewholder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import app.callbacks.DrawableRes2
import app.cms.module.CmsBannerCenterItemData
import app.res.CommonResIds
import app.util.ImageLoader
import app.cms.CmsListenerHost
import com.torlanix.cms.views.CmsColumnsView
import com.torlanix.cms.views.CmsImageView

class CmsBannerCenterViewHolder(view: View?) : CmsViewHolder(view) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so the
     * creator of the holder must set it before bind runs.
     */
    lateinit var columnsView: CmsColumnsView

    var itemClickListener: CmsListenerHost.CmsBannerClickListener? = null

    override fun bind(items: Any?) {
        // The cast throws ClassCastException for any other item type, so this holder can only be
        // paired with CmsBannerCenterItemData.
        items as CmsBannerCenterItemData
        val banner = items.banner
        val cmsSpaceInfo = banner.cmsSpaceInfo
        val deviceHeight = itemView.resources.displayMetrics.heightPixels
        // Color.parseColor throws IllegalArgumentException when backgroundColor is not a color
        // string it accepts.
        itemView.setBackgroundColor(Color.parseColor(cmsSpaceInfo.backgroundColor))

        var paddingLeft = CmsViewUtils.dpToPx(itemView, 10f)
        var paddingRight = CmsViewUtils.dpToPx(itemView, 10f)
        var paddingTop = CmsViewUtils.dpToPx(itemView, 5f)
        var paddingBottom = CmsViewUtils.dpToPx(itemView, 5f)

        // Custom values are percentages of screen height in integer math, e.g. paddingBottom 3 on
        // a 2000 px screen gives 3 * 2000 / 100 = 60 px; left and right always keep 10 dp.
        if (cmsSpaceInfo.spacingSetting.equals("custom", ignoreCase = true)) {
            if (cmsSpaceInfo.paddingBottom != null) {
                paddingBottom = cmsSpaceInfo.paddingBottom!! * deviceHeight / 100
            }
            // With the title turned on, the top keeps its 5 dp default even under custom spacing.
            if (cmsSpaceInfo.paddingTop != null && !banner.cmsTitle.isTurnOn) {
                paddingTop = cmsSpaceInfo.paddingTop!! * deviceHeight / 100
            }
        }

        if (banner.cmsTitle.isHide) {
            columnsView.visibility = View.GONE
            itemView.setPadding(0, 0, 0, 0)
        } else {
            columnsView.visibility = View.VISIBLE
            itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            // Children are matched to materials by position; children that are not CmsImageView
            // are skipped.
            for (i in 0 until columnsView.childCount) {
                val child = columnsView.getChildAt(i)
                if (child is CmsImageView) {
                    val cmsBannerMaterial = banner.cmsBannerMaterial
                    // Equivalent to i < size, so a list shorter than the child count, or empty,
                    // leaves the extra image children as they were.
                    if (cmsBannerMaterial.size - 1 >= i) {
                        val material = cmsBannerMaterial[i]
                        // A nonzero height gives the view explicit pixel dimensions and clears the
                        // percentage; a zero height drops the dimensions and uses a percentage of
                        // 1.0.
                        if (material.imgHeight != 0) {
                            child.setPicHeight(material.imgHeight)
                            child.setPicWidth(material.imgWidth)
                            child.setPercentage(null)
                        } else {
                            child.setPercentage(1.0)
                        }
                        child.setOnClickListener(CmsBannerCenterClickListener(
                                this@CmsBannerCenterViewHolder,
                                material
                        ))
                        val context = itemView.context
                        var resId = CommonResIds.bg_default
                        var resNoImageId = DrawableRes2.ic_cms_nodata

                        // A preset image with a URL is fit-centered and visible; anything else is
                        // shown unscaled, gets the no-data drawable as its second fallback, and
                        // becomes invisible unless preset.
                        if (material.imgUrl != null && material.isPresetImage) {
                            child.scaleType = ImageView.ScaleType.FIT_CENTER
                            ImageLoader.getInstance(context).loadImageWithSize(material.imgUrl, child, resId, resId)
                            child.visibility = View.VISIBLE
                        } else {
                            child.scaleType = ImageView.ScaleType.CENTER

                            ImageLoader.getInstance(context).loadImageWithSize(material.imgUrl, child, resId, resNoImageId)
                            child.visibility = if (material.isPresetImage) View.VISIBLE else View.INVISIBLE
                        }
                    }
                }
            }
        }
    }
}
