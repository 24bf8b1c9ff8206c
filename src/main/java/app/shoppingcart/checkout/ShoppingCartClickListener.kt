/*
 * View.OnClickListener whose kind selects one of four actions, with target and payload cast to the
 * types that action needs. Kind 0 sends a declaration string to a CheckoutRadioView's listener.
 * Kind 1 sends gift coupon info to a SalePageGiftCouponItemView's listener. Kind 2 passes layout
 * data to a nullable callback. Any other kind toggles biometric unlock from a SettingsFragment and
 * then publishes the resulting enabled flag to its view model.
 */
package app.shoppingcart.checkout

import android.view.View
import app.wallet.ui.BiometricStatus
import app.wallet.ui.DialogHelper
import app.wallet.ui.NavigationMode
import app.wallet.ui.OpenSettingsListener
import app.wallet.ui.StringIds
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.module.shoppingcart.ui.checksalepage.viewholder.SalePageGiftCouponItemView
import com.garravio.sdk.wallet.PayOfflineFragment
import com.garravio.sdk.wallet.SettingsFragment
import giftcoupon.GiftCouponInfoWrapper

class ShoppingCartClickListener(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val checkoutView = target as CheckoutRadioView
                val declaration = payload as String
                val checkListener = checkoutView.checkListener
                if (checkListener != null) {
                    // Skipped when the radio view has no checkListener.
                    checkListener.onDeclarationClick(declaration)
                }
            }
            1 -> {
                val giftView = target as SalePageGiftCouponItemView
                val view = payload as GiftCouponInfoWrapper
                val checkListener = giftView.listener
                if (checkListener != null) {
                    checkListener.onInfoClick(view.info)
                }
            }
            2 -> {
                // This cast is unchecked. A null target makes the click do nothing.
                val callback = target as ((LayoutTemplateData) -> Unit)?
                val item = payload as LayoutTemplateData
                callback?.invoke(item)
            }
            else -> {
                // In this branch the target must be the SettingsFragment and the payload the
                // settings entry view that may be hidden.
                val fragment = target as SettingsFragment
                val authEntry = payload as View
                val biometricAuth = fragment.createBiometricAuth()
                val isEnabled = biometricAuth.isEnabled
                val helper = biometricAuth.helper
                // If biometrics are already on, the click turns them off by clearing the helper's
                // stored preferences. Otherwise the helper's state decides the next step.
                if (isEnabled) {
                    helper.clearPrefs()
                } else {
                    val state = helper.getState()
                    // Built for every state but invoked only when the device lacks support.
                    val hideCallback = SettingsFragment.HideViewCallback(authEntry)
                    when (state) {
                        BiometricStatus.Success -> {
                            // The bundle sends the passcode flow to the biometrics destination
                            // inside PayOfflineFragment, which is added to the back stack.
                            val arguments = androidx.compose.foundation.text.OneStringBundle.of("passcode.destination", "BioMetrics")
                            val activity = fragment.requireActivity()
                            DialogHelper.showFragment(
                                activity,
                                PayOfflineFragment(),
                                arguments,
                                NavigationMode.AddStack,
                                null
                            )
                        }
                        BiometricStatus.NeedUserSetting -> {
                            val activity = fragment.requireActivity()
                            // Offers to open system settings through OpenSettingsListener when the
                            // user must still configure biometrics.
                            DialogHelper.showDialog(
                                activity,
                                fragment.getString(StringIds.biometrics_user_setting_dialog_title),
                                fragment.getString(StringIds.biometrics_user_setting_dialog_desc),
                                null,
                                OpenSettingsListener(fragment)
                            )
                        }
                        BiometricStatus.TemporaryError -> {
                            val activity = fragment.requireActivity()
                            // Shows only the encryption-failure message, with no title and no
                            // listeners.
                            DialogHelper.showDialog(
                                activity,
                                null,
                                fragment.getString(StringIds.biometrics_encrypt_fail),
                                null,
                                null
                            )
                        }
                        BiometricStatus.DeviceNotSupported -> {
                            // Hides the settings entry on devices without biometric support.
                            hideCallback.invoke()
                        }
                        else -> {}
                    }
                }
                // Runs after both branches. isEnabled is read again rather than reused, so any
                // change made by clearPrefs above is what the view model receives.
                val viewModel = fragment.getViewModel()
                val enabled = biometricAuth.isEnabled
                viewModel.biometricEnabled.value = enabled
            }
        }
    }
}
