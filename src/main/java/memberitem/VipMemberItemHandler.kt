package memberitem

import app.prefs.ContextPrefs
import com.torlanix.data.model.brivanor.VipMemberItemData

/** Keeps the member's VIP items where the member settings read them. */
class VipMemberItemHandler(private val memberHelper: ContextPrefs) {
    fun handle(value: VipMemberItemData) {
        memberHelper.vipMemberItems = value.data
    }
}
