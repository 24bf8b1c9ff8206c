package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.prefs.PreferenceFile
import app.prefs.SharedPreferencesProvider
import app.wallet.ui.BarcodeType
import app.wallet.ui.BarcodeWriter
import app.wallet.ui.CarrierCodeOption
import app.wallet.ui.PayCodeData
import app.wallet.ui.PayOfflineErrorHandler
import app.wallet.ui.PayOfflineTheme
import app.wallet.ui.WalletThemeColors
import app.wallet.ui.WalletColorApplier
import app.wallet.ui.payOfflineScreen
import com.garravio.sdk.wallet.data.paytype.PayType
import com.google.zxing.BarcodeFormat
import app.wallet.ui.decrypt
import com.torlanix.brivanor.barcode.dratera.UpdateDrateRaDialog

/**
 * Pay in store (the host joining `PayOfflineViewModel` and `PayOfflineComponents`):
 * the pay page opens on the stored-value cards; the view model loads the cards, gets the chosen
 * card's pay code (QR), counts down to its expiry (a tap on the countdown refreshes the code) and
 * polls the payment's status until the server says paid or failed. The pay grant the view model
 * asks for (the SDK's passcode check) is this host's session token. The page is drawn by
 * `payOfflineScreen`; its carrier row shows the member's e-invoice carrier code as a barcode and
 * opens the shop's carrier dialog to add or change it.
 */
