package com.torlanix.cms.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.torlanix.data.model.cms.model.data.CmsTitle

/**
 * Title bar of a CMS module: shows the module's title text in bold. Whether the bar is shown is
 * decided by the row that holds it.
 */
class CmsTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        val horizontal = dp(10f)
        val vertical = dp(8f)
        setPadding(horizontal, vertical, horizontal, vertical)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        setTypeface(typeface, Typeface.BOLD)
    }

    /** Shows [cmsTitle]'s text. */
    fun setupCmsTitle(cmsTitle: CmsTitle) {
        text = cmsTitle.title
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
