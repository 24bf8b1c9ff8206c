package items

import com.torlanix.data.model.brivanor.CrmMemberTierData

/** One row of the member zone's list (BrivaNorAdapter): its type picks the row's holder. */
interface MemberZoneDataItem

/** The member card row: the tier's card picture when CRM is on. */
class CardItem(val isCrmEnabled: Boolean, val memberTier: CrmMemberTierData.TierData?) : MemberZoneDataItem
