package com.garravio.sdk.wallet

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.wallet.ui.CreditCardTransaction
import app.wallet.ui.PayOfflineTheme
import app.wallet.ui.PendingPaymentData
import app.wallet.ui.StoredValueTransaction
import app.wallet.ui.TransactionPaymentMethodState
import com.garravio.sdk.wallet.data.paytype.PayType
import com.torlanix.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Pays an order from a pay link (the host joining `ConfirmToPayViewModel` and
 * `ConfirmToPayScreen`): the link's code gives the pending payment (its amount and expiry), the
 * user's credit and stored-value cards fill the view model's method list, a tapped method is chosen
 * through `SelectMethodReference` (a credit card loads its instalments, the first preselected;
 * `SelectInstalmentFunction` picks another), the view model's `canProceedLiveData` enables the pay
 * button, and it sends the payment (with the chosen number of instalments) to the wallet's server.
 * The cards load through `TransactionMethodsLoader`, the payment goes through `PayCoroutine`.
 * Card payments answer unpaid (the payment SDK is not rebuilt).
 */
class ConfirmToPayFragment : Fragment() {
    lateinit var viewModel: ConfirmToPayViewModel
    private lateinit var status: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val state = ViewModelProvider(requireActivity())[EnterUiState::class.java]
        viewModel = ViewModelProvider(this, app.wallet.ui.ViewModelFactory(state.repo, state.accessToken(), UserInfo(state.currentUser().userId)))[ConfirmToPayViewModel::class.java]
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(TextView(context).apply { setText(R.string.wallet_confirm_to_pay_title) })
        val amountText = TextView(context).apply { id = R.id.wallet_amount }
        status = TextView(context).apply { id = R.id.wallet_pay_status }
        column.addView(amountText)
        column.addView(status)
        column.addView(ComposeView(context).apply {
            setContent {
                val expiry by viewModel.pendingDataLiveData.observeAsState()
                val methods by viewModel.paymentMethodsLiveData.observeAsState()
                val enabled by viewModel.canProceedLiveData.observeAsState(false)
                ConfirmToPayScreen(
                    PayOfflineTheme(), expiry, methods, enabled,
                    onSelectMethod = SelectMethodReference(viewModel),
                    onSelectInstalment = SelectInstalmentFunction(viewModel),
                    onAddCreditCard = AddCardFunction(this@ConfirmToPayFragment),
                    onStoredValue = {},
                    onConfirmClick = ::pay,
                )
            }
        })

        val url = requireActivity().intent.getStringExtra("paymentUrl") ?: ""
        val code = Uri.parse(url).getQueryParameter("code") ?: Uri.parse(url).lastPathSegment ?: ""
        viewModel.pendingCode = code
        // The order and, while it is payable, the user's cards for it (InitWithCodeCoroutine).
        viewModel.pendingDataLiveData.observe(viewLifecycleOwner) { order ->
            if (order != null) amountText.text = getString(R.string.wallet_amount, order.amount)
        }
        viewModel.viewModelScope.launch(block = InitWithCodeCoroutine(viewModel, code))
        viewModel.resultState.observe(viewLifecycleOwner) { result ->
            if (result != null) status.setText(if (result is PayState.Success) R.string.wallet_paid else R.string.wallet_not_paid)
        }
        viewModel.errorState.observe(viewLifecycleOwner) { error -> if (error != null) status.text = error.name }
        viewModel.paymentUrlState.observe(viewLifecycleOwner) { url ->
            val id = viewModel.walletTransactionId
            if (url != null && id != null) lifecycleScope.launch { ConfirmToPayTransactionJob(viewModel, id).run() }
        }
        viewModel.grantLiveData.observe(viewLifecycleOwner) { result ->
            if (result != null) status.setText(if (result is PayScreenState.Success) R.string.wallet_paid else R.string.wallet_not_paid)
        }
        return column
    }

    /**
     * Sends the payment with the chosen method (and its instalments) through `PayCoroutine`; the
     * status line says paid or not. A pending answer with a payment page (the payment SDK's, not
     * rebuilt) is read back through `ConfirmToPayTransactionJob`.
     */
    fun pay() {
        lifecycleScope.launch { PayCoroutine(viewModel, viewModel.accessToken) }
    }

    companion object {
        /** The page's view model, as ViewModelLaunchAction asks for it. */
        @JvmStatic
        fun getViewModel(fragment: ConfirmToPayFragment): ConfirmToPayViewModel = fragment.viewModel

        /** A stored-value card pays only when its balance covers the amount; a credit card may try. */
        fun canProceed(method: PaymentMethod, amount: Int) =
            if (method.payType == "StoredValue") method.balance >= amount else method.payType == "CreditCard"

        /** The server's payment method as the confirm page lists it. */
        internal fun transactionOf(method: PaymentMethod, payType: PayType): app.wallet.ui.PaymentMethod = when (payType) {
            PayType.CreditCard -> {
                val data = method.payTypeData as? CreditCardPayTypeData
                CreditCardTransaction(method.uuid, method.isDefault, payType, method.isExpired, data?.network,
                    data?.brand ?: "", "**** " + (data?.cardNumber ?: method.uuid.takeLast(4)), null, null, null)
            }
            PayType.StoredValue -> {
                val data = method.payTypeData as? ErrorInfo
                StoredValueTransaction(method.uuid, method.isDefault, payType, data?.balance ?: method.balance,
                    Currency.fromCode(data?.currency), data?.name ?: method.uuid, null)
            }
        }
    }

    /** The page's view model under FragmentDismissAction's name. */
    val confirmViewModel: ConfirmToPayViewModel get() = viewModel
}
