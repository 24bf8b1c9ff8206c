/*
 * Wraps the AppForcedLogoutVersionList operation: shopId is its only variable, and Data follows
 * welcomePage and forcedLogoutVersionList down to the versions.
 */
package com.torlanix.graphql.api

/** The app versions whose members the shop logs out. */
class AppForcedLogoutVersionListQuery(val shopId: Int) : GraphQuery<AppForcedLogoutVersionListQuery.Data> {

    override fun operationName() = "AppForcedLogoutVersionList"
    override fun queryDocument() = """query AppForcedLogoutVersionList(${'$'}shopId: Int!) {
  welcomePage(shopId: ${'$'}shopId) {
    forcedLogoutVersionList { versionList { version message } }
  }
}"""
    override fun variables(): Map<String, Any?> = mapOf("shopId" to shopId)
    override fun dataType() = Data::class.java

    class Data(val welcomePage: WelcomePage?)
    class WelcomePage(val forcedLogoutVersionList: ForcedLogoutVersionList?)
    class ForcedLogoutVersionList(val versionList: List<Version?>?)
    /**
     * Each entry pairs a version string with a message; the list, its entries and both fields may
     * be null.
     */
    class Version(val version: String?, val message: String?)
}
