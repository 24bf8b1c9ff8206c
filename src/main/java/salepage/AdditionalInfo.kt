package salepage

import com.google.gson.annotations.SerializedName

/** The sale page's second-screen content: the description page, its web view link and pictures. */
class AdditionalInfo(
    @SerializedName("Content") val content: Content = Content(),
    @SerializedName("WebView") val webView: WebView = WebView(),
    @SerializedName("Images") val images: List<String> = emptyList(),
) {
    /** The description as HTML. */
    class Content(@SerializedName("Html") val html: String = "")

    /** A page shown in the web view tab. */
    class WebView(@SerializedName("Url") val url: String? = null)
}
