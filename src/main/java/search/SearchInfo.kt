/*
 * Gson fills the hint from the searchPlaceholder key and the shipping type from shippingType;
 * absent keys stay null.
 */
package search

import com.google.gson.annotations.SerializedName

data class SearchInfo(
        @field:SerializedName("searchPlaceholder")
        val hint: String? = null,

        @field:SerializedName("shippingType")
        val shippingType: String? = null

) {
    override fun toString(): String {
        return "SearchInfo(hint=$hint, shippingType=$shippingType)"
    }
}
