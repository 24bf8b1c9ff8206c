package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.wallet.ui.CreditCardManageViewModel
import app.wallet.ui.DialogHelper
import app.wallet.ui.NavigationMode
import kotlinx.coroutines.launch

/**
 * A credit card's instalments from the pay page's instalment banner (the page
 * AddStackNavigator opens with the card's id as "param1"): like the card list's instalment entry
 * (ManageFragment), the server's card web page for that card (getCardEntry), shown in
 * [AddCreditCardFragment] on the instalment flow in this page's place.
 */
internal class AddStackFragment : Fragment() {
    private val cards: CreditCardManageViewModel by lazy {
        val state = ViewModelProvider(requireActivity())[EnterUiState::class.java]
        ViewModelProvider(this, app.wallet.ui.ViewModelFactory(state.repo, state.accessToken(), UserInfo(state.currentUser().userId)))[CreditCardManageViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val card = arguments?.getString("param1")
        cards.redirectUrl.observe(viewLifecycleOwner) { url ->
            if (url != null) {
                cards.redirectUrl.value = null
                DialogHelper.showFragment(requireActivity(), AddCreditCardFragment(), Bundle().apply {
                    putString("param3", url)
                    putString("param1", card)
                    putString("param2", CardFlowType.Instalment.name)
                }, NavigationMode.PopStackAndAdd, AddStackFragment::class.java.name, 0)
            }
        }
        if (savedInstanceState == null) viewLifecycleOwner.lifecycleScope.launch { getCardEntry(cards, card) }
    }
}
