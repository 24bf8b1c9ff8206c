package images

import com.google.gson.annotations.SerializedName

/** One picture of a sale page; [url] is scheme-relative ("//host/path"). */
class ImageItem(
    @JvmField @SerializedName("PicUrl") val url: String = "",
) {
    /** Same as [url], under the server's field name that the product page reads. */
    val PicUrl: String get() = url
}
