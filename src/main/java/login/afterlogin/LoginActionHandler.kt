/*
 * Runs one queued post-login entry, chosen by its dialog type. Wrapper entries and member-present
 * entries invoke their stored callback with the stored payload. A missing or mismatched payload
 * calls dispatchNext to skip the entry, so the queue does not stall. The coupon dialog continues
 * the queue through DismissFirstDownloadDialogAction when it is dismissed. The
 * GoToMemberSettingsPage and LoginSuccess entries end the flow by reporting onLoginFinished and
 * showing a long success toast, and they do not dispatch further.
 */
package login.afterlogin

import android.app.Activity
import android.widget.Toast
import app.dialog.MemberPresentDialog
import app.routing.extras.RegisterMustFillPageInfo
import app.routing.extras.brivaNorSettingRouteWithDefaults
import loginevents.AuthTokenHolder
import com.torlanix.nineyirouter.routeargs.argsgen.LoginMainActivityArgs
import login.afterlogin.PresentActionQueue.PresentAction
import login.afterlogin.PresentActionQueue.PresentDialogType
import login.bridge.LoginStringIds
import login.model.LoginType

class LoginActionHandler(
    private val helper: AfterLoginHelper,
    private val flowState: LoginType
) : (Pair<PresentDialogType, PresentAction?>) -> Unit {

    override fun invoke(action: Pair<PresentDialogType, PresentAction?>) {
        val presentAction = action.second

        when (action.first) {
            PresentDialogType.EmployeeReferralCode -> {
                // The payload type must match the dialog type; for example, a MemberPresentAction
                // under EmployeeReferralCode is skipped here.
                if (presentAction is PresentAction.WrapperPresentAction) {
                    presentAction.action.invoke(presentAction.wrapper)
                } else {
                    helper.presentActionQueue.dispatchNext()
                }
            }

            PresentDialogType.FirstDownloadCouponV2Dialog,
            PresentDialogType.RegisterPresentDialog,
            PresentDialogType.OpenCardV2PresentDialog -> {
                if (presentAction is PresentAction.MemberPresentAction) {
                    presentAction.action.invoke(presentAction.memberPresent)
                } else {
                    helper.presentActionQueue.dispatchNext()
                }
            }

            // This entry has no payload; the dialog text comes from string resources, and
            // dismissing it moves the queue on.
            PresentDialogType.FirstDownloadCouponDialog -> MemberPresentDialog.showMemberPresentDialog(
                helper.context,
                helper.context.getString(LoginStringIds.login_firstdownload_coupon_success),
                helper.context.getString(LoginStringIds.login_firstdownload_coupon_see),
                true,
                DismissFirstDownloadDialogAction(helper)
            )

            PresentDialogType.GoToMemberSettingsPage -> {
                val setting = RegistrationSettingHolder.registrationSetting
                val context = helper.context
                // Route extras go onto the hosting Activity's intent only when a setting exists
                // and the context is an Activity; otherwise only the callback and the toast
                // happen.
                if (setting != null) {
                    val info = RegisterMustFillPageInfo(false, setting)
                    val routeMeta = brivaNorSettingRouteWithDefaults(info, 1)
                    if (context is Activity) {
                        val bundle = LoginMainActivityArgs(routeMeta = routeMeta).toBundle()
                        context.intent.putExtras(bundle)
                    }
                }
                // Inform other wing
                AuthTokenHolder.get().loginCallbacks?.onLoginFinished(flowState.isRegisterFlow())
                Toast.makeText(context, context.getString(LoginStringIds.user_login_success), Toast.LENGTH_LONG).show()
            }

            PresentDialogType.LoginSuccess -> {
                AuthTokenHolder.get().loginCallbacks?.onLoginFinished(flowState.isRegisterFlow())
                val context = helper.context
                Toast.makeText(
                    context,
                    context.getString(LoginStringIds.user_login_success),
                    Toast.LENGTH_LONG
                ).show()
            }

            else -> {}
        }
    }
}
