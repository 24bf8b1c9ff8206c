/*
 * Supplies the pages of a banner ViewPager, one view per CmsBannerMaterial, each with a fixed
 * height, optional rounded corners and a click callback. When there are two or more materials, the
 * page count is inflated so the pager can keep swiping. Each position is then mapped back onto the
 * list with a modulo, while getRealCount reports the true size.
 */
package cms.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.R
import app.cms.CmsListenerHost
import app.util.ImageLoader
import base.R as BaseR
import com.google.android.material.shape.CornerFamily
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial
import pager.PagerItemHost

class CmsBannerPagerAdapter(
    private val context: Context,
    private val materials: List<CmsBannerMaterial>,
    private val height: Int
) : PagerAdapter(), PagerItemHost {

    /**
     * Read at click time, so it can be set or replaced after pages are created; null means clicks
     * do nothing.
     */
    var clickListener: CmsListenerHost.CmsBannerClickListener? = null

    /**
     * 設置圖片圓角，單位px，0都無圓角
     */
    var cornerRadius = 0

    override fun getRealCount(): Int {
        return materials.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val shapeableImageView = `object` as View
        container.removeView(shapeableImageView)
    }

    /**
     * Returns 0 for an empty list, so instantiateItem never divides by zero. A single banner gives
     * 1 page; otherwise there are 30000 virtual pages.
     */
    override fun getCount(): Int {
        // 只有一則時先不loop
        return if (materials.size <= 1) materials.size else 30000
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Position 29999 with 3 materials gives index 29999 % 3 = 2.
        val material: CmsBannerMaterial = materials[position % materials.size]
        val shapeableImageView = DetailState(context).apply {
            tag = material
            // A radius of 0 or below keeps the view's default shape.
            if (cornerRadius > 0) {
                shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, cornerRadius.toFloat())
                    .build()
            }
            setOnClickListener {
                this@CmsBannerPagerAdapter.clickListener.apply {
                    this?.onBannerClick(material)
                }
            }
        }
        val url = material.imgUrl
        if (url != null) {
            shapeableImageView.scaleType = ImageView.ScaleType.MATRIX
            ImageLoader.getInstance(context)
                .loadImageWithSize(url, shapeableImageView, BaseR.drawable.bg_default, BaseR.drawable.bg_default)
            shapeableImageView.visibility = View.VISIBLE
        } else {
            // Without a URL the view is centred and the loader is given ic_cms_nodata as its last
            // drawable.
            shapeableImageView.scaleType = ImageView.ScaleType.CENTER
            ImageLoader.getInstance(context)
                .loadImageWithSize(url, shapeableImageView, BaseR.drawable.bg_default, R.drawable.ic_cms_nodata)
            shapeableImageView.visibility = View.VISIBLE
        }
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.height = height
        shapeableImageView.layoutParams = layoutParams
        container.addView(shapeableImageView)
        return shapeableImageView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
