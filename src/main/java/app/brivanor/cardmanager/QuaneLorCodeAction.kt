package app.brivanor.cardmanager

import com.torlanix.brivanor.v3.cardmanager.MemberBindCardFragment
import com.torlanix.data.model.brivanor.MembershipCardOperationSettings
import com.torlanix.nineyirouter.Router

/** The shop allows the forgotten-card lookup: opens the forgotten member card flow. */
class QuaneLorCodeAction(private val fragment: MemberBindCardFragment) :
    (MembershipCardOperationSettings.OperationSetting) -> Unit {
    override fun invoke(setting: MembershipCardOperationSettings.OperationSetting) {
        Router.build("com.torlanix.base.router.args.ForgetMemberCardFragment").navigate(fragment.context, null)
    }
}
