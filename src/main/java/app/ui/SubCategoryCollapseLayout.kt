/*
 * Single-row collapsed chip strip, 43 dp high, whose chips sit in a horizontal scroll view. Its
 * icon fires the expand callback the controller sets. scrollToChip posts a scroll that centers the
 * chosen chip in the visible strip.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import app.util.ViewFinder
import com.torlanix.R
import com.google.android.exoplayer2.trackselection.DensityUtils
import com.google.android.material.chip.ChipGroup
import com.torlanix.base.views.custom.IconTextView

class SubCategoryCollapseLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE
) : CollapseLayout(context, attributeSet, defStyle) {
    companion object {
        const val DEFAULT_VALUE = 0 // default value to use as defStyle in constructor
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 43f))
        inflate(context, R.layout.salepage_sub_category_collapse_layout, this)
        findViewById<IconTextView>(R.id.icon_sub_category_collapse).setOnClickListener {
            expandListener?.invoke()
        }
    }

    /**
     * Lazy lookups, resolved on first use after the layout is inflated in init.
     */
    private val chipGroupHolder = ViewFinder.find<ChipGroup>(
        R.id.chip_group_sub_category_collapse,
        this
    )

    private val scrollViewHolder = ViewFinder.find<HorizontalScrollView>(
        R.id.scrollable_sub_category_collapse,
        this
    )

    override fun getChipGroup(): ChipGroup? = chipGroupHolder.value

    override fun scrollToChip(position: Int) {
        val chipGroup = getChipGroup() ?: return
        chipGroup.post {
            scrollToPosition(position)
        }
    }

    private fun scrollToPosition(position: Int) {
        val defaultRect = Rect()
        val chipGroup = getChipGroup() ?: return
        val scrollView = scrollViewHolder.value
        scrollView.getHitRect(defaultRect)
        // A negative position, such as -1 when nothing is selected, leaves the scroll unchanged.
        if (position > 0) {
            val child = chipGroup.getChildAt(position) ?: return
            // Example: a chip spanning 300 to 400 has midpoint 350; with a 320-wide scroll view
            // the half-width is 160, so scrolling to 190 centers the chip.
            val childMidPoint = ((child.left + (child.right - child.left) / 2))
            val defaultMidPoint = ((defaultRect.right - defaultRect.left) / 2)
            scrollView.smoothScrollTo(childMidPoint - defaultMidPoint, 0)
        } else if (position == 0) {
            scrollView.smoothScrollTo(0, 0)
        }
    }

    /**
     * Set by setOnExpandListener; null until then, so taps before that do nothing.
     */
    private var expandListener: (() -> Unit)? = null

    override fun setOnExpandListener(listener: () -> Unit) {
        expandListener = listener
    }
}
