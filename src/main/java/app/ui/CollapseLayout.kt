/*
 * Base for collapsed chip rows. Subclasses must take an expand callback and scroll to a chip, and
 * may override getChipGroup, whose null default leaves the controller binding no chips.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.ChipGroup

/**
 * Contract for a collapse-state chip row.
 */
abstract class CollapseLayout(
    context: Context,
    attributeSet: AttributeSet?,
    defStyle: Int
) : ConstraintLayout(context, attributeSet, defStyle), ChipScroller {
    /** 外部點開子分類展開面板的 callback。 */
    abstract fun setOnExpandListener(listener: () -> Unit)

    open fun getChipGroup(): ChipGroup? {
        return null
    }
}
