package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.wallet.ui.BottomSheetOpenHandler
import app.wallet.ui.CreditCardDataItem
import app.wallet.ui.DialogHelper
import app.wallet.ui.NavigationMode
import app.wallet.ui.OpenStoredValueLambda
import app.wallet.ui.PayOfflineTheme
import app.wallet.ui.PaymentInterruptResultListener
import app.wallet.ui.SelectCreditCardAction
import app.wallet.ui.StoredValueCardDataItem
import app.wallet.ui.StoredValueCard
import app.wallet.ui.StoredValueCardsData
import app.wallet.ui.StoredValueUiState
import app.wallet.ui.TransactionIdType
import app.wallet.ui.WalletNavTarget
import app.wallet.ui.finishWithResult
import app.wallet.ui.toggleProgressLambda
import com.garravio.sdk.wallet.data.paytype.PayType
import com.torlanix.R
import kotlinx.coroutines.launch

/**
 * The wallet's page (issue #18 gap, w18, a host): `WalletItemRow`'s manage screen (the stored-value
 * cards with their top-up entry, the credit cards, the tools grid) on [StoredValueViewModel]'s cards.
 * It joins `OpenStoredValueLambda` (a card's top-up), `toggleProgressLambda` (the loading spinner),
 * `BottomSheetOpenHandler` (a failed passcode opens the passcode page), `SelectCreditCardAction` (the
 * cards are read again when the page comes back) and `PaymentInterruptResultListener` (a pay result,
 * `pay.result`, resumes the held wallet transaction or drops it).
 */
class WalletFragment : Fragment() {
    companion object {
        /** The page's own view model, as WalletThemeApplier asks for it (issue #18 gap, f20). */
        @JvmStatic
        fun getViewModel(fragment: WalletFragment): WalletPageViewModel = fragment.viewModel

        /** The names the first commit's handlers reach this page's models by (d19 round 28). */
        internal fun getStoredValueViewModel(fragment: WalletFragment) = fragment.storedValueViewModel.value
        internal fun viewModelOf(fragment: WalletFragment) = fragment.storedValueViewModel.value
    }

    internal val storedValueViewModel: Lazy<StoredValueViewModel> = lazy {
        val state = ViewModelProvider(requireActivity())[EnterUiState::class.java]
        ViewModelProvider(this, app.wallet.ui.ViewModelFactory(state.repo, state.accessToken(), UserInfo(state.currentUser().userId)))[StoredValueViewModel::class.java]
    }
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

