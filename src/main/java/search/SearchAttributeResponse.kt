/*
 * Gson maps a search attribute JSON object onto title, space info and search input info, and a
 * missing key leaves its field null.
 */
package search

import com.google.gson.annotations.SerializedName
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo as SearchSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle as SearchTitle

data class SearchAttributeResponse(
        @field:SerializedName("title")
        val title: SearchTitle? = null,

        @field:SerializedName("spaceInfo")
        val spaceInfo: SearchSpaceInfo? = null,

        @field:SerializedName("searchInputInfo")
        val searchInfo: SearchInfo? = null

) {
    /**
     * Written by hand, so a new property must be added here to show up in the output.
     */
    override fun toString(): String {
        return "SearchAttributeResponse(title=$title, spaceInfo=$spaceInfo, searchInfo=$searchInfo)"
    }
}
