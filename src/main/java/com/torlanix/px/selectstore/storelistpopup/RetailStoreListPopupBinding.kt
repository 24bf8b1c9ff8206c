/*
 * Finds the store list pop-up's four views once, at construction. [inflate] is the only way to
 * build one, and it does not attach the root; onCreateView returns the root for the fragment to
 * attach.
 */
package com.torlanix.px.selectstore.storelistpopup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.R

/** The views of the retail-store list pop-up's layout (retail_store_list_popup), as view binding would give them. */
class RetailStoreListPopupBinding private constructor(val root: View) {
    /**
     * The fields are non-null, so an id missing from the layout fails construction.
     */
    val content: RecyclerView = root.findViewById(R.id.retailStoreListContent)
    val emptyState: TextView = root.findViewById(R.id.retailStoreListEmpty)
    val footer: TextView = root.findViewById(R.id.retailStoreListFooter)
    val loading: ProgressBar = root.findViewById(R.id.retailStoreListLoading)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): RetailStoreListPopupBinding =
            RetailStoreListPopupBinding(inflater.inflate(R.layout.retail_store_list_popup, parent, false))
    }
}
