/*
 * Handles two kinds of tap, chosen by kind. Kind 0 takes the selected card from an ObreVelAdapter
 * and shows a confirmation popup. The popup message is built from the sheet's online card name and
 * code, the formatted transfer point and the chosen code. Confirming passes that code to the
 * sheet's onCardSelected and closes the popup. Any other kind shows a message dialog naming the
 * currency from LanguagePreferences.
 */
package obrevel

import android.os.Build
import android.view.View
import app.res.StringResources
import com.torlanix.brivanor.v3.cardmanager.pointtransfer.ObreVelBottomSheet
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup
import commonutil.PointFormatter
import dialog.DialogHelper
import locale.LanguagePreferences
import app.callbacks.StringRes2
import java.math.BigDecimal

class TransferClickListener(private val kind: Int, private val target: Any, private val payload: Any) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val sheet = target as ObreVelBottomSheet
                val adapter = payload as ObreVelAdapter
                // first throws NoSuchElementException when no item is selected, so a card must
                // already be chosen before this tap.
                val selected =
                    adapter.items.first { it.isSelected.toString() == true.toString() }
                val popup =
                    NormalCustomPopup.newInstance(
                        sheet.requireContext().getString(StringRes2.member_card_manager_transfer_point_popup_title),
                        String.format(
                            sheet.requireContext().getString(StringRes2.member_card_manager_transfer_point_popup_message),
                            sheet.arguments?.getString(
                                "arg_online_card_name",
                                ""
                            ) ?: "",
                            sheet.arguments?.getString(
                                "arg_online_card_code",
                                ""
                            ) ?: "",
                            PointFormatter.format(
                                (if (Build.VERSION.SDK_INT >= 33) sheet.arguments?.let { bundle ->
                                    androidx.core.text.util.TransferPointReader.read(
                                        bundle
                                    )
                                } as BigDecimal? else sheet.arguments?.getSerializable("arg_transfer_point") as? BigDecimal)
                                    ?: BigDecimal.ZERO
                            ),
                            selected.code
                        ),
                    )
                // The secondary action only closes the popup and makes no transfer.
                popup.onSecondaryAction = { popup.dismiss() }
                // If onCardSelected is null, nothing is passed on, but the popup still closes.
                popup.onPrimaryAction = {
                    sheet.onCardSelected?.invoke(selected.code)
                    popup.dismiss()
                }
                popup.show(
                    sheet.requireActivity().supportFragmentManager,
                    "NormalCustomDialog"
                )
            }

            else -> {
                val view2 = target as View
                val localeConfig = payload as LanguagePreferences
                // The message is the string resource filled in with the current currency name.
                DialogHelper.showMessage(
                    view2.context,
                    view2.context.getString(
                        StringResources.shopping_cart_pay_use_ntd_detail,
                        localeConfig.currencyName()
                    ),
                    null
                )
            }
        }
    }
}
