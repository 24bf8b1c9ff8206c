package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import app.wallet.ui.AddCardEntry
import app.wallet.ui.CreditCardManageScreen
import app.wallet.ui.PayOfflineTheme
import app.wallet.ui.WalletThemeColors
import com.garravio.sdk.wallet.data.paytype.PayType
import walletcore.WalletAction
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.wallet.ui.BottomSheetOpenHandler
import app.wallet.ui.CardAction
import app.wallet.ui.OpenStoredValueLambda
import app.wallet.ui.PaymentInterruptResultListener
import app.wallet.ui.SelectCreditCardAction
import app.wallet.ui.toggleProgressLambda
import app.wallet.ui.CreditCardManageItemData
import app.wallet.ui.CreditCardManageViewModel
import app.wallet.ui.DialogHelper
import app.wallet.ui.NavigationMode
import com.torlanix.R
import kotlinx.coroutines.launch
import walletui.ManageNavigateType

/**
 * The wallet's card management page, "My cards" (a host): the user's credit cards
 * from [CreditCardManageViewModel], each with "Set as default" (SetDefaultReference) and "Delete"
 * (deleteCardAction, after its confirmation), and the add-card button, which asks the server for the
 * card web page (getCardEntry) and opens it in AddCreditCardFragment; an added card reopens this page.
 * It is the wallet's Home, which the handlers take as `WalletFragment` (a typealias):
 * it holds their stored-value model and page model ([WalletPageViewModel], also the card list's model).
 */
class ManageFragment : Fragment() {
    companion object {
        /** The page's own view model, as WalletThemeApplier asks for it. */
        @JvmStatic
        fun getViewModel(fragment: WalletFragment): WalletPageViewModel = fragment.viewModel

        /** The names the handlers reach this page's models by. */
        internal fun getStoredValueViewModel(fragment: WalletFragment) = fragment.storedValueViewModel.value
        internal fun viewModelOf(fragment: WalletFragment) = fragment.storedValueViewModel.value
    }

