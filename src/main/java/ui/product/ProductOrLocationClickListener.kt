/*
 * Handles a click either by passing a product to a callback or by opening a store tree picker for
 * a location list. The picker branch builds a dialog holding an expandable city/area list with
 * expand and collapse listeners, then looks up the selected area in CityAreaManager's store items
 * and selects or expands its row. Mode picks the branch and fixes the types of target and payload.
 */
package ui.product

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ExpandableListView
import app.callbacks.IdRes2
import app.callbacks.LayoutRes
import cms.ProductItem
import com.torlanix.data.model.newo2o.CityAreaListDataList
import com.torlanix.o2oshop.newlocation.O2OLocationListFragment
import storetree.CityAreaManager
import locationselect.LocationSelectCallback
import ixdevo.StoreTreeAdapter
import ixdevo.StoreTreeCollapseListener
import ixdevo.StoreTreeDialogHelper
import ixdevo.StoreTreeExpandListener
import location.Location
import util.AppUtils

class ProductOrLocationClickListener(private val mode: Int, private val target: Any?, private val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // A null callback makes the click a no-op, though payload is still cast to
                // ProductItem first.
                @Suppress("UNCHECKED_CAST")
                val onProductClick = target as ((ProductItem) -> Unit)?
                val product = payload as ProductItem
                onProductClick?.invoke(product)
            }
            else -> {
                val hostFragment = target as O2OLocationListFragment
                val location = payload as Location
                // Without a loaded city area tree no dialog is shown.
                val cityAreaListRoot = hostFragment.viewModel().cityAreaListRoot ?: return
                val context = hostFragment.requireContext()
                val selectedId = hostFragment.viewModel().selectedAreaId
                val selectedType = hostFragment.viewModel().selectedAreaType
                val callback = LocationSelectCallback(hostFragment, location)
                val helper = StoreTreeDialogHelper(context, cityAreaListRoot, selectedId, selectedType, callback)
                val lists = cityAreaListRoot.cityAreaListData.lists
                // An empty or null list stops here, before any dialog is created.
                if (lists.isNullOrEmpty()) return

                val dialog: Dialog = AlertDialog.Builder(context).create().apply {
                    setCanceledOnTouchOutside(true)
                    show()
                }
                StoreTreeDialogHelper.dialog = dialog
                val window = dialog.window ?: return
                val contentView = LayoutInflater.from(context).inflate(LayoutRes.store_tree_layout, null)
                window.setContentView(contentView)
                val listView: ExpandableListView = window.findViewById(IdRes2.store_tree_expandable_list)
                val adapter = StoreTreeAdapter(cityAreaListRoot, selectedId, selectedType, callback)
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                adapter.inflater = inflater
                adapter.listView = listView
                listView.setAdapter(adapter)
                adapter.notifyDataSetChanged()
                // Expand and collapse listeners share the helper, list, adapter, content view and
                // window with the height adjustment below.
                listView.setOnGroupExpandListener(StoreTreeExpandListener(helper, listView, adapter, contentView, window))
                listView.setOnGroupCollapseListener(StoreTreeCollapseListener(helper, listView, adapter, contentView, window))
                helper.adjustWindowHeight(listView, adapter, contentView, window, -1)

                // Find the group/child position of the selected area; falls back to the first group
                val manager = CityAreaManager.getInstance()
                // Defaults: group 0 with childPosition -1, meaning only a group row is selected.
                var groupPosition = 0
                var childPosition = -1
                var index = 0
                // Positions are counted over CityAreaManager's storeItems, so they match the list
                // rows only when that list has the adapter's group order; the cast throws if
                // storeItems is not an ArrayList.
                search@ for (item in manager.storeItems as ArrayList<*>) {
                    val list = item as CityAreaListDataList
                    val id = list.id
                    val targetId = selectedId
                    val targetType = selectedType
                    // A group whose own id and type match wins before its children are checked.
                    if (id == targetId && list.type == targetType) {
                        groupPosition = index
                        childPosition = -1
                        break
                    }
                    val areaLists = list.cityAreaDataAreaLists
                    if (areaLists != null) {
                        var childIndex = 0
                        for (area in areaLists) {
                            if (area.id == targetId && area.type == targetType) {
                                groupPosition = index
                                childPosition = childIndex
                                // Example: no match in group 0 and a match at the third area of
                                // group 1 gives groupPosition 1, childPosition 2 and ends both
                                // loops.
                                break@search
                            }
                            childIndex++
                        }
                    }
                    index++
                }

                AppUtils.update()
                // A group match, or no match at all, just scrolls to the group row.
                if (childPosition == -1) {
                    listView.setSelection(groupPosition)
                    return
                }
                listView.setSelectedChild(groupPosition, childPosition, true)
                // Expands the group only when it has children, and records it as the adapter's
                // expanded group.
                if (adapter.getChildrenCount(groupPosition) > 0) {
                    adapter.listView?.expandGroup(groupPosition)
                    adapter.expandedGroup = groupPosition
                }
            }
        }
    }
}
