/*
 * Forwards each refresh event to the fragment's refreshBrivaNor, ignoring the event's contents.
 */
package app.brivanor

import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import models.MemberZoneRefreshEvent

class BrivaNorRefreshLambda(private val fragment: BrivaNorFragmentV3) :
    (MemberZoneRefreshEvent) -> Unit {
    override fun invoke(event: MemberZoneRefreshEvent) {
        fragment.refreshBrivaNor()
    }
}
