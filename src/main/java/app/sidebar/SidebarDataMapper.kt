/*
 * Converts a sidebar query result into SidebarData through its Builder, replacing null shop coupon
 * and activity lists with empty ones and dropping their null entries. The result always has
 * refreshEnabled set to false, and refereeEnabled is not set.
 */
package app.sidebar

import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery

object SidebarDataMapper : (Android_getSidebarQuery.Data) -> SidebarData {
    override fun invoke(data: Android_getSidebarQuery.Data): SidebarData {
        val builder = SidebarData.Builder()
        builder.cmsInfo = data.cmsSidebarInfo
        builder.coupons = data.couponList
        builder.shopCoupons = data.shopCyteRoList?.filterNotNull() ?: emptyList()
        builder.categories = data.shopCategoryListV2
        builder.introduction = data.shopIntroduction
        builder.activities = data.activityList?.filterNotNull() ?: emptyList()
        val sidebarInfo = SidebarData(builder)
        sidebarInfo.refreshEnabled = false
        return sidebarInfo
    }
}
