package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.wallet.ui.CardAction
import app.wallet.ui.CreditCardManageItemData
import app.wallet.ui.CreditCardManageViewModel
import app.wallet.ui.DialogHelper
import app.wallet.ui.NavigationMode
import com.torlanix.R
import kotlinx.coroutines.launch
import walletui.ManageNavigateType

/**
 * The wallet's card management page, "My cards" (issue #18 gap, a host): the user's credit cards
 * from [CreditCardManageViewModel], each with "Set as default" (SetDefaultReference) and "Delete"
 * (deleteCardAction, after its confirmation), and the add-card button, which asks the server for the
 * card web page (getCardEntry) and opens it in AddCreditCardFragment; an added card reopens this page.
 */
class ManageFragment : Fragment() {
    internal val viewModel: CreditCardManageViewModel by lazy {
        val state = ViewModelProvider(requireActivity())[EnterUiState::class.java]
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CreditCardManageViewModel(state.repo, state.accessToken(), UserInfo(state.currentUser().userId)) as T
        })[CreditCardManageViewModel::class.java]
    }
    private lateinit var rows: LinearLayout
    /** (w18) The home's summary: the stored-value cards (ManageInfoLoader). */
    internal val manageViewModel: ManageViewModel by lazy {
        val state = ViewModelProvider(requireActivity())[EnterUiState::class.java]
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ManageViewModel(state.repo, state.accessToken(), UserInfo(state.currentUser().userId)) as T
        })[ManageViewModel::class.java]
    }
    private lateinit var storedValues: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        storedValues = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(storedValues)
        // (w18) The home's entries, each through ManageNavigationHandler.
        val navigate = ManageNavigationHandler(this)
        for ((label, type) in listOf(R.string.pay_offline_entry_title to ManageNavigateType.PayOffline,
                R.string.records_entry_title to ManageNavigateType.TradesHistory,
                R.string.w1826_member_cards to ManageNavigateType.MemberCards,
                R.string.settings_entry_title to ManageNavigateType.Settings)) {
            column.addView(TextView(context).apply { setText(label); setOnClickListener { navigate(type) } })
        }
        column.addView(TextView(context).apply { setText(R.string.wallet_manage_title) })
        rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(rows)
        column.addView(TextView(context).apply {
            setText(R.string.w1826_add_card_types)
            setOnClickListener { navigate(ManageNavigateType.AddCreditCard) }
        })
        column.addView(TextView(context).apply {
            id = R.id.d19_add_card
            setText(R.string.d19_add_card)
            setOnClickListener { viewLifecycleOwner.lifecycleScope.launch { getCardEntry(viewModel, null) } }
        })
        return column
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listenForCardAdded {
            DialogHelper.navigate(requireActivity(), ManageFragment(), navigationMode = NavigationMode.Replace)
        }
        viewModel.cards.observe(viewLifecycleOwner) { cards -> showRows(cards.orEmpty()) }
        viewModel.redirectUrl.observe(viewLifecycleOwner) { url ->
            if (url != null) {
                viewModel.redirectUrl.value = null
                DialogHelper.navigate(requireActivity(), AddCreditCardFragment(),
                    Bundle().apply { putString("param3", url) }, NavigationMode.AddStack)
            }
        }
        viewModel.action.observe(viewLifecycleOwner) { action ->
            when (action) {
                CardAction.Delete -> Toast.makeText(requireContext(), R.string.e21_card_deleted, Toast.LENGTH_SHORT).show()
                CardAction.SetDefault -> Toast.makeText(requireContext(), R.string.e21_card_set_default, Toast.LENGTH_SHORT).show()
                null -> Unit
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) Toast.makeText(requireContext(), R.string.e21_card_error, Toast.LENGTH_SHORT).show()
        }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.refresh() }
        manageViewModel.summary.observe(viewLifecycleOwner) { summary ->
            storedValues.removeAllViews()
            for (card in summary?.list.orEmpty()) storedValues.addView(TextView(requireContext()).apply {
                tag = card.uuid
                text = card.cardNumber + " " + card.moneyText
            })
        }
        viewLifecycleOwner.lifecycleScope.launch { ManageInfoLoader(manageViewModel).load() }
    }

    /** A row per card: bank and number (marked when default), set-as-default for the others, delete. */
    private fun showRows(cards: List<CreditCardManageItemData>) {
        val context = requireContext()
        rows.removeAllViews()
        for (card in cards) {
            val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; tag = card.uuid }
            row.addView(TextView(context).apply {
                text = card.bank + " " + card.cardNumber.joinToString(" ") +
                    if (card.isDefault) " · " + getString(R.string.default_credit_card) else ""
            })
            if (!card.isDefault) row.addView(TextView(context).apply {
                setText(R.string.e21_set_default)
                setOnClickListener { SetDefaultReference(viewModel)(card) }
            })
            row.addView(TextView(context).apply {
                setText(R.string.delete_credit_card)
                setOnClickListener { deleteCardAction()(card) }
            })
            rows.addView(row)
        }
    }
}
