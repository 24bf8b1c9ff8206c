package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.wallet.ui.DialogHelper
import app.wallet.ui.NavigationMode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The activation success page's credit-card entry (a host): lists the user's credit
 * cards from the wallet's server and opens the add-card web page (AddCreditCardFragment); a card
 * added goes on to the wallet's card page.
 */
class CreditCardFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        cardColumn(this, com.torlanix.R.string.add_credit_card_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listenForCardAdded {
            DialogHelper.navigate(requireActivity(), ManageFragment(), navigationMode = NavigationMode.Replace)
        }
    }
}

/**
 * Picks a card to pay with (ClickHandler's card selection): the user's credit cards
 * and the add-card entry; "param3" carries the payment token.
 */
class CardSelectionFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        cardColumn(this, com.torlanix.R.string.card_selection_title)
}

/** A title, the user's credit cards (kept in the wallet state) and an add-card button. */
internal fun cardColumn(fragment: Fragment, titleRes: Int): View {
    val context = fragment.requireContext()
    val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    column.addView(TextView(context).apply { setText(titleRes) })
    val state = ViewModelProvider(fragment.requireActivity())[EnterUiState::class.java]
    column.addView(TextView(context).apply {
        id = com.torlanix.R.id.wallet_add_card
        setText(com.torlanix.R.string.wallet_add_card)
        setOnClickListener {
            DialogHelper.navigate(fragment.requireActivity(), AddCreditCardFragment(),
                Bundle().apply { putString("param3", state.getCreditCardUrl()) }, NavigationMode.AddStack)
        }
    })
    fragment.lifecycleScope.launch {
        val cards = runCatching {
            (state.repo.client.api().listPaymentMethods(state.accessToken(), state.currentUser().userId, "CreditCard", "PayOffline", "").body()
                ?: error("Payment methods unavailable")).data
        }.getOrElse {
            if (it is CancellationException) throw it
            column.addView(TextView(context).apply { text = it.localizedMessage ?: it.toString() }, column.childCount - 1)
            return@launch
        } ?: emptyList()
        state.state.value = WalletCardsState(WalletCards(cards))
        for (card in cards) column.addView(TextView(context).apply { text = "${card.payType} ${card.uuid}" }, column.childCount - 1)
    }
    return column
}
