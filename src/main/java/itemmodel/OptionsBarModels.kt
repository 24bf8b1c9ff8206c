package itemmodel

/** The SKU options bar row; [expand] when the page can be bought now, so a tap opens the SKU choice. */
class SkuOptionsBarModel {
    @JvmField
    var expand: Boolean = false
}

/** The spec chart bar row, titled with the chart's [title]. */
class SpecChartOptionsBarModel(val title: String?)

/** The store-stock query bar row, titled [title]. */
class StoreStockQueryModel(val title: String)