class PayOfflineFragment : Fragment() {
    lateinit var viewModel: PayOfflineViewModel
    /** The view model under the name the pay-page lambdas read. */
    val payOfflineViewModel: PayOfflineViewModel get() = viewModel
    /** The member's e-invoice carrier code the carrier row shows. */
    val carrier = mutableStateOf("")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The settings' biometric switch opens this page with the destination "BioMetrics"
        // (ShoppingCartClickListener): that step is the passcode page's, which takes this page's place.
        if (arguments?.getString("passcode.destination") == "BioMetrics") {
            app.wallet.ui.DialogHelper.showFragment(requireActivity(), PasscodeFragment(), arguments, app.wallet.ui.NavigationMode.PopStackAndAdd,
                PayOfflineFragment::class.java.name, 0)
            return android.widget.FrameLayout(context)
        }
        val state = ViewModelProvider(requireActivity())[EnterUiState::class.java]
        viewModel = ViewModelProvider(this, app.wallet.ui.ViewModelFactory(state.repo, state.accessToken(), UserInfo(state.currentUser().userId)))[PayOfflineViewModel::class.java]
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // The tool bar and spinner the wallet's theme colours (WalletColorApplier).
        val toolbar = com.garravio.sdk.wallet.view.SimpleToolBar(context).apply { id = com.torlanix.R.id.pay_toolbar }
        val progress = android.widget.ProgressBar(context).apply { visibility = View.GONE }
        column.addView(toolbar)
        column.addView(progress)
        column.addView(TextView(context).apply { setText(com.torlanix.R.string.wallet_pay_offline_title) })
        val status = TextView(context)
        column.addView(status)
        // The pay page is PayOfflineComponents' payOfflineScreen: the carrier row (a tap opens the
        // shop's carrier dialog; a saved code shows as a CODE_39 barcode), the pay code with its
        // countdown (a tap refreshes it) and the stored-value / credit-card switch.
        carrier.value = carrierCode()
        column.addView(ComposeView(context).apply {
            setContent {
                val data by viewModel.stateData.observeAsState()
                val theme = viewModel.themeData.observeAsState().value ?: PayOfflineTheme()
                payOfflineScreen(
                    themeColor = WalletThemeColors(theme.primary, theme.minor, theme.highlight),
                    payData = data,
                    carrierCode = carrier.value,
                    carrierBitmap = carrierBarcode(carrier.value),
                    onPayCodeClick = RefreshPayCodeAction(viewModel),
                    onCarrierCodeSelected = { option -> if (option == CarrierCodeOption.CarrierCode) editCarrier() else WalletRedirectHandler(this@PayOfflineFragment)(option) },
                    onPayTypeSelected = PayTypeSelector(viewModel),
                )
            }
        })
        viewModel.selectPayTypeEventData.observe(viewLifecycleOwner) { ask ->
            if (ask == true) {
                viewModel.pendingInstalmentId = state.accessToken()
                app.wallet.ui.PayTypeSelectAction(this)()
            }
        }
        viewModel.transactionStateData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is TransactionState.Success -> status.text = getString(com.torlanix.R.string.wallet_pay_offline_paid, result.originalAmount)
                is TransactionState.Failed -> status.text = getString(com.torlanix.R.string.wallet_pay_offline_failed)
                null -> Unit
            }
        }
        this.status = status
        viewModel.errorStateData.observe(viewLifecycleOwner) { error ->
            if (error != null) status.text = error.name
            PayOfflineErrorHandler(this)(PaymentErrorType.entries.firstOrNull { it.name == error?.name })
            // No credit card to pay with: the add-card event (SetFlagTrueLambda, OnCardLoadedLambda).
            if (error == ProductDetailFragment.EmptyCreditCard) app.wallet.ui.SetFlagTrueLambda(this)()
        }
        viewModel.addCreditCardEventData.observe(viewLifecycleOwner, app.wallet.ui.OnCardLoadedLambda(this)::invoke)
        // The instalment banner's card opens its instalments (AddStackNavigator).
        viewModel.selectedInstalment.observe(viewLifecycleOwner, app.wallet.ui.AddStackNavigator(this)::invoke)
        viewModel.onPayTypeSelected(PayType.StoredValue)
        val colorApplier = WalletColorApplier(this, column, toolbar, progress)
        state.theme.observe(viewLifecycleOwner) { colorApplier(it) }
        return column
    }

    /** The shop's carrier dialog (UpdateDrateRaDialog); a saved code shows at once. */
    private var status: TextView? = null

    /** Shows a payment's verification error on the page. */
    fun showError(message: String) {
        status?.text = message
    }

    fun editCarrier() {
        UpdateDrateRaDialog().apply {
            callback = object : UpdateDrateRaDialog.Callback {
                override fun onCodeSaved(code: String) { carrier.value = code }
            }
        }.show(childFragmentManager, "UpdateDrateRaDialog")
    }

    fun carrierBarcode(code: String) =
        if (code.isEmpty()) null else BarcodeWriter.generateQrBitmap(code, BarcodeType.CODE_39, 640, 160)?.asImageBitmap()

    private fun carrierCode(): String =
        SharedPreferencesProvider.getPreferences(requireContext(), PreferenceFile.BrivaNor).getString("com.login.member.dratera", "") ?: ""

    /** The page's view model under SetFlagTrueLambda's name. */
    fun viewModelOf(): PayOfflineViewModel = viewModel

    /** The wallet's and the page's view models as OnCardLoadedLambda reads them. */
    internal val enterViewModel: Lazy<EnterUiState> = lazy { ViewModelProvider(requireActivity())[EnterUiState::class.java] }
    val payViewModel: Lazy<PayOfflineViewModel> = lazy { viewModel }
    /** AddStackNavigator's name of [payViewModel]. */
    val viewModelLazy: Lazy<ViewModel> get() = payViewModel

    companion object {
        /** The page's view model, as SubmitCodeLambda asks for it. */
        @JvmStatic
        fun viewModelOf(fragment: PayOfflineFragment): PayOfflineViewModel = fragment.viewModel
    }

    /**
     * Biometric unlock on the pay page (DecryptWithBiometricsRef): the prompt
     * decrypts the passcode it saved, then the pay code is read again.
     */
    fun decryptWithBiometrics() {
        app.wallet.ui.BiometricAuthenticator(requireActivity(), walletSharedViewModel.getUser().userId).decrypt(this) { passcode ->
            if (passcode != null) RefreshPayCodeAction(viewModel)()
        }
    }

    /** The wallet activity's state, where the tool bar's style goes (WalletColorApplier). */
    internal val walletSharedViewModel: EnterUiState get() = ViewModelProvider(requireActivity())[EnterUiState::class.java]
}
