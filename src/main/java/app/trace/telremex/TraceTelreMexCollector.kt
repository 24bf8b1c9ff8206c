/*
 * Treats each emitted value as a nullable list of TraceSalePageItem and writes it into the
 * fragment. The adapter gets a mutable copy as its items. Each item is also turned into a
 * ProductItem and stored in the view model's products under its sale page id. After that, the
 * cards are reloaded and the adapter is refreshed. A null value skips all of these UI steps, but
 * the value is still passed to LoginAnalytics.
 */
package app.trace.telremex

import android.view.View
import app.cart.viewmodel.ProductItem
import app.helper.LoginAnalytics
import app.trace.model.TraceSalePageItem
import app.util.StringUtils
import com.torlanix.trace.TraceTelreMexFragment
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

internal class TraceTelreMexCollector<T>(
    private val fragment: TraceTelreMexFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val list = value as List<TraceSalePageItem>?

        fragment.binding!!.emptyView.hide()

        if (list != null) {
            if (list.isNotEmpty()) {
                fragment.binding!!.emptyView.hide()
            } else {
                fragment.binding!!.emptyView.visibility = View.VISIBLE
            }

            val arrayList = list.toMutableList()
            fragment.mAdapter.items = arrayList

            for (traceSalePageItem in list) {
                // A missing salePageId becomes key 0. For example, if two items have no id, the
                // second one's ProductItem replaces the first in products.
                val salePageId = traceSalePageItem.salePageId ?: 0
                val product = ProductItem(
                    salePageId = traceSalePageItem.salePageId ?: 0,
                    title = traceSalePageItem.title ?: "",
                    imageList = emptyList(),
                    picUrl = traceSalePageItem.picUrl?.let { StringUtils.formatText(it) } ?: "",
                    price = traceSalePageItem.price ?: BigDecimal.ZERO,
                    suggestPrice = traceSalePageItem.suggestPrice ?: BigDecimal.ZERO,
                    isSoldOut = false,
                )
                fragment.viewModel.products[salePageId] = product
            }

            // The cards are reloaded only after products holds an entry for every item, and the
            // adapter is notified after that.
            fragment.productCardViewModel?.reloadCards()
            fragment.mAdapter.notifyDataSetChanged()
        }
        LoginAnalytics(fragment.activity).track(list)
    }
}
