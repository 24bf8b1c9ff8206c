/*
 * Shows the shop's hot-sale ranking as a vertical list. The view is inflated, and a
 * HotSaleRankingAdapter is set on the RecyclerView. A coroutine tied to the view's lifecycle then
 * fetches the ranking for AppConfig's shop id. The same product list goes to the ProductCardItems
 * view model and to the adapter. Any exception from the request goes to ErrorHandler.
 */
package com.torlanix.module.hotsale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.hotsale.HotSaleRankingAdapter
import app.rx.ErrorHandler
import app.shopconfig.AppConfig
import com.torlanix.productcard.view.ProductCardItems
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.HotSaleApiService
import kotlinx.coroutines.launch

/**
 * The hot-sale ranking screen: the shop's ranked products from the server, best first; a tap
 * opens the product page.
 */
class HotSaleRankingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hot_sale_ranking_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = HotSaleRankingAdapter(this, this)
        view.findViewById<RecyclerView>(R.id.hot_sale_ranking_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        val cards = ViewModelProvider(this)[ProductCardItems::class.java]
        // The request is cancelled with the view and runs again on each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // A null Data or List becomes an empty list, so the screen shows no rows instead
                // of failing.
                val products = TorlaNixApiClient.create(HotSaleApiService::class.java)
                    .getHotSaleRanking(AppConfig.getShopId())
                    .Data?.List.orEmpty()
                // Both take the same list object, so the cards and the rows describe the same
                // products.
                cards.submit(products)
                adapter.submitList(products)
            } catch (e: Exception) {
                ErrorHandler.handleError(e)
            }
        }
    }
}
