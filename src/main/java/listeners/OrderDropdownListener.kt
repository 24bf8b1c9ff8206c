/*
 * Reacts to the sale page's sort dropdown. A reset clears the order type on a
 * StaffBoardListFragment's view model. A selection writes the chosen PagingState into every page
 * state's params and invalidates each data source. It then saves the order type string in
 * savedState and reports a sort event.
 */
package listeners

import analytics.AnalyticsTracker
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.px.telremex.PxTelreMexMainFragment
import com.torlanix.staffboard.StaffBoardListFragment
import com.torlanix.staffboard.order.DropdownLayout
import model.SaleEvent
import resources.StringResources
import telremex.PagingState
import sort.SortOptionListener

/**
 * 銷售頁排序下拉監聽
 *
 * @property fragment ActionBarFragment
 */
class OrderDropdownListener(
    private val fragment: ActionBarFragment,
) : SortOptionListener, DropdownLayout.OnResetListener {
    override fun onReset() {
        (fragment as StaffBoardListFragment).viewModel.updateOrderType(null)
    }

    /**
     * Selection assumes the fragment is a PxTelreMexMainFragment; an event that is not a
     * PagingState clears the sort.
     */
    override fun onOrderSelected(orderType: SaleEvent?) {
        (fragment as PxTelreMexMainFragment).apply {
            val orderType = orderType as? PagingState

            pageViewModel.pageStates.forEach {
                it.value.salePageParams = it.value.salePageParams.copy(
                    pagingState = orderType,
                )
                // Invalidating only after the params copy lets the reloaded source read the new
                // pagingState; a null dataSource is skipped.
                it.value.dataSource?.invalidate()
            }

            savedState.putString("com.torlanix.px.telremex.OrderBy", orderType?.orderType)

            val ifCategory = fragment.getString(StringResources.fa_sale_page_category)
            AnalyticsTracker.AnalyticsTrackerHolder.getInstance().sendSortEvent(orderType?.orderType, ifCategory)
        }
    }
}
