package app.thirdpartyapp

import com.google.gson.annotations.SerializedName

/**
 * JSON reply to the app version query; field names match the serialized keys.
 */
data class AppVersionInfo(
    @SerializedName("appVer")
    private val appVer: String,
    @SerializedName("osVer")
    private val osVer: String,
    @SerializedName("browserUserAgent")
    private val browserUserAgent: String,
)
