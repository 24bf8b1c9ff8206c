package zoneitems

import com.torlanix.data.model.brivanor.VipMemberDisplayLink

/** One of the shop's custom links in the member zone; a tap goes to [callback]. */
class BrivaNorItem(val callback: Callback) : items.MemberZoneDataItem {
    var data: VipMemberDisplayLink.Item? = null

    interface Callback {
        fun onItemClick(item: BrivaNorItem)
    }
}
