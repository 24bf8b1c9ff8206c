package app.cms.module

import cmsitem.CateringOrderItem
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo
import com.torlanix.data.model.cms.model.data.CmsTitle

/**
 * The catering orders module's row with type 20: the member's orders as shown, in a list.
 */
class CateringReservationOrdersItem(
    val cmsTitle: CmsTitle,
    val orderList: List<CateringOrderItem>?,
    val cmsSpaceInfo: CmsSpaceInfo?,
) : CmsModuleItem {
    override val data: Any?
        get() = orderList
    override val moduleKey: String? = null
    override val type: Int
        get() = 20
}
