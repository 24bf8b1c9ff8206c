/*
 * Looks up the nearby stores' stock popup's views once, when the layout is inflated, so the popup
 * reads them as fields instead of searching the view tree on each use. The private constructor
 * leaves [inflate] as the only way to build one.
 */
package com.torlanix.px.selectstore.dorvirex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.R

/**
 * The views of the nearby stores' stock popup's layout (nearby_retail_store_stocks_popup), as view
 * binding would give them.
 */
class NearbyRetailStoreStocksPopupBinding private constructor(val root: View) {
    /**
     * Each lookup runs in the constructor, and the fields are non-null, so an id missing from the
     * layout makes construction fail.
     */
    val productName: TextView = root.findViewById(R.id.nearbyStocksProductName)
    val closeButton: TextView = root.findViewById(R.id.nearbyStocksClose)
    val contentLayout: LinearLayout = root.findViewById(R.id.nearbyStocksContent)
    val priceHintLayout: LinearLayout = root.findViewById(R.id.nearbyStocksPriceHint)
    val stockRecyclerView: RecyclerView = root.findViewById(R.id.nearbyStocksList)
    val emptyStateLayout: LinearLayout = root.findViewById(R.id.nearbyStocksEmpty)
    val statusImage: ImageView = root.findViewById(R.id.nearbyStocksEmptyImage)
    val messageText: TextView = root.findViewById(R.id.nearbyStocksEmptyMessage)
    val loadingIndicator: ProgressBar = root.findViewById(R.id.nearbyStocksLoading)

    companion object {
        // Passes false for attaching, so the parent only lends layout params; the popup returns
        // the root from onCreateView for the fragment to attach.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): NearbyRetailStoreStocksPopupBinding =
            NearbyRetailStoreStocksPopupBinding(inflater.inflate(R.layout.nearby_retail_store_stocks_popup, parent, false))
    }
}
