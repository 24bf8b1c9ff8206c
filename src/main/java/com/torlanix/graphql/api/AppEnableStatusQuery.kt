/*
 * Wraps the AppEnableStatus operation, sending shopId as its only variable and reading
 * appState.appEnableStatus.isEnable into Data.
 */
package com.torlanix.graphql.api

/** Whether the shop's app is open for use. */
class AppEnableStatusQuery(val shopId: Int) : GraphQuery<AppEnableStatusQuery.Data> {

    override fun operationName() = "AppEnableStatus"
    override fun queryDocument() = """query AppEnableStatus(${'$'}shopId: Int!) {
  appState(shopId: ${'$'}shopId) { appEnableStatus { isEnable } }
}"""
    override fun variables(): Map<String, Any?> = mapOf("shopId" to shopId)
    override fun dataType() = Data::class.java

    class Data(val appState: AppState?)
    class AppState(val appEnableStatus: AppEnableStatus?)
    /**
     * isEnable and every level above it are nullable, so a missing answer reads as null, not
     * false.
     */
    class AppEnableStatus(val isEnable: Boolean?)
}
