package com.torlanix.productbrand.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanix.base.views.custom.NyBottomSheetDialogFragment
import productbrand.category.model.ProductBrandFilterState
import productbrand.category.model.SelectedFilterOption

/**
 * The brand page's filter sheet for [keyword] in [categoryId]: a row per option the brand offers;
 * a tap makes it the chosen option (a second tap clears it), applies it and closes.
 */
class ProductBrandFilterBottomSheetDialogFragment(
    private val keyword: String,
    private val categoryId: Int,
    private val listener: ProductBrandFilterState?
) : NyBottomSheetDialogFragment() {

    /** The form the framework restores the sheet with: the page's listener is gone, so it closes. */
    constructor() : this("", 0, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val rows = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val info = listener?.filterInfo() ?: return rows.also { dismiss() }
        info.filterGroup.groups.forEach { option ->
            rows.addView(TextView(inflater.context).apply {
                text = option.name
                isSelected = info.selectedFilterOption.tags.any { it.id == option.id }
                setPadding(40, 30, 40, 30)
                setOnClickListener {
                    val tags = if (isSelected) emptyList() else listOf(option)
                    listener.onFilterChange(info.copy(selectedFilterOption = SelectedFilterOption(tags)))
                    dismiss()
                }
            })
        }
        return rows
    }

    /** Told of the close button (app/ui/cardlist/FragmentClickListener's brand-filter branch). */
    var salePageFilterController: SalePageFilterController? = null
}
