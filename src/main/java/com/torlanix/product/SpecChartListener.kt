package com.torlanix.product

import com.torlanix.product.data.SpecChartViewData

/** The product page host's answer to a tap on the spec chart bar: it shows [data]'s chart. */
interface SpecChartListener {
    fun showSpecChart(data: SpecChartViewData?)
}
