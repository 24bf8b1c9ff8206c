package com.torlanix.data.model.salepage

import com.google.gson.annotations.SerializedName

/** The smart tags of a sale page (tags that open the tag's product list). */
class SalePageSmartTagData(@SerializedName("Tags") val tags: List<Tag> = emptyList()) {
    /** One tag: its id and the text shown. */
    class Tag(@SerializedName("Id") val id: String? = null, @SerializedName("Name") val name: String? = null)
}