    /** The cards on screen: the stored-value model's state. */
    val screenState: MutableState<StoredValueUiState?> = mutableStateOf(null)
    private lateinit var progress: ProgressBar
    private lateinit var status: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // (f20) The tool bar the wallet's theme colours (WalletThemeApplier).
        val toolbar = com.garravio.sdk.wallet.view.SimpleToolBar(context).apply { id = R.id.f2028_wallet_toolbar }
        column.addView(toolbar)
        column.addView(TextView(context).apply { setText(R.string.w18_wallet_title) })
        progress = ProgressBar(context).apply { visibility = View.GONE }
        val themeApplier = app.wallet.ui.WalletThemeApplier(this, toolbar, progress)
        ViewModelProvider(requireActivity())[EnterUiState::class.java].theme.observe(viewLifecycleOwner) { themeApplier(it) }
        status = TextView(context)
        column.addView(progress)
        column.addView(status)
        column.addView(ComposeView(context).apply {
            setContent {
                val state = screenState.value
                WalletItemRow.manageScreen(
                    PayOfflineTheme(0),
                    state?.let { StoredValueCardsData(it.cards.orEmpty().map(::cardItem), it.currentCardIndex ?: 0) },
                    ::selectCard,
                    state?.onlineState?.cards.orEmpty().map {
                        CreditCardDataItem(it.network.name, null, it.maskedNumber, it.network.name, it.isDefault)
                    },
                    ::navigate,
                    OpenStoredValueLambda(this@WalletFragment),
                )
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return column
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back from a page this one opened: its cards may have changed.
        val back = storedValueViewModel.isInitialized()
        val storedValue = storedValueViewModel.value
        val toggle = toggleProgressLambda()
        storedValue.uiState.observe(viewLifecycleOwner) { screenState.value = it }
        storedValue.loading.observe(viewLifecycleOwner) { toggle(it) }
        viewModel.progressValue.observe(viewLifecycleOwner) { progress.visibility = if (it > 0) View.VISIBLE else View.GONE }
        val passcode = BottomSheetOpenHandler(this)
        viewModel.passcodeFailed.observe(viewLifecycleOwner) { failed ->
            viewModel.passcodeFailed.value = null
            passcode(failed)
        }
        viewModel.transaction.observe(viewLifecycleOwner) { transaction ->
            if (transaction != null) status.text = getString(R.string.w18_wallet_transaction, transaction.tradeId, transaction.status)
        }
        viewModel.errorState.observe(viewLifecycleOwner) { error ->
            if (error != null) status.setText(R.string.w18_wallet_transaction_error)
        }
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "pay.result", viewLifecycleOwner, PaymentInterruptResultListener(this))
        if (back) SelectCreditCardAction(this)()
        // The first commit's handlers of this page (d19 round 28): the card switch sheet, a card to
        // add, the top-up limits of the wallet's settings.
        val selector = app.wallet.ui.PaymentTypeSelector(this)
        storedValue.cardSwitch.observe(viewLifecycleOwner) { selector(it); storedValue.cardSwitch.value = null }
        val addCard = app.wallet.ui.CreditCardDialogAction(this)
        storedValue.addCardResult.observe(viewLifecycleOwner) { addCard(it); storedValue.addCardResult.value = null }
        val settings = app.wallet.ui.SettingsObserver(this)
        enterViewModel.settings.observe(viewLifecycleOwner) { settings(it?.storedValues?.let(::WalletUiState)) }
    }

    /** The wallet activity's state (d19 round 28: CreditCardDialogAction's name). */
    internal val enterViewModel: EnterUiState get() = ViewModelProvider(requireActivity())[EnterUiState::class.java]


    private fun cardItem(card: StoredValueCard) =
        StoredValueCardDataItem(card.id, card.name, "", formatCurrency(card.balance, card.currency))

    private fun selectCard(index: Int) {
        val uiState = storedValueViewModel.value.uiState
        uiState.value = uiState.value?.copy(currentCardIndex = index)
    }

    /** A tool or a section's entry: pay in store, settings, the cards page; history and member cards go back to the shop. */
    fun navigate(target: WalletNavTarget) {
        val activity = requireActivity()
        when (target) {
            WalletNavTarget.PayOffline -> DialogHelper.navigate(activity, PayOfflineFragment(),
                bundleOf("passcode.destination" to "PayOffline"), NavigationMode.AddStack)
            WalletNavTarget.Settings -> DialogHelper.navigate(activity, SettingsFragment(), navigationMode = NavigationMode.AddStack)
            WalletNavTarget.CreditCardManage, WalletNavTarget.AddCreditCard ->
                DialogHelper.navigate(activity, ManageFragment(), navigationMode = NavigationMode.AddStack)
            WalletNavTarget.TradesHistory, WalletNavTarget.MemberCards ->
                activity.finishWithResult(url = "wallet-sdk-result://" + target.name)
        }
    }
}

/**
 * The wallet page's own state (issue #18 gap, w18): the spinner (1 shown, -1 hidden), the wallet
 * transaction held while a pay page asks for the passcode, and what reading it gave.
 */
class WalletPageViewModel internal constructor(private val state: EnterUiState, private val reload: () -> Unit) : ViewModel() {
    val progressValue = MutableLiveData(-1f)
    var transactionId: String? = null
    val transaction = MutableLiveData<TransactionResponse?>()
    val errorState = MutableLiveData<PaymentErrorType?>()
    val passcodeFailed = MutableLiveData<Boolean?>()
    /** The wallet's colours (WalletThemeApplier, f20). */
    val color = MutableLiveData<WalletColor>()
    /** The wallet activity's view model, as WalletThemeApplier reads it (f20). */
    internal val value: EnterUiState get() = state

    fun setColor(walletColor: WalletColor) {
        color.value = walletColor
    }

    /** Reads the user's payment methods again (the stored-value model reads both kinds). */
    fun loadPaymentMethods(type: PayType) = reload()

    fun onStoredValueRefresh() = reload()

    /** Reads the transaction [id] (of [type]); an unread one is a verify error. */
    fun startTransaction(id: String, type: TransactionIdType) {
        viewModelScope.launch {
            val response = runCatching {
                state.repo.client.api().listTransactions(state.accessToken(), state.currentUser().userId, type.name, id)
            }.getOrNull()
            if (response?.isSuccessful == true && response.body() != null) transaction.value = response.body()
            else errorState.value = PaymentErrorType.TransactionVerifyError
        }
    }
}
