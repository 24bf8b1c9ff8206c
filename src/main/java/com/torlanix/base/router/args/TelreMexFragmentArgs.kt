package com.torlanix.base.router.args

import android.os.Bundle

/**
 * The arguments class that route definitions in app.router.routes name for their target
 * (argsClass); the route helpers that fill it come in with the target screen.
 */
class TelreMexFragmentArgs(
    val categoryId: Int = 0,
    val categoryType: app.util.CategoryType = app.util.CategoryType.Shop,
    val bannerMode: listmode.BannerModes? = null,
    val precisionSearchString: String? = null,
    val sourceType: Int = 0,
) {
    /** The category list's extras (TelreMexFragment reads the category id). */
    fun toBundle(): Bundle = Bundle().apply {
        putInt("com.torlanix.extra.categoryId", categoryId)
        putString("categoryType", categoryType.name)
        bannerMode?.let { putString("bannerMode", it.name) }
        putString("precisionSearchString", precisionSearchString)
        putInt("sourceType", sourceType)
    }
}
