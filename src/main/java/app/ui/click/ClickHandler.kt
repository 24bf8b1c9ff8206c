/*
 * Routes clicks through one View.OnClickListener whose kind number picks the action and the type
 * that target is cast to. A target of the wrong type throws ClassCastException on click. Kinds 0
 * to 5 have their own branches, and every other value falls to the final wallet-card branch, which
 * expects an ActivateSuccessFragment.
 */
package app.ui.click

import android.view.View
import app.coupon.detail2.CouponDetailView
import app.coupon.dialog.CouponDialogs
import app.wallet.ui.DialogHelper
import app.wallet.ui.NavigationMode
import android.os.Bundle
import com.google.gson.Gson
import com.torlanix.brivanor.barcode.dratera.UpdateDrateRaDialog
import com.torlanix.module.coupon.service.CouponRelay
import com.torlanix.switchCurrency.SwitchCurrencyFragment
import com.garravio.sdk.wallet.ActivateSuccessFragment
import com.garravio.sdk.wallet.AddCreditCardFragment
import com.garravio.sdk.wallet.CardSelectionFragment
import com.garravio.sdk.wallet.EnterUiState
import app.json.GsonProvider
import app.ui.dialog.ConfirmDialog
import app.navigation.IntentLauncher
import app.ui.radio.CheckRadioListener

class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val self = target as BaseViewHolder<*>
                // A holder with no listener, or a position of -1 (RecyclerView.NO_POSITION, for an
                // unbound or removed holder), ignores the click.
                val listener = self.listener ?: return
                val position = self.absoluteAdapterPosition
                if (position < 0) return
                // The listener must be a ReservationItemCallback. The click reports the position
                // and the adapter item found at that position.
                val adapter = (listener as ReservationItemCallback).adapter
                adapter.itemClickListener.onItemClick(position, adapter.items[position])
            }
            1 -> {
                val self = target as UpdateDrateRaDialog
                // The save callback, if set, runs before the dialog closes. A null listener just
                // dismisses.
                self.mListener?.onSaveListener()
                self.dismiss()
            }
            2 -> {
                (target as () -> Unit).invoke()
            }
            3 -> {
                val self = target as CouponDetailView

                // Not blocked, external and relay enabled opens the coupon as JSON via an intent.
                // Blocked with the same two flags shows an account dialog whose action opens
                // account setup. Anything else relays the coupon in All mode.
                if (self.coupon.isAccountBlocked.not() &&
                    self.coupon.isExternalCoupon &&
                    self.coupon.isRelayEnabled
                ) {
                    val uri = GsonProvider.buildKey(self.coupon.couponId.toString())
                    IntentLauncher.create(Gson().toJson(self.coupon), uri).launch(self.hostActivity, null)
                } else if (self.coupon.isAccountBlocked &&
                    self.coupon.isExternalCoupon &&
                    self.coupon.isRelayEnabled
                ) {
                    CouponDialogs.setAccountExceptionDialog(self.context) { self.openSetAccount() }
                        .show()
                } else {
                    self.relayCoupon(CouponRelay.Mode.All)
                }
            }
            4 -> {
                val self = target as CheckRadioListener

                self.confirmListener
                    .onClickConfirmButton()
            }
            5 -> {
                val self = target as SwitchCurrencyFragment
                // A fragment with no attached activity ignores the click.
                val activity = self.activity ?: return
                activity.onBackPressed()
            }
            else -> {
                val self = target as ActivateSuccessFragment
                // viewModel.value must be an EnterUiState. A null state, wallet or card list
                // counts as no cards.
                val cards = (self.viewModel.value as EnterUiState).state.value?.wallet?.cards ?: emptyList()
                // Existing cards open AddCreditCardFragment. No cards open CardSelectionFragment
                // on a new stack entry, with the payment token in its bundle.
                if (cards.isNotEmpty()) {
                    val f = AddCreditCardFragment()
                    ConfirmDialog.show(
                        dialog = f,
                        fm = self.requireActivity().supportFragmentManager,
                        tag = "add.credit.card"
                    )
                } else {
                    val dialog = CardSelectionFragment()
                    DialogHelper.open(
                        fragmentActivity = self.requireActivity(),
                        dialog = dialog,
                        bundle = Bundle().apply {
                            putString("param3", (self.viewModel.value as EnterUiState).paymentToken())
                        },
                        navigationMode = NavigationMode.AddStack,
                    )
                }
            }
        }
    }
}
