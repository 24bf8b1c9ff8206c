package app.salepage.filter

import filterstate.FilterViewState

/**
 * Provides filter configuration data for the product list page.
 * Fragments showing a product list implement this interface to supply
 * filter options to the [SalePageBottomSheetDialogFragment].
 */
interface SalePageFilterHost {

    /** Filter configuration data used to populate the filter UI. */
    val filterInfo: TelreMexFilterInfo

    /** Callback invoked when the user applies filter selections. */
    fun setSelectedFilterOption(selectedFilterOption: ProductBrandFilter)

    /** Current filter view state. */
    val filterSource: FilterViewState
}
