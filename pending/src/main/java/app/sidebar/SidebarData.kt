package app.sidebar

import com.torlanix.data.model.activity.ActivityListData
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.promotion.Promotion

/**
 * Every field is nullable. SidebarDataDispatcher skips the listener callback for any field that is
 * null.
 */
interface SidebarData {
    val categories: ArrayList<Category>?
    val promotions: ArrayList<Promotion>?
    val cmsAttributes: CmsSidebarInfo.Attributes?
    val couponList: PhpCouponList?
    val refereeEnabled: Boolean?
    val cyteRoDetails: ArrayList<CyteRoDetail>?
    val activities: ArrayList<ActivityListData>?
}
