package com.torlanix.graphql.api

/** The shop app's store entry: package name and whether it is sold outside Google Play. */
class Android_getAppInfoQuery(val appId: Int) : GraphQuery<Android_getAppInfoQuery.Data> {

    override fun operationName() = "Android_getAppInfo"
    override fun queryDocument() = """query Android_getAppInfo(${'$'}appId: Int!) {
  appInfo(appId: ${'$'}appId) {
    ... on AndroidAppInfo { packageName isNonGooglePlay }
  }
}"""
    override fun variables(): Map<String, Any?> = mapOf("appId" to appId)
    override fun dataType() = Data::class.java

    class Data(val appInfo: AppInfo?)
    class AppInfo(val asAndroidAppInfo: AsAndroidAppInfo?)
    class AsAndroidAppInfo(val packageName: String?, val isNonGooglePlay: Boolean?)
}
