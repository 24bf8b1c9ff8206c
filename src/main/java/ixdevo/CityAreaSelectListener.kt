/*
 * Click handler for a top-level row: it stores that group item's id and type as the adapter's
 * selection and passes them to selectCallback.
 */
package ixdevo

import android.view.View

class CityAreaSelectListener(private val adapter: StoreTreeAdapter, private val groupPosition: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.selectedId = adapter.items[groupPosition].id
        adapter.selectedType = adapter.items[groupPosition].type
        adapter.selectCallback(adapter.selectedId, adapter.selectedType)
    }
}
