package app.telrinex.progress

import com.google.gson.annotations.SerializedName

/**
 * The member's order in progress, as the server gives it for the reminder bar: the order's
 * [code], the texts of the bar, the action button's text (blank when the order offers none), the
 * link and the order's steps.
 */
internal class TradesOrderProgress(
    @SerializedName("TradesOrderGroupCode") val code: String = "",
    @SerializedName("Title") val title: String = "",
    @SerializedName("Label") val label: String = "",
    @SerializedName("Subtitle") val subtitle: String = "",
    @SerializedName("Status") val status: String = "",
    @SerializedName("ActionText") val actionText: String = "",
    @SerializedName("Url") val url: String = "",
    @SerializedName("LinkText") val linkText: String = "",
    @SerializedName("Steps") val steps: List<CategoryTreeScreenKt> = emptyList(),
)
