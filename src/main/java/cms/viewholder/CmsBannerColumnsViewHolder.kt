/*
 * Binds a banner row whose image children each show one banner material. When the banner has space
 * info, bind applies its background color and padding. With custom spacing, stored percentages
 * become pixels of screen height (top, bottom) or width (left, right), and a hidden title
 * collapses the row. Each image child with a matching material then gets sizing, an image loaded
 * through ImageLoader, and a CmsClickListener with action 0. That listener reads the listener
 * field on click, so the field must be assigned before then.
 */
package cms.viewholder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import app.callbacks.DrawableRes2
import app.cms.module.CmsBannerData
import app.util.ImageLoader
import app.cms.CmsListenerHost
import com.torlanix.cms.views.CmsColumnsView
import com.torlanix.cms.views.CmsImageView
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import common.CommonResIds

class CmsBannerColumnsViewHolder(itemView: View) : CmsViewHolder(itemView) {
    /**
     * Must be assigned before bind, which reads its children; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var columnsView: CmsColumnsView
    lateinit var listener: CmsListenerHost.CmsBannerClickListener

    override fun bind(data: Any?) {
        val cmsBannerData = data as CmsBannerData?
        val cmsBanner = cmsBannerData?.banner
        val columnsView = columnsView
        val columnCount = columnsView.childCount
        var cmsSpaceInfo: CmsSpaceInfo? = cmsBanner?.cmsSpaceInfo

        // Without space info, background, padding and row visibility keep the values they had
        // before this bind; only the images below are updated.
        if (cmsSpaceInfo != null) {
            // parseColor throws IllegalArgumentException if the color string cannot be parsed.
            itemView.setBackgroundColor(Color.parseColor(cmsSpaceInfo.backgroundColor))
            var left: Int
            var right: Int
            var top: Int
            var bottom: Int
            left = CmsViewUtils.dpToPx(itemView, 10f)
            right = CmsViewUtils.dpToPx(itemView, 10f)
            top = CmsViewUtils.dpToPx(itemView, 5f)
            bottom = CmsViewUtils.dpToPx(itemView, 5f)
            val height = itemView.resources.displayMetrics.heightPixels
            val width = itemView.resources.displayMetrics.widthPixels

            // Defaults are 10dp on the sides and 5dp top and bottom. Custom values are percentages
            // with integer division, e.g. width 1080 and paddingLeft 3 give 3240 / 100 = 32 px.
            if (cmsSpaceInfo.spacingSetting.equals("custom", true)) {
                cmsSpaceInfo.paddingBottom?.run {
                    bottom = height * this / 100
                }

                cmsSpaceInfo.paddingTop?.run {
                    if (cmsBanner?.cmsTitle == null || !cmsBanner.cmsTitle.isTurnOn) { // title未開啟
                        top = height * this / 100
                    }
                }

                cmsSpaceInfo.paddingLeft?.run {
                    left = width * this / 100
                }

                cmsSpaceInfo.paddingRight?.run {
                    right = width * this / 100
                }
            }

            // Reaching here requires a non-null banner; a hidden title hides
            // the whole row and drops all padding.
            if (cmsBanner?.cmsTitle?.isHide == true) {
                columnsView.visibility = View.GONE
                itemView.setPadding(0, 0, 0, 0)
            } else {
                columnsView.visibility = View.VISIBLE
                itemView.setPadding(left, top, right, bottom)
            }
        }

        // The range includes columnCount; getChildAt returns null at that last index, and the
        // is-check below skips it.
        for (i in 0..columnCount) {
            val cmsImageView = columnsView.getChildAt(i)
            cmsBanner?.cmsBannerMaterial?.run {
                // Only children whose index has a material are touched; extra image views keep
                // their previous image, size and listener.
                if (cmsImageView is CmsImageView && this.size - 1 >= i) {
                    val cmsBanners = this[i]
                    // A null material or a zero height switches to percentage 1.0 instead of
                    // explicit picture dimensions.
                    if (cmsBanners != null && cmsBanners.imgHeight != 0) {
                        cmsImageView.picHeight = cmsBanners.imgHeight
                        cmsImageView.picWidth = cmsBanners.imgWidth
                        cmsImageView.percentage = null
                    } else {
                        cmsImageView.percentage = 1.0
                    }

                    cmsImageView.setOnClickListener(cms.viewholder.CmsClickListener(this@CmsBannerColumnsViewHolder, cmsBanners, 0))
                    val context = itemView.context
                    val imgUrl = cmsBanners?.imgUrl
                    // A null material counts as preset, so it takes the else branch with a null
                    // URL and stays visible.
                    val isPresetImg = cmsBanners?.isPresetImage ?: true
                    if (imgUrl != null && isPresetImg) {
                        cmsImageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        ImageLoader
                            .getInstance(context)
                            .loadImageWithSize(
                                imgUrl,
                                cmsImageView,
                                CommonResIds.bg_default,
                                CommonResIds.bg_default
                            )
                        cmsImageView.visibility = View.VISIBLE
                    } else {
                        cmsImageView.scaleType = ImageView.ScaleType.CENTER
                        ImageLoader
                            .getInstance(context)
                            .loadImageWithSize(
                                imgUrl,
                                cmsImageView,
                                CommonResIds.bg_default,
                                DrawableRes2.ic_cms_nodata
                            )
                        // Non-preset materials become INVISIBLE, so they keep their slot in the
                        // layout rather than collapsing it.
                        cmsImageView.visibility = when (isPresetImg) {
                            true -> View.VISIBLE
                            false -> View.INVISIBLE
                        }
                    }
                }
            }
        }
    }
}
