package app.cms.module

import com.torlanix.data.model.cms.model.data.CmsMemberCard
import com.torlanix.data.model.cms.model.data.CmsMemberCardInfo

/**
 * Member card module row with type 21: the member's cards of the module.
 */
class MemberCardItem(override val data: CmsMemberCard) : CmsModuleItem {
    val cards: List<CmsMemberCardInfo>
        get() = data.cards
    override val moduleKey: String? = null
    override val type: Int
        get() = 21
}
