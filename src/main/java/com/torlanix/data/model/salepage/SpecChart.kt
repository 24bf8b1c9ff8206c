package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName

/** A product's size chart: the bar's title and the chart page's address (null when the product has none). */
class SpecChart(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Url") val url: String? = null,
)
