/*
 * Wraps the Android_getSidebar operation: the constructor's flags become Boolean! variables, each
 * root field in the document is gated by @include on one of them, and Data holds one nullable
 * property per root field. A part left out of the request is absent from the response, so its Data
 * property stays null. The Android variant of remoteConfig is told apart by __typename through
 * RemoteConfig.asAndroidRemoteConfig.
 */
package com.torlanix.graphql.api.sidebar

import com.torlanix.data.model.activity.ActivityListData
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.graphql.api.GraphQuery
import service.ServiceType

/**
 * Everything the side menu shows in one request: categories, CMS sidebar settings, the shop
 * introduction, activities, coupons and the Android remote config. Each include flag turns one
 * part on; [isLogin] asks for the member's own coupon state.
 */
class Android_getSidebarQuery(
    val shopId: Int,
    val channelId: String?,
    val serviceType: ServiceType?,
    val includeCategories: Boolean,
    val includeSidebarInfo: Boolean,
    val includeIntroduction: Boolean,
    val includeActivities: Boolean,
    val isLogin: Boolean,
    val includeCoupons: Boolean,
    val includeRemoteConfig: Boolean,
) : GraphQuery<Android_getSidebarQuery.Data> {

    override fun operationName() = "Android_getSidebar"
    /**
     * isLogin does two jobs: it is passed to couponList as an argument and it gates
     * shopCyteRoList. With isLogin false and includeCoupons true, coupons are still requested with
     * isLogin false while shopCyteRoList is left out; platform is fixed to "Android" for
     * remoteConfig.
     */
    override fun queryDocument() = """query Android_getSidebar(${'$'}shopId: Int!, ${'$'}channelId: String, ${'$'}serviceType: String, ${'$'}includeCategories: Boolean!, ${'$'}includeSidebarInfo: Boolean!, ${'$'}includeIntroduction: Boolean!, ${'$'}includeActivities: Boolean!, ${'$'}isLogin: Boolean!, ${'$'}includeCoupons: Boolean!, ${'$'}includeRemoteConfig: Boolean!) {
  shopCategoryListV2(shopId: ${'$'}shopId, channelId: ${'$'}channelId, serviceType: ${'$'}serviceType) @include(if: ${'$'}includeCategories) { id name childList { id name } }
  cmsSidebarInfo(shopId: ${'$'}shopId) @include(if: ${'$'}includeSidebarInfo) { attributes { categoryMenuSwitch { isTurnOn } activityMenuSwitch { isTurnOn } activityMenu { title caption } customLinkListMenuSwitch { isTurnOn } customLinkListMenu { title { text } customSideBarFirstLevel { title link children { title link } } } } }
  shopIntroduction(shopId: ${'$'}shopId) @include(if: ${'$'}includeIntroduction) { shopName introduction }
  activityList(shopId: ${'$'}shopId) @include(if: ${'$'}includeActivities) { activityId activityName }
  couponList(shopId: ${'$'}shopId, isLogin: ${'$'}isLogin) @include(if: ${'$'}includeCoupons) { feed { coupon { id title isEnabled count_limit usage_limit } } }
  shopCyteRoList(shopId: ${'$'}shopId) @include(if: ${'$'}isLogin) { Id }
  remoteConfig(shopId: ${'$'}shopId, platform: "Android") @include(if: ${'$'}includeRemoteConfig) { __typename ... on AndroidRemoteConfig { isSidebarRefereeEnabled } }
}"""

    /**
     * serviceType is sent as its enum constant's name, or null when not given, to fill the String
     * variable; every other value goes in as it stands.
     */
    override fun variables(): Map<String, Any?> = mapOf(
        "shopId" to shopId,
        "channelId" to channelId,
        "serviceType" to serviceType?.name,
        "includeCategories" to includeCategories,
        "includeSidebarInfo" to includeSidebarInfo,
        "includeIntroduction" to includeIntroduction,
        "includeActivities" to includeActivities,
        "isLogin" to isLogin,
        "includeCoupons" to includeCoupons,
        "includeRemoteConfig" to includeRemoteConfig,
    )

    override fun dataType() = Data::class.java

    /**
     * Property names match the root field names, and shopCategoryListV2 is declared as an
     * ArrayList rather than a List.
     */
    class Data(
        val shopCategoryListV2: ArrayList<Category>?,
        val cmsSidebarInfo: CmsSidebarInfo?,
        val shopIntroduction: ShopIntroduction?,
        val activityList: List<ActivityListData?>?,
        val couponList: PhpCouponList?,
        val shopCyteRoList: List<CyteRoDetail?>?,
        val remoteConfig: RemoteConfig?,
    )

    class ShopIntroduction(val shopName: String?, val introduction: String?)

    /** The shop's remote config; only its Android variant carries the sidebar switches. */
    class RemoteConfig(val __typename: String?, val isSidebarRefereeEnabled: Boolean?) {
        /**
         * Returns this object only when __typename is exactly AndroidRemoteConfig; any other type
         * name, or a missing one, yields null.
         */
        val asAndroidRemoteConfig: RemoteConfig?
            get() = if (__typename == "AndroidRemoteConfig") this else null
    }
}
