/*
 * Click handler for a child row: it stores that child's id and type as the adapter's selection,
 * then reports both through the adapter's selectCallback.
 */
package ixdevo

import android.view.View

class ChildAreaSelectListener(
    private val adapter: StoreTreeAdapter,
    private val groupPosition: Int,
    private val childPosition: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.selectedId = adapter.items[groupPosition].cityAreaDataAreaLists[childPosition].id
        adapter.selectedType = adapter.items[groupPosition].cityAreaDataAreaLists[childPosition].type
        adapter.selectCallback(adapter.selectedId, adapter.selectedType)
    }
}
