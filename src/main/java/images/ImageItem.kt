package images

import com.google.gson.annotations.SerializedName

/** One picture of a sale page; [url] is scheme-relative ("//host/path"). */
class ImageItem(
    @JvmField @SerializedName("PicUrl") val url: String = "",
)
