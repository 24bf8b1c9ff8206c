/*
 * Wraps the Android_remoteConfig_getSidebarRefereeToggle operation: shopId is its only variable
 * and platform is fixed to "Android" in the document.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.graphql.api.GraphQuery

/** Whether the side menu shows the referee (invite code) entry, from the Android remote config. */
class Android_remoteConfig_getSidebarRefereeToggleQuery(val shopId: Int) :
    GraphQuery<Android_remoteConfig_getSidebarRefereeToggleQuery.Data> {

    override fun operationName() = "Android_remoteConfig_getSidebarRefereeToggle"
    override fun queryDocument() = """query Android_remoteConfig_getSidebarRefereeToggle(${'$'}shopId: Int!) {
  remoteConfig(shopId: ${'$'}shopId, platform: "Android") { __typename ... on AndroidRemoteConfig { isSidebarRefereeEnabled } }
}"""
    override fun variables(): Map<String, Any?> = mapOf("shopId" to shopId)
    override fun dataType() = Data::class.java

    /**
     * Reuses Android_getSidebarQuery.RemoteConfig, whose selection matches this one, so changing
     * that class changes how this answer is read.
     */
    class Data(val remoteConfig: Android_getSidebarQuery.RemoteConfig?)
}
