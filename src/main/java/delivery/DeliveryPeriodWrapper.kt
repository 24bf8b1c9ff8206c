/*
 * Gson model of a regular-order sale page's delivery settings. Its SerializedName keys map the
 * cart's JSON onto the sale page id and a Settings block.
 */
package delivery

import com.google.gson.annotations.SerializedName

/** A regular-order sale page of the cart with its delivery settings (as the cart read gives it). */
class DeliveryPeriodWrapper(
    @SerializedName("SalePageId") val salePageIdValue: Int = 0,
    @SerializedName("Settings") val settings: Settings = Settings(),
) {
    fun salePageId(): Int = salePageIdValue

    /**
     * Every parameter has a default, so Kotlin gives each class a no-arg constructor, and Gson
     * keeps those defaults for keys the JSON leaves out.
     */
    class Settings(
        @SerializedName("Periods") val periods: List<Period> = emptyList(),
        @SerializedName("SelectedPeriod") val selectedPeriod: Period? = null,
        @SerializedName("DeliveryCount") val deliveryCount: Int = 0,
        @SerializedName("MaxDeliveryCount") val maxDeliveryCount: MaxDeliveryCount? = null,
    )

    class Period(
        @SerializedName("PeriodValue") val periodValue: Int = 0,
        @SerializedName("PeriodName") val periodName: String = "",
        @SerializedName("PeriodTypeDef") val periodTypeDef: String? = null,
    )

    class MaxDeliveryCount(@SerializedName("MaxDeliverCount") val maxDeliverCount: Int = 0)
}
