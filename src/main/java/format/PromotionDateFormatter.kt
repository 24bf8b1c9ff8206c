package format

import android.content.Context
import datetime.formatTimeBetween

/** A promotion's "start ~ end" text under the name cms.views.CmsPromotionPagerAdapter uses (datetime.formatTimeBetween). */
object PromotionDateFormatter {
    @JvmStatic
    fun formatDateRange(context: Context, start: Long, end: Long, extraText: String?, withTime: Boolean): String =
        formatTimeBetween(context, start, end, extraText.orEmpty(), withTime)
}
