package com.torlanix.storestock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.torlanix.R
import com.torlanix.base.router.args.StoreStockQueryFragmentArg
import com.torlanix.base.router.args.StoreStockQueryResultFragmentArg
import com.torlanix.storestock.result.StoreStockQueryResultFragment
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
        val args = StoreStockQueryFragmentArg.fromBundle(arguments)
        if (args.salePageId == 0) {
            // No sale page (the cart's err=NoSpace page): ask for the stock by area or overseas.
            showAreaOrOverseas(view as FrameLayout)
        } else {
            val list = childFragmentManager.findFragmentByTag(TAG) as? NearbyRetailStoreStocksPopup
                ?: NearbyRetailStoreStocksPopup.newInstance(args.salePageId, args.title, args.imageUrl)
            list.dismissCallback = { activity?.onBackPressedDispatcher?.onBackPressed() }
            // A chosen store (StoreSelectedLambda's callback) closes the query as cancelling does.
            list.onStoreSelected = { activity?.onBackPressedDispatcher?.onBackPressed() }
            if (savedInstanceState == null) list.show(childFragmentManager, TAG)
        }
    }

    /** Two choices that open the store stock result ([StoreStockQueryResultFragment]) by area or overseas. */
    private fun showAreaOrOverseas(frame: FrameLayout) {
        val column = android.widget.LinearLayout(requireContext()).apply { orientation = android.widget.LinearLayout.VERTICAL }
        fun choice(text: Int, id: Int, arg: StoreStockQueryResultFragmentArg) = android.widget.Button(requireContext()).apply {
            this.id = id
            setText(text)
            setOnClickListener {
                val meta = com.torlanix.nineyirouter.Router.build("com.torlanix.base.router.args.StoreStockQueryResultFragment")
                meta.withInfo { bundle = arg.toBundle() }
                meta.routeWithCallback(requireContext(), null)
            }
            column.addView(this)
        }
        choice(R.string.store_stock_query_by_area, R.id.store_stock_query_by_area, StoreStockQueryResultFragmentArg(0L, 0, 1))
        choice(R.string.store_stock_query_overseas, R.id.store_stock_query_overseas, StoreStockQueryResultFragmentArg(0L, StoreStockQueryResultFragmentArg.OVERSEAS, null))
        frame.addView(column)
    }

    companion object {
        private const val TAG = "StoreStockQuery"
    }
}
