package listing

import com.google.gson.annotations.SerializedName

/** A brand related to a sale page, shown among the page's brand tags. */
class RelatedBrand(
    @SerializedName("BrandId") val brandId: Int = 0,
    @SerializedName("Name") val name: String? = null,
)
