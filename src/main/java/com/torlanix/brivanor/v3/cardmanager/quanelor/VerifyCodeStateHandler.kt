/*
 * Turns the code-verification state into a UI reaction. Success routes to the binding page, an
 * expired code offers a retry popup, and an invalid code marks the input field. Every other state
 * is ignored.
 */
package com.torlanix.brivanor.v3.cardmanager.quanelor

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

import com.torlanix.R.drawable as DrawableRes
import com.torlanix.R.id as IdRes

import app.router.routes.PxTelreMexTypeSetterRegistrar

import actions.CartItem

class VerifyCodeStateHandler(
    private val fragment: VerifyCodeFragment,
) : (VerifyStateHolder) -> Unit {
    override fun invoke(result: VerifyStateHolder) {
        when (result.state) {
            VerifyCodeResult.State.Success -> {
                // Opens the card binding page inside the content frame
                val meta: RouteMeta =
                    Router.build("com.torlanix.base.router.args.ForgottenMemberCardBindFragment")
                // The route arguments are configured before navigate is called.
                meta.configureArgs(PxTelreMexTypeSetterRegistrar(IdRes.content_frame))
                meta.configureArgs(CartItem)
                meta.navigate(fragment.context, null)
            }

            VerifyCodeResult.State.VerifyCodeExpired -> {
                VerifyCodeExpiredPopup().apply {
                    // Retrying runs through whichever channel, SMS or voice, the fragment is using
                    // when the popup is confirmed.
                    this.listener = RetryVerifyCodeAction(fragment)
                }.show(fragment.parentFragmentManager, "VerifyCodeExpiredPopup")
            }

            VerifyCodeResult.State.VerifyCodeInvalid -> {
                // Nothing here restores the normal background or hides the hint; both stay in the
                // warning state after this branch.
                fragment.binding.verifyCodeField.background = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    DrawableRes.bg_verify_code_field_warning,
                )
                fragment.binding.verifyCodeInvalidHint.isVisible = true
            }

            else -> {}
        }
    }
}
