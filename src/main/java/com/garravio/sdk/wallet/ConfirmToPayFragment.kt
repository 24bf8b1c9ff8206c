package com.garravio.sdk.wallet

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.torlanix.R
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Pays an order from a pay link (issue #18 gap, a host; the pending `ConfirmToPayScreen`/
 * `ConfirmToPayViewModel` are not joined): the link's code gives the pending payment (its amount),
 * the user's credit and stored-value cards are listed, a tapped card is chosen, and "Pay" sends the
 * payment to the wallet's server. A stored-value card can pay only when its balance covers the
 * amount (the rule of `ConfirmToPayViewModel.canProceedLiveData`); card payments answer unpaid.
 */
class ConfirmToPayFragment : Fragment() {
    private var chosen: PaymentMethod? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(TextView(context).apply { setText(R.string.wallet_confirm_to_pay_title) })
        val amountText = TextView(context).apply { id = R.id.m16c_amount }
        val pay = TextView(context).apply { id = R.id.m16c_pay; setText(R.string.m16c_pay); isEnabled = false }
        val status = TextView(context).apply { id = R.id.m16c_pay_status }
        column.addView(amountText)
        val methods = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(methods)
        column.addView(pay)
        column.addView(status)

        val state = ViewModelProvider(requireActivity())[EnterUiState::class.java]
        val api = state.repo.client.api()
        val token = state.accessToken()
        val userId = state.currentUser().userId
        val url = requireActivity().intent.getStringExtra("paymentUrl") ?: ""
        val code = Uri.parse(url).getQueryParameter("code") ?: Uri.parse(url).lastPathSegment ?: ""
        var pending: PendingPayment? = null

        suspend fun load() {
            pending = runCatching { api.getPendingPayments(code).body() }.getOrNull()
            val order = pending ?: return
            amountText.text = getString(R.string.m16c_amount, order.amount)
            methods.removeAllViews()
            for (payType in listOf("CreditCard", "StoredValue")) {
                val list = runCatching {
                    api.listPaymentMethods(token, userId, payType, "ConfirmToPay", order.amount.toString()).body()?.data
                }.getOrNull() ?: emptyList()
                for (method in list) methods.addView(TextView(context).apply {
                    text = if (method.payType == "StoredValue") "${method.payType} ${method.uuid} ${method.balance}"
                    else "${method.payType} ${method.uuid}"
                    setOnClickListener {
                        chosen = method
                        pay.isEnabled = canProceed(method, order.amount)
                    }
                })
            }
        }
        lifecycleScope.launch { load() }
        pay.setOnClickListener {
            val order = pending ?: return@setOnClickListener
            val method = chosen ?: return@setOnClickListener
            pay.isEnabled = false
            lifecycleScope.launch {
                val result = runCatching {
                    api.createPayment(UUID.randomUUID().toString(), token, userId,
                        PayRequestData(PaymentGrant("AccessToken", token), order.tradeId, method.uuid, order.amount, order.currency, null)).body()
                }.getOrNull()
                status.setText(if (result?.status == "Success") R.string.m16c_paid else R.string.m16c_not_paid)
                if (result?.status != "Success") pay.isEnabled = true
            }
        }
        return column
    }

    companion object {
        /** A stored-value card pays only when its balance covers the amount; a credit card may try. */
        fun canProceed(method: PaymentMethod, amount: Int) =
            if (method.payType == "StoredValue") method.balance >= amount else method.payType == "CreditCard"
    }
}
