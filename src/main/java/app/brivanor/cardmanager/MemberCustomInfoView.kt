/*
 * Custom ConstraintLayout that inflates MemberCustomInfoBinding into itself at construction and
 * exposes that binding. The JvmOverloads constructor lets the view be created from code or from
 * XML.
 */
package app.brivanor.cardmanager

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.MemberCustomInfoBinding
import util.DimensionUtils
import app.util.LayoutInflaterProvider
import kotlin.jvm.JvmOverloads

@StabilityInferred(parameters = 0)
class MemberCustomInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated views become children of this layout as soon as the
     * property is initialized.
     */
    val binding = MemberCustomInfoBinding
        .inflate(LayoutInflaterProvider.from(context), this, true)

    /**
     * Replaces any existing layout params with full width, wrap-content height and a 6 dp top
     * margin converted to pixels. ConstraintLayout.LayoutParams extends MarginLayoutParams, so the
     * cast always succeeds.
     */
    fun applyTopMargin() {
        layoutParams = (LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                as MarginLayoutParams).also {
            it.topMargin = DimensionUtils.dpToPx(6f, context.resources.displayMetrics)
        }
    }
}
