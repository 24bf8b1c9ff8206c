/*
 * Holds the shop id and hands it over as the single variable of the retail store settings query.
 */
package com.torlanix.graphql.api.welcomePage

/** The GraphQL query for a shop's retail store settings. */
class Android_getRetailStoreSettingsQuery(val shopId: Int) {

    fun variables(): Map<String, Any?> = mapOf("shopId" to shopId)

    companion object {
        const val OPERATION_NAME = "Android_getRetailStoreSettings"
        // The $shopId declared here is filled from the "shopId" key of variables().
        const val QUERY_DOCUMENT = """query Android_getRetailStoreSettings(${'$'}shopId: Int!) {
  retailStoreSettings(shopId: ${'$'}shopId) {
    isEnabled
    isStoreSelectionRequired
    defaultStoreId
    storeServiceTypes
  }
}"""
    }
}
