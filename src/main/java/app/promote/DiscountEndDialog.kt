/*
 * Callback for when a promotion's discount has ended. It cancels the fragment's timer and shows an
 * alert that tells the user to go back. The dialog's only button is handled by a
 * MultiActionClickListener built with the fragment and 1.
 */
package app.promote

import androidx.appcompat.app.AlertDialog
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment
import commonres.StringRes
import app.dialog.listeners.MultiActionClickListener
import promotionres.PromotionStringRes

class DiscountEndDialog(private val fragment: PromoteDetailFragment) : () -> Unit {

    override fun invoke() {
        fragment.apply {
            // Cancelling first stops further timer ticks while the dialog is up; a null timer is
            // skipped.
            timer?.cancel()
            AlertDialog.Builder(requireActivity()).apply {
                setTitle(getString(PromotionStringRes.strings_promotion_discount_is_end))
                // With cancel disabled, neither back nor an outside touch dismisses the dialog, so
                // the positive button is the only way out.
                setCancelable(false)
                setMessage(getString(PromotionStringRes.strings_promotion_discount_click_back_to_previous_page))
                setPositiveButton(
                    getString(StringRes.ok),
                    MultiActionClickListener(fragment, 1)
                )
                show()
            }
        }
    }
}
