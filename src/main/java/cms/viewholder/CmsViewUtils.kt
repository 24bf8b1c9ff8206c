package cms.viewholder

import android.util.TypedValue
import android.view.View

/**
 * Size helpers shared by the CMS row holders.
 */
object CmsViewUtils {

    /** Converts dp to whole pixels with the view's display metrics. */
    @JvmStatic
    fun dpToPx(view: View, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.resources.displayMetrics).toInt()
}

/** [CmsViewUtils.dpToPx] on this view. */
fun View.dpToPx(dp: Float): Int = CmsViewUtils.dpToPx(this, dp)
