package app.sidebar

import com.torlanix.data.model.activity.ActivityListData
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.promotion.Promotion
import com.torlanix.graphql.api.sidebar.Android_getSidebarQuery

/** The sidebar data of one query result, made from its [SidebarData.Builder]. */
fun SidebarData(builder: SidebarData.Builder): SidebarQueryData = SidebarQueryData(builder)

/**
 * One query result as [SidebarData]. The query brings no promotions, so [promotions] is null.
 * [refreshEnabled] tells whether later results may refresh the menu.
 */
class SidebarQueryData(builder: SidebarData.Builder) : SidebarData {
    override val categories: ArrayList<Category>? = builder.categories
    override val promotions: ArrayList<Promotion>? = null
    override val cmsAttributes: CmsSidebarInfo.Attributes? = builder.cmsInfo?.attributes
    override val couponList: PhpCouponList? = builder.coupons
    override val refereeEnabled: Boolean? = builder.refereeEnabled
    override val cyteRoDetails: ArrayList<CyteRoDetail>? = ArrayList(builder.shopCoupons)
    override val activities: ArrayList<ActivityListData>? = ArrayList(builder.activities)
    val introduction: Android_getSidebarQuery.ShopIntroduction? = builder.introduction
    var refreshEnabled: Boolean = false
}

/** Copies the data into the state SidebarDataDispatcher hands out section by section. */
internal fun SidebarData.toSidebarState(): SidebarDataState = SidebarDataState().also {
    it.cmsAttributes = cmsAttributes
    it.categories = categories
    it.promotions = promotions
    it.couponList = couponList
    it.refereeEnabled = refereeEnabled
    it.cyteRoDetails = cyteRoDetails
    it.activities = activities
}
