/*
 * A RadioButton built in code with a fixed style resource, filling its parent's width at 44 dp
 * tall and tinted with one colour resource. It holds a SaleEvent in data, which this class itself
 * never reads.
 */
package neworder

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import app.callbacks.StyleResources
import cms.ColorRes
import util.DimensionUtils
import drawable.DrawableTint
import model.SaleEvent

@SuppressLint("AppCompatCustomView")
class NewOrderRadioButton(context: Context) : RadioButton(
    context, null, 0,
    StyleResources.NewOrderRadioButtonStyle
) {
    var data: SaleEvent? = null

    init {
        // RadioGroup.LayoutParams suits a RadioGroup parent, and the 44 dp height is converted to
        // pixels with this view's display metrics.
        layoutParams = RadioGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DimensionUtils.dpToPx(44f, getMetrics())
        )
        DrawableTint.tint(context.getColor(ColorRes.cms_color_black_94), this, -1)
    }

    private fun getMetrics(): DisplayMetrics {
        return getResources().getDisplayMetrics()
    }

    fun setButtonText(data: String) {
        setText(data)
    }
}
