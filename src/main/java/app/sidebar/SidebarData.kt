/*
 * Defines the read-only shape of a loaded sidebar, with every section nullable so that
 * SidebarDataDispatcher can skip a section that is absent. A mutable Builder collects the parts of
 * one query result.
 */
package app.sidebar

import com.torlanix.data.model.activity.ActivityListData
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.promotion.Promotion
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery

interface SidebarData {
    val categories: ArrayList<Category>?
    val promotions: ArrayList<Promotion>?
    val cmsAttributes: CmsSidebarInfo.Attributes?
    val couponList: PhpCouponList?
    val refereeEnabled: Boolean?
    val cyteRoDetails: ArrayList<CyteRoDetail>?
    val activities: ArrayList<ActivityListData>?

    /** Collects the parts of one sidebar query result; `SidebarData(builder)` makes the data. */
    class Builder {
        var cmsInfo: CmsSidebarInfo? = null
        var coupons: PhpCouponList? = null
        // The two list fields start as empty lists; every other field starts as null until it is
        // set.
        var shopCoupons: List<CyteRoDetail> = emptyList()
        var categories: ArrayList<Category>? = null
        // Unlike the other fields, this one holds a type from the raw query data rather than a
        // model type.
        var introduction: Android_getSidebarQuery.ShopIntroduction? = null
        var activities: List<ActivityListData> = emptyList()
        var refereeEnabled: Boolean? = null
    }
}
