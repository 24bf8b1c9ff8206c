package app.cms.module

import com.torlanix.data.model.cms.model.data.CmsCateringReservation

/**
 * Catering reservation module row with type 19: the shop's reservation services.
 */
class CateringReservationItem(val cmsCateringReservation: CmsCateringReservation) : CmsModuleItem {
    override val data: Any?
        get() = cmsCateringReservation
    override val moduleKey: String? = null
    override val type: Int
        get() = 19
}
