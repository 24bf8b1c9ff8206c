/*
 * Handles the ReturnCode from a phone check on the third-party verify screen by hiding the
 * progress indicator, then routing or showing a dialog according to the code. API3211, API3214 and
 * API3001 open phone verification with the same arguments except two boolean flags, and API3213
 * goes to the login main route. API3212 shows an error dialog through the phone input presenter,
 * and API3219 shows a plain message dialog. Any other code only hides progress.
 */
package app.dialog2

import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.fragments.LoginThirdPartyPhoneVerifyFragment
import com.torlanix.nineyirouter.routeargs.argsgen.LoginThirdPartyPhoneVerifyFragmentArgs
import app.brivanor.NoOpClickListener
import app.dialog.DialogHelper
import register.LoginRegisterType
import app.router.LoginRouteIds
import routeargs.PhoneVerifyRoutes as LoginRoutes

class ReturnCodeResultHandler(private val fragment: LoginThirdPartyPhoneVerifyFragment, private val phoneNumber: String) : (ReturnCode) -> Unit {
    override fun invoke(returnCode: ReturnCode) {
        val verifyFragment = fragment
        AbstractLoginFragment.getFacebookLoginTracker().hideProgress()
        val code = returnCode.ReturnCode
        if (code == "API3211") {
            // Of the two differing flags, API3214 sets the sixth argument to true and API3001 sets
            // the last one; a missing token is sent as an empty string.
            val meta = LoginRoutes.phoneVerificationCore("886", 1, phoneNumber, LoginRegisterType.Register.value, false, false, verifyFragment.args.token ?: "", false)
            // Route options are applied before routing in every branch that navigates.
            AbstractLoginFragment.applyRouteOptions(meta)
            meta.routeWithCallback(verifyFragment.requireActivity(), null)
        } else if (code == "API3212") {
            verifyFragment.mPhoneNumberInputPresenter.showErrorDialog(returnCode.Message ?: "")
        } else if (code == "API3213") {
            val meta = com.torlanix.nineyirouter.Router.build(LoginRouteIds.routingLoginMainFragment)
            AbstractLoginFragment.applyRouteOptions(meta)
            meta.routeWithCallback(verifyFragment.requireActivity(), null)
        } else if (code == "API3214") {
            val meta = LoginRoutes.phoneVerificationCore("886", 1, phoneNumber, LoginRegisterType.Register.value, false, true, verifyFragment.args.token ?: "", false)
            AbstractLoginFragment.applyRouteOptions(meta)
            meta.routeWithCallback(verifyFragment.requireActivity(), null)
        } else if (code == "API3219") {
            DialogHelper.showMessageDialog(verifyFragment.activity, returnCode.Message, NoOpClickListener())
        } else if (code == "API3001") {
            val meta = LoginRoutes.phoneVerificationCore("886", 1, phoneNumber, LoginRegisterType.Register.value, false, false, verifyFragment.args.token ?: "", true)
            AbstractLoginFragment.applyRouteOptions(meta)
            meta.routeWithCallback(verifyFragment.requireActivity(), null)
        }
    }
}
