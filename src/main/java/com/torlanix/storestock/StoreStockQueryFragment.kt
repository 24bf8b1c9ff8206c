package com.torlanix.storestock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.torlanix.R
import com.torlanix.base.router.args.StoreStockQueryFragmentArg
import com.torlanix.px.selectstore.dorvirex.NearbyRetailStoreStocksPopup

/**
 * The store-stock query of a sale page ([StoreStockQueryFragmentArg]): the stock of the product
 * in the shop's nearby stores, shown by the nearby-stores sheet ([NearbyRetailStoreStocksPopup]);
 * closing the sheet closes the query.
 */
class StoreStockQueryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.store_stock_query_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.store_stock_query_title)
        if (savedInstanceState == null) {
            val args = StoreStockQueryFragmentArg.fromBundle(arguments)
            val list = NearbyRetailStoreStocksPopup.newInstance(args.salePageId, args.title, args.imageUrl)
            list.dismissCallback = { activity?.onBackPressedDispatcher?.onBackPressed() }
            list.show(childFragmentManager, TAG)
        }
    }

    companion object {
        private const val TAG = "StoreStockQuery"
    }
}
