/*
 * Two-line collapsed chip row, 66 dp high, inflated from its own layout. Its icon fires the expand
 * callback the controller sets, and it exposes its ChipGroup so the controller can bind chips.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import app.util.ViewFinder
import com.torlanix.R
import com.google.android.exoplayer2.trackselection.DensityUtils
import com.google.android.material.chip.ChipGroup
import com.torlanix.base.views.custom.IconTextView

class TwoLineSubCategoryCollapseLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE
) : CollapseLayout(context, attributeSet, defStyle) {
    companion object {
        const val DEFAULT_VALUE = 0 // default value to use as defStyle in constructor
    }

    /**
     * Lazy lookup resolved on the first getChipGroup call, after init has inflated the layout.
     */
    private val chipGroupHolder: Lazy<ChipGroup> = ViewFinder.find(
        R.id.chip_group_sub_category_collapse,
        this
    )

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 66f))
        inflate(context, R.layout.salepage_sub_category_collapse_layout_two_line, this)
        findViewById<IconTextView>(R.id.icon_sub_category_collapse).setOnClickListener {
            expandListener?.invoke()
        }
    }

    override fun getChipGroup(): ChipGroup? = chipGroupHolder.value

    /**
     * Does nothing, so the controller's scroll to the selected chip has no effect in this layout.
     */
    override fun scrollToChip(position: Int) {}

    private var expandListener: (() -> Unit)? = null

    override fun setOnExpandListener(listener: () -> Unit) {
        expandListener = listener
    }
}
