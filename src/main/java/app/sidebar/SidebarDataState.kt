/*
 * A mutable SidebarData whose sections are filled one by one. Every field starts as null, which
 * SidebarDataDispatcher treats as an absent section.
 */
package app.sidebar

import com.torlanix.data.model.activity.ActivityListData
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.promotion.Promotion

internal class SidebarDataState : SidebarData {
    override var cmsAttributes: CmsSidebarInfo.Attributes? = null
    override var categories: ArrayList<Category>? = null
    override var promotions: ArrayList<Promotion>? = null
    override var couponList: PhpCouponList? = null
    /**
     * refereeEnabled is carried in the state, but SidebarDataDispatcher does not pass it on to the
     * listener.
     */
    override var refereeEnabled: Boolean? = null
    override var cyteRoDetails: ArrayList<CyteRoDetail>? = null
    override var activities: ArrayList<ActivityListData>? = null
}
