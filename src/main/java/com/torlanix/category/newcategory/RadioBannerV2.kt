package com.torlanix.category.newcategory

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import viewmode.BannerModes

/** A category page's view-mode radio (big, small, list; app.category.ui click listeners): the checked mode, reported on change. */
class RadioBannerV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var mode: BannerModes = BannerModes.BIG
        private set
    var onModeChanged: ((BannerModes) -> Unit)? = null

    fun setCheckedMode(checked: BannerModes) {
        mode = checked
        onModeChanged?.invoke(checked)
    }
}
