/*
 * Reacts to the fragment result posted under "add.credit.card" and ignores all other request keys.
 * With no error message, it shows a success toast chosen by the card flow type and runs onSuccess.
 * With an error message, it shows that message in an error dialog instead.
 */
package app.wallet.ui

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.garravio.sdk.wallet.CardFlowType

internal class CardAddedListener(private val fragment: Fragment, private val onSuccess: () -> Unit) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            "add.credit.card" -> {
                val result = bundle.getString("add.credit.card.error.message")
                val cardFlowType = CardFlowType.fromKey(bundle.getString("param2"))
                // The "param2" value selects the flow type: Add gets the added-card text and
                // Instalment gets the instalment text.
                if (result == null) {
                    val id:Int = when (cardFlowType) {
                        CardFlowType.Add -> StringIds.add_credit_card_success
                        CardFlowType.Instalment -> StringIds.open_instalment_success
                    }
                    Toast.makeText(fragment.requireContext(), fragment.getString(id), Toast
                        .LENGTH_SHORT).show()
                    onSuccess()
                } else {
                    DialogHelper.showErrorDialog(fragment.requireActivity(), message = result)
                }
            }
        }
    }
}
