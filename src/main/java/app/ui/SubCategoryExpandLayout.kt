/*
 * Expanded sub-category panel whose chips sit in a MaxHeightScrollView capped through
 * setMaxHeightDp(250f). Its icon fires the collapse callback, and the panel consumes all touches
 * on itself. The controller binds its chip adapter to chipGroup and calls scrollToPosition with
 * the selected index.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ViewFinder
import com.torlanix.R
import com.google.android.material.chip.ChipGroup
import com.torlanix.base.views.custom.IconTextView
import com.torlanix.base.views.custom.MaxHeightScrollView

/**
 * 點選 collapse chips 右側按鈕後展開的子分類面板。
 */
class SubCategoryExpandLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attributeSet, defStyle) {
    companion object {
        const val DEFAULT_VALUE = 0 // default value to use as defStyle in constructor
    }

    private val chipGroupHolder: Lazy<ChipGroup> = ViewFinder.find(
        R.id.chip_group_sub_category_expand,
        this
    )

    /**
     * Declared before init because init reads it; declared later, it would still be null there.
     */
    private val maxHeightScrollViewHolder: Lazy<MaxHeightScrollView> = ViewFinder.find(
        R.id.max_height_scroll_view,
        this)

    val chipGroup: ChipGroup
        get() = chipGroupHolder.value

    private var collapseListener: (() -> Unit)? = null

    fun setOnCollapseListener(listener: () -> Unit) {
        collapseListener = listener
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.salepage_sub_category_expand_layout, this)
        maxHeightScrollViewHolder.value
            .setMaxHeightDp(250f)
        ViewFinder.find<IconTextView>(R.id.icon_sub_category_expand, this)
            .value.setOnClickListener {
                collapseListener?.invoke()
            }
    }

    /**
     * Returning true consumes touches that reach the panel so they are not passed to its parent.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true // 阻絕手勢
    }

    fun scrollToPosition(position: Int) {
        val defaultRect = Rect()
        val chipGroup = chipGroup
        val scrollView = maxHeightScrollViewHolder.value
        scrollView.getHitRect(defaultRect)
        // A negative position does nothing.
        if (position > 0) {
            val child = chipGroup.getChildAt(position)
            // Scrolls vertically to put the chip's top at the top of the view; for example, a chip
            // with top 120 scrolls to y 120.
            scrollView.smoothScrollTo(0, child.top)
        } else if (position == 0) {
            scrollView.smoothScrollTo(0, 0)
        }
    }
}
