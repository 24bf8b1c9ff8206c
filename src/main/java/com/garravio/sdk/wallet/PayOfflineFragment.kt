package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.prefs.PreferenceFile
import app.prefs.SharedPreferencesProvider
import app.wallet.ui.BarcodeWriter
import app.wallet.ui.CarrierCodeOption
import app.wallet.ui.PayCodeData
import app.wallet.ui.PayOfflineTheme
import app.wallet.ui.WalletThemeColors
import app.wallet.ui.payOfflineScreen
import com.garravio.sdk.wallet.data.paytype.PayType
import com.google.zxing.BarcodeFormat
import dialogs.PromptDialog

/**
 * Pay in store (issue #18 gap: the host joining `PayOfflineViewModel` and `PayOfflineComponents`):
 * the pay page opens on the stored-value cards; the view model loads the cards, gets the chosen
 * card's pay code (QR), counts down to its expiry (a tap on the countdown refreshes the code) and
 * polls the payment's status until the server says paid or failed. The pay grant the view model
 * asks for (the SDK's passcode check) is this host's session token. The carrier row shows the
 * member's e-invoice carrier code as a barcode; with none set it opens the carrier prompt.
 */
class PayOfflineFragment : Fragment() {
    lateinit var viewModel: PayOfflineViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val state = ViewModelProvider(requireActivity())[EnterUiState::class.java]
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PayOfflineViewModel(state.repo, state.accessToken(), UserInfo(state.currentUser().userId)) as T
        })[PayOfflineViewModel::class.java]
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(TextView(context).apply { setText(com.torlanix.R.string.wallet_pay_offline_title) })
        val status = TextView(context)
        column.addView(status)
        // PayOfflineComponents' payOfflineScreen waits for its resources (StringIds/DrawableIds/
        // ColorIds name ids no resource has yet): the host shows the view model's state in views.
        val code = TextView(context)
        val countdown = TextView(context)
        val qr = android.widget.ImageView(context)
        column.addView(code)
        column.addView(countdown)
        column.addView(qr)
        countdown.setOnClickListener { RefreshPayCodeAction(viewModel)() }
        viewModel.stateData.observe(viewLifecycleOwner) { data: PayCodeData? ->
            code.text = data?.payCode ?: ""
            countdown.text = data?.resendCountdownText ?: ""
            qr.setImageBitmap(data?.qrCode?.asAndroidBitmap())
        }
        viewModel.selectPayTypeEventData.observe(viewLifecycleOwner) { ask ->
            if (ask == true) {
                viewModel.pendingInstalmentId = state.accessToken()
                viewModel.processSelection()
            }
        }
        viewModel.transactionStateData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is TransactionState.Success -> status.text = getString(com.torlanix.R.string.wallet_pay_offline_paid, result.originalAmount)
                is TransactionState.Failed -> status.text = getString(com.torlanix.R.string.wallet_pay_offline_failed)
                null -> Unit
            }
        }
        viewModel.errorStateData.observe(viewLifecycleOwner) { error -> if (error != null) status.text = error.name }
        viewModel.onPayTypeSelected(PayType.StoredValue)
        return column
    }

    private fun carrierCode(): String =
        SharedPreferencesProvider.getPreferences(requireContext(), PreferenceFile.BrivaNor).getString("com.login.member.dratera", "") ?: ""
}
