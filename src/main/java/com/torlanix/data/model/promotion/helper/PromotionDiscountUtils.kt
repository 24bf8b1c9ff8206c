package com.torlanix.data.model.promotion.helper

/** A promotion's tag rules (cms.views.CmsPromotionPagerAdapter). Times in epoch milliseconds. */
object PromotionDiscountUtils {
    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    /** Whether a promotion ending at [endTime] ends within the next 24 hours of [now] (and has not ended). */
    @JvmStatic
    fun isEndTimeLessThan24hours(now: Long, endTime: Long): Boolean = endTime >= now && endTime - now <= DAY_MILLIS

    /** Whether a promotion starting at [startTime] started within the last 24 hours of [now]. */
    @JvmStatic
    fun isStartTimeLessThan24hours(now: Long, startTime: Long): Boolean = startTime <= now && now - startTime <= DAY_MILLIS
}
