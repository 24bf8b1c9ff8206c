/*
 * Serves both as a tab labeler for TabLayoutMediator and as a dropdown reset listener, with owner
 * holding whichever object the role needs. Type 0 labels tabs from the invite code record adapter,
 * any other type from a sale page adapter, and a reset clears the staff board filter.
 */
package ui.common

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.torlanix.staffboard.StaffBoardListFragment
import com.torlanix.staffboard.order.DropdownLayout
import app.callbacks.StringRes2
import listeners.SalePageFragmentAdapter
import invitecode.InviteCodeRecordAdapter

class TabAndDropdownListener(private val owner: Any?, private val type: Int) : TabLayoutMediator.TabConfigurationStrategy, DropdownLayout.OnResetListener {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (type) {
            0 -> {
                val adapter = owner as InviteCodeRecordAdapter
                val context = adapter.context
                // Position 0 is the processing list; every other position gets the completed list
                // title.
                val text = if (position == 0) {
                    context.getString(StringRes2.invite_code_record_processing_list_title)
                } else {
                    context.getString(StringRes2.invite_code_record_complete_list_title)
                }
                tab.text = text
            }
            else -> {
                val adapter = owner as SalePageFragmentAdapter
                tab.text = adapter.services[position].tabName
            }
        }
    }

    override fun onReset() {
        val fragment = owner as StaffBoardListFragment
        fragment.viewModel.setFilter(null)
    }
}
