/*
 * Routes a click to one of several screens, using whichAction to pick the branch and to decide
 * which type target is cast to. Each branch casts target with a plain cast, so if target does not
 * match the type that branch expects, it throws ClassCastException. Branches that only invoke a
 * nullable callback do nothing when that callback is unset. The else branch catches every
 * whichAction value not matched above, so any value outside 0 to 4 expects a WelcomeFragment.
 */
package app.clicklisteners

import android.view.View
import app.common.CouponLoginCallback
import app.coupon.Strings
import app.coupon.detail2.CouponDetailView
import app.common.CouponLoginCallback as LoginDialogClickListener
import app.dialog.showCouponLoginDialog
import dialog.ConfirmDialog
import app.gate.CouponGate
import app.helper.ColumnPolicy
import app.router.routes.couponStoreChooseRoute
import app.dialog.ViewUtils
import app.wallet.ui.DialogHelper
import app.wallet.ui.NavigationMode
import com.torlanix.base.router.args.coupon.CouponStoreChooseActivityArg
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.data.model.login.RegexNumbers
import com.torlanix.brivanor.linebind.LineBindingEntryDialogFragment
import com.torlanix.brivanor.v3.dialog.UnbindAndTransferPointMemberCardPopup
import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import com.torlanix.product.ProductPageActivity
import com.garravio.sdk.wallet.ActivationFragment
import com.garravio.sdk.wallet.VerificationFragment
import com.garravio.sdk.wallet.VerificationStatus
import com.garravio.sdk.wallet.VerifyCodeFragmentConfig
import com.garravio.sdk.wallet.WelcomeFragment

class ActionDispatchClickListener(val target: Any, private val whichAction: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (whichAction) {
            0 -> {
                val instance = (target as LineBindingEntryDialogFragment)
                // Uses a safe call, so the click is ignored while onNegativeClick is null.
                instance.onNegativeClick?.invoke()
            }
            1 -> {
                val instance = (target as UnbindAndTransferPointMemberCardPopup)
                instance.onPrimaryClick?.invoke()
            }
            2 -> {
                val instance = target as CouponDetailView
                // Logged-out users only get the login dialog. Logged-in users either reach the
                // store-choice routes or have the presenter reload the current state.
                if (ColumnPolicy.isLoggedIn()) {
                    // If log in.
                    if (instance.state.isAvailable) {
                        // When the gate check fails, nothing else happens on this click.
                        if (CouponGate(instance.context).check()) {
                            // This check and the CyteRoCustom check below are independent. A state
                            // that has both starts two store-choice routes, first Gift and then
                            // CyteRoCustom, both for the same storeId.
                            if (instance.state.hasGift()) {
                                val arg =
                                    CouponStoreChooseActivityArg(
                                        instance.state.storeId,
                                        CouponType.Gift
                                    )
                                // Passes a null callback, so nothing here reacts to the result of
                                // the route.
                                couponStoreChooseRoute(arg).routeWithCallback(
                                    instance.context, null
                                )
                            }
                            if (instance.state.hasCyteRoCustom()) {
                                val arg =
                                    CouponStoreChooseActivityArg(
                                        instance.state.storeId,
                                        CouponType.CyteRoCustom
                                    )
                                couponStoreChooseRoute(arg).routeWithCallback(
                                    instance.context, null
                                )
                            }
                        }
                    } else {
                        // Coupon not yet available: let the presenter handle it.
                        instance.presenter.load(instance.state)
                    }
                } else {
                    // If not login.
                    showCouponLoginDialog(
                        instance.context,
                        instance.context.getString(Strings.coupon_take_login_dialog_message),
                        LoginDialogClickListener(instance, 0)
                    )

                }
            }
            3 -> {
                val instance = (target as ForceResetPasswordFragment)
                ViewUtils.hideKeyboard(instance.loginButton.context, instance.loginButton)
                // Falls back to RegexNumbers(1, 128) while the view model's LiveData holds no
                // value.
                val ruleNumbers = instance.viewModel.regexNumbers.value ?: RegexNumbers(1, 128)
                // The keyboard is hidden first, and then the current text of the password box is
                // handed to the presenter.
                instance.presenter.callChangePassword(
                    instance.passwordInputBox.text,
                    instance.requireContext(),
                    ruleNumbers
                )
            }
            4 -> {
                (target as ProductPageActivity).hideKeyboardAndRoute()
            }
            else -> {
                val instance = target as WelcomeFragment
                // Only VerificationRequired opens the verification dialog. Every other status,
                // including a null value, goes to activation.
                if (instance.viewModel.verificationStatus.value == VerificationStatus.VerificationRequired) {
                    VerificationFragment().apply {
                        // The listener is set inside apply, before show, so the fragment already
                        // has its config when the dialog is shown under the tag "wallet.verify".
                        listener = VerifyCodeFragmentConfig(this)
                        ConfirmDialog.show(
                            this,
                            instance.requireActivity().supportFragmentManager,
                            "wallet.verify"
                        )
                    }
                } else {
                    // Pushes a new ActivationFragment with NavigationMode.AddStack. The null
                    // arguments and the 10 are passed through to DialogHelper as they stand.
                    DialogHelper.showFragment(
                        instance.requireActivity(),
                        ActivationFragment(),
                        null,
                        NavigationMode.AddStack,
                        null,
                        10
                    )
                }


            }
        }

    }
}