    /** (from WalletFragment) The Home's stored-value cards, as the handlers read them. */
    internal val storedValueViewModel: Lazy<StoredValueViewModel> = lazy {
        val state = ViewModelProvider(requireActivity())[EnterUiState::class.java]
        ViewModelProvider(this, app.wallet.ui.ViewModelFactory(state.repo, state.accessToken(), UserInfo(state.currentUser().userId)))[StoredValueViewModel::class.java]
    }
    /** The page model (WalletFragment's), which is this page's card list model too. */
    val viewModel: WalletPageViewModel by lazy {
        val state = ViewModelProvider(requireActivity())[EnterUiState::class.java]
        val storedValue = storedValueViewModel.value
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                WalletPageViewModel(state, storedValue::reset) as T
        })[WalletPageViewModel::class.java]
    }
    val walletViewModel: WalletPageViewModel get() = viewModel

    /** The wallet activity's state (CreditCardDialogAction's name). */
    internal val enterViewModel: EnterUiState get() = ViewModelProvider(requireActivity())[EnterUiState::class.java]
    private lateinit var progress: ProgressBar
    private lateinit var status: TextView
    /** The cards the Compose list (CreditCardManageScreen) draws. */
    private val cardRows = mutableStateOf<List<CreditCardManageItemData>?>(null)
    /** The home's summary: the stored-value cards (ManageInfoLoader). */
    internal val manageViewModel: ManageViewModel by lazy {
        val state = ViewModelProvider(requireActivity())[EnterUiState::class.java]
        ViewModelProvider(this, app.wallet.ui.ViewModelFactory(state.repo, state.accessToken(), UserInfo(state.currentUser().userId)))[ManageViewModel::class.java]
    }
    private lateinit var storedValues: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // The tool bar and spinner the wallet's theme colours (WalletThemeApplier).
        val toolbar = com.garravio.sdk.wallet.view.SimpleToolBar(context).apply { id = R.id.wallet_toolbar }
        toolbar.setTitle(getString(R.string.my_wallet_title))
        toolbar.setBackButton(R.drawable.icon_common_back, context.getColor(R.color.black_900), app.wallet.ui.NavigateBackAction(this))
        column.addView(toolbar)
        progress = ProgressBar(context).apply { visibility = View.GONE }
        val themeApplier = app.wallet.ui.WalletThemeApplier(this, toolbar, progress)
        enterViewModel.theme.observe(viewLifecycleOwner) { themeApplier(it) }
        status = TextView(context)
        column.addView(progress)
        column.addView(status)
        storedValues = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(storedValues)
        // The home's entries, each through ManageNavigationHandler.
        val navigate = ManageNavigationHandler(this)
        for ((label, type) in listOf(R.string.pay_offline_entry_title to ManageNavigateType.PayOffline,
                R.string.records_entry_title to ManageNavigateType.TradesHistory,
                R.string.wallet_member_cards to ManageNavigateType.MemberCards,
                R.string.settings_entry_title to ManageNavigateType.Settings)) {
            column.addView(TextView(context).apply { setText(label); setOnClickListener { navigate(type) } })
        }
        column.addView(TextView(context).apply { setText(R.string.wallet_manage_title) })
        column.addView(TextView(context).apply {
            setText(R.string.wallet_add_card_types)
            setOnClickListener { navigate(ManageNavigateType.AddCreditCard) }
        })
        // The card list: set as default, delete (the corner icon), the
        // instalment entry, and below the list the add-card entry, which asks the server for the card web page.
        val theme = PayOfflineTheme()
        val addEntries = listOf(AddCardEntry(getString(R.string.wallet_add_card), PayType.CreditCard.name))
        column.addView(ComposeView(context).apply {
            setContent {
                CreditCardManageScreen(cardRows.value, addEntries, WalletThemeColors(theme.primary, theme.minor, theme.highlight),
                    addCard = { viewLifecycleOwner.lifecycleScope.launch { getCardEntry(viewModel, null) } },
                    setDefaultCard = SetDefaultReference(viewModel),
                    deleteCard = deleteCardAction(),
                    onInstallmentEntryClick = OpenInstalmentReference(this@ManageFragment))
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return column
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back from a page this one opened: its cards may have changed.
        val back = storedValueViewModel.isInitialized()
        listenForCardAdded {
            DialogHelper.navigate(requireActivity(), ManageFragment(), navigationMode = NavigationMode.Replace)
        }
        viewModel.cards.observe(viewLifecycleOwner) { cards -> cardRows.value = cards }
        viewModel.redirectUrl.observe(viewLifecycleOwner) { url ->
            if (url != null) {
                viewModel.redirectUrl.value = null
                val instalment = instalmentCard
                instalmentCard = null
                DialogHelper.navigate(requireActivity(), AddCreditCardFragment(),
                    Bundle().apply {
                        putString("param3", url)
                        // A card's instalment entry opens the card page on that card.
                        if (instalment != null) { putString("param1", instalment); putString("param2", CardFlowType.Instalment.name) }
                    }, NavigationMode.AddStack)
            }
        }
        viewModel.action.observe(viewLifecycleOwner) { action ->
            when (action) {
                CardAction.Delete -> Toast.makeText(requireContext(), R.string.credit_card_deleted, Toast.LENGTH_SHORT).show()
                CardAction.SetDefault -> Toast.makeText(requireContext(), R.string.credit_card_set_default, Toast.LENGTH_SHORT).show()
                null -> Unit
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            // The error's button reads the cards again (PaymentItem).
            if (error != null) DialogHelper.showErrorDialog(requireActivity(), null, getString(R.string.credit_card_error), null, PaymentItem(this))
        }
        viewModel.refresh()
        manageViewModel.summary.observe(viewLifecycleOwner) { summary ->
            storedValues.removeAllViews()
            for (card in summary?.list.orEmpty()) storedValues.addView(TextView(requireContext()).apply {
                tag = card.uuid
                text = card.cardNumber + " " + card.moneyText
                // The card's top-up, as WalletItemRow's card info button opens it.
                setOnClickListener { OpenStoredValueLambda(this@ManageFragment)(card.uuid) }
            })
        }
        viewLifecycleOwner.lifecycleScope.launch { ManageInfoLoader(manageViewModel).load() }
        observeWalletPage(back)
    }

    /**
     * (WalletFragment's observers) The handlers of this page: the spinner, a failed
     * passcode, the held transaction after a pay result, the card switch sheet, a card to add, the
     * top-up limits of the wallet's settings; back on this page the cards are read again.
     */
    private fun observeWalletPage(back: Boolean) {
        val storedValue = storedValueViewModel.value
        val toggle = toggleProgressLambda()
        storedValue.loading.observe(viewLifecycleOwner) { toggle(it) }
        viewModel.progressValue.observe(viewLifecycleOwner) { progress.visibility = if (it > 0) View.VISIBLE else View.GONE }
        val passcode = BottomSheetOpenHandler(this)
        viewModel.passcodeFailed.observe(viewLifecycleOwner) { failed ->
            if (failed != null) {
                viewModel.passcodeFailed.value = null
                passcode(failed)
            }
        }
        viewModel.transaction.observe(viewLifecycleOwner) { transaction ->
            if (transaction != null) status.text = getString(R.string.wallet_transaction, transaction.tradeId, transaction.status)
        }
        viewModel.errorState.observe(viewLifecycleOwner) { error ->
            if (error != null) status.setText(R.string.wallet_transaction_error)
        }
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "pay.result", viewLifecycleOwner, PaymentInterruptResultListener(this))
        if (back) SelectCreditCardAction(this)()
        val selector = app.wallet.ui.PaymentTypeSelector(this)
        storedValue.cardSwitch.observe(viewLifecycleOwner) { if (it != null) { selector(it); storedValue.cardSwitch.value = null } }
        val addCard = app.wallet.ui.CreditCardDialogAction(this)
        storedValue.addCardResult.observe(viewLifecycleOwner) { if (it != null) { addCard(it); storedValue.addCardResult.value = null } }
        val settings = app.wallet.ui.SettingsObserver(this)
        enterViewModel.settings.observe(viewLifecycleOwner) { settings(it?.storedValues?.let(::WalletUiState)) }
    }

    /** The card whose instalment entry asked for the card page. */
    private var instalmentCard: String? = null

    /** A card's action from the list (OpenInstalmentReference's form). */
    fun handleCardAction(item: CreditCardManageItemData, action: WalletAction) {
        when (action) {
            WalletAction.OpenInstalment -> {
                instalmentCard = item.uuid
                viewLifecycleOwner.lifecycleScope.launch { getCardEntry(viewModel, item.uuid) }
            }
        }
    }
}
