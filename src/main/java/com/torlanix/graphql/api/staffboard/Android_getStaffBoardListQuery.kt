/*
 * Holds the Android_getStaffBoardList operation name and document as constants, with Data classes
 * whose fields all default to null.
 */
package com.torlanix.graphql.api.staffboard

/** The shop's staff board works (GraphQL operation Android_getStaffBoardList). */
class Android_getStaffBoardListQuery(val brand: String? = null) {
    data class Data(val staffBoardList: List<Work?>? = null)
    data class Work(val workId: String? = null, val title: String? = null, val staffName: String? = null, val shareInfo: List<ShareInfo?>? = null)
    data class ShareInfo(val url: String? = null)

    companion object {
        const val OPERATION = "Android_getStaffBoardList"
        /**
         * The \$ escapes keep literal dollar signs in the document; brand, tab and orderBy are all
         * optional variables.
         */
        const val QUERY = "query Android_getStaffBoardList(\$brand: String, \$tab: String, \$orderBy: String) { staffBoardList(brand: \$brand, tab: \$tab, orderBy: \$orderBy) { workId title staffName shareInfo { url } } }"
    }
}
