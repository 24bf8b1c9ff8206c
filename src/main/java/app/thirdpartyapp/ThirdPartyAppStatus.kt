package app.thirdpartyapp

import com.google.gson.annotations.SerializedName

/**
 * JSON reply saying whether a channel's app can be opened.
 */
data class ThirdPartyAppStatus(
    @SerializedName("isInstalled")
    private val isInstalled: Boolean
)
