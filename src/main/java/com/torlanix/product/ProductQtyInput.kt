package com.torlanix.product

import api.coroutines.getSpecChart
import app.shopconfig.AppConfig
import com.torlanix.product.data.SpecChartViewData
import kotlinx.coroutines.CancellationException

/** The product page's size-chart source: the chart of a product, for the bar that opens it. */
class ProductQtyInput {

    /** The chart of sale page [salePageId]; null when it has none or the server can't give it. */
    suspend fun getSpecChartViewData(salePageId: Int): SpecChartViewData? = try {
        val chart = getSpecChart(salePageId, AppConfig.getShopId(), AppConfig.languageId)
        val url = chart.url
        if (url.isNullOrBlank()) null else SpecChartViewData(chart.title.orEmpty(), url)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}
