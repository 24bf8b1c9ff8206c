package com.torlanix.graphql.api.remoteConfig

import com.torlanix.graphql.api.GraphQuery

/** The shop's Android remote config: which social login buttons the login page shows. */
class Android_remoteConfig_loginButtonVisibilityQuery(val shopId: Int) :
    GraphQuery<Android_remoteConfig_loginButtonVisibilityQuery.Data> {

    override fun operationName() = "Android_remoteConfig_loginButtonVisibility"
    override fun queryDocument() = """query Android_remoteConfig_loginButtonVisibility(${'$'}shopId: Int!) {
  remoteConfig(shopId: ${'$'}shopId) { ... on AndroidRemoteConfig { loginDisplayConfig { isEnableFaceBookLogin isEnableLineLogin } } }
}"""
    override fun variables(): Map<String, Any?> = mapOf("shopId" to shopId)
    override fun dataType() = Data::class.java

    class Data(val remoteConfig: RemoteConfig?)
    class RemoteConfig(val loginDisplayConfig: LoginDisplayConfig?) {
        /** The fields of the AndroidRemoteConfig fragment (this type holds only those). */
        val asAndroidRemoteConfig: RemoteConfig get() = this
    }
    class LoginDisplayConfig(val isEnableFaceBookLogin: Boolean?, val isEnableLineLogin: Boolean?)
}
