package adapter

import android.content.Context
import android.widget.ImageView
import app.res.CommonResIds
import app.callbacks.DrawableRes2
import app.util.ImageLoader

/**
 * Loads a CMS picture into [ImageView] with the given scale type: the default background while it
 * loads, and on failure (or with no address) the no-data picture when [showNoData] is set, else
 * the default background.
 */
object CmsImageBinder {

    @JvmStatic
    fun load(context: Context, imageView: ImageView, url: String?, scaleType: ImageView.ScaleType, showNoData: Boolean) {
        imageView.scaleType = scaleType
        val error = if (showNoData) DrawableRes2.ic_cms_nodata else CommonResIds.bg_default
        ImageLoader.getInstance(context).loadImageWithSize(url, imageView, CommonResIds.bg_default, error)
    }
}
