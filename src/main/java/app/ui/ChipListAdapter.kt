/*
 * Mirrors the `chips` list into child views of one attached ChipGroup, acting as the
 * ListUpdateCallback that DiffUtil results are dispatched to. Callers must assign the new list to
 * `chips` before dispatching, because each callback reads `chips` at the new indices. setChipGroup
 * clears the group and rebuilds every chip, so one adapter can be moved between groups. The other
 * callbacks only add, remove or restyle views at the given indices.
 */
package app.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.ListUpdateCallback
import app.listeners.ItemClickListener
import app.shopconfig.AppConfig
import lu.StringUtils
import cmscolor.AnalyticsTracker
import app.uikit.ColorKeys
import com.torlanix.R
import com.google.android.material.chip.ChipGroup

/**
 * Applies list updates to the chip views of the attached `ChipGroup`,
 * one chip view per item index.
 */
class ChipListAdapter : ListUpdateCallback {

    private var chipGroup: ChipGroup? = null
    var selectionListener: ((Int) -> Unit)? = null

    /**
     * Items shown as chips; the chip views of the `ChipGroup` follow this list by index.
     */
    var chips: List<SubCategoryWrapper> = emptyList()

    /** Whether chips get the selected/unselected styling. */
    var highlightEnabled = false

    fun setChipGroup(chipGroup: ChipGroup) {
        this.chipGroup = chipGroup
        chipGroup.removeAllViews()
        onInserted(0, chips.size)
    }

    fun findSelectedIndex(): Int {
        // Returns -1 when no item is selected.
        return chips.indexOfFirst { it.isSelected }
    }

    fun refreshChipAt(position: Int) {
        // Returns quietly when there is no group or no TextView at that index.
        val view = (chipGroup?.getChildAt(position) as? TextView) ?: return
        view.styleChip(chips[position].isSelected)
    }

    private fun TextView.styleChip(isSelected: Boolean) {
        // With highlighting off, chips keep the inflated layout's styling.
        if (!highlightEnabled) return
        if (isSelected) {
            background.setTint(resources.getColor(R.color.cms_color_black_20, null))
            setTextColor(context.getColor(R.color.cms_color_white))
        } else {
            background.setTint(Color.parseColor("#ECECEC"))
            setTextColor(context.getColor(R.color.cms_color_black_40))
        }
    }

    override fun onInserted(position: Int, count: Int) {
        for (index in position until position + count) {
            val chip = chips[index]
            val group = chipGroup ?: continue
            val view = LayoutInflater.from(group.context)
                .inflate(R.layout.salepage_category_chip, group, false) as TextView
            view.styleChip(chip.isSelected)
            view.text = chip.displayName
            // For flavors failing this check, the text color from styleChip is replaced right
            // away, until a later refreshChipAt restyles the chip.
            if (!StringUtils.endsWith(AppConfig.flavor(), "px", true)) {
                view.setTextColor(
                    AnalyticsTracker.instance.getColor(
                        R.color.cms_color_black_20,
                        ColorKeys.keyWordTagTextColor.name
                    )
                )
            }

            view.setOnClickListener(ItemClickListener(2, this, chip))
            group.addView(view, index)
        }
    }

    override fun onRemoved(position: Int, count: Int) {
        val group = chipGroup ?: return
        // Removes from the highest index down, so each removal leaves the lower indices still to
        // be removed unchanged; for example, position 2 with count 3 removes 4, then 3, then 2.
        for (index in position + count - 1 downTo position) {
            group.removeViewAt(index)
        }
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        // 移動時刷新兩個位置的 chip 狀態
        refreshChipAt(fromPosition)
        refreshChipAt(toPosition)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        for (index in position until position + count) {
            refreshChipAt(index)
        }
    }
}
