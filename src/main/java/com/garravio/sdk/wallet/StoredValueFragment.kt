package com.garravio.sdk.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.torlanix.R
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Top up stored value (issue #18 gap, a host; the pending compose screens `StoredValueScreenKt`/
 * `OnlineStoredValueScreenKt` are not joined): the stored-value card's balance, the amount (a
 * deposit option or the keypad), and "Top up", which deposits from the user's first credit card
 * (`users/{uuid}/stored-values`) and reads the new balance. The amount must lie within the limits.
 */
class StoredValueFragment : Fragment() {
    private var amount = 0
    private var storedValue: PaymentMethod? = null
    private var creditCard: PaymentMethod? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(TextView(context).apply { setText(R.string.d19_stored_value_title) })
        val balance = TextView(context).apply { id = R.id.m16c_balance }
        val amountText = TextView(context).apply { id = R.id.m16c_amount }
        val topUp = TextView(context).apply { id = R.id.m16c_top_up; setText(R.string.m16c_top_up) }
        column.addView(balance)
        column.addView(amountText)
        val showAmount = {
            amountText.text = getString(R.string.m16c_amount, amount)
            topUp.isEnabled = isSubmittable(amount) && creditCard != null && storedValue != null
        }
        val keys = LinearLayout(context)
        for (option in DEPOSIT_OPTIONS) keys.addView(TextView(context).apply {
            text = option.toString()
            setOnClickListener { amount = option; showAmount() }
        })
        column.addView(keys)
        val pad = LinearLayout(context)
        for (digit in 0..9) pad.addView(TextView(context).apply {
            text = digit.toString()
            setOnClickListener { if (amount < UPPER_LIMIT) amount = amount * 10 + digit; showAmount() }
        })
        pad.addView(TextView(context).apply {
            setText(R.string.m16c_back_digit)
            setOnClickListener { amount /= 10; showAmount() }
        })
        column.addView(pad)
        column.addView(topUp)
        showAmount()

        val state = ViewModelProvider(requireActivity())[EnterUiState::class.java]
        val api = state.repo.client.api()
        val token = state.accessToken()
        val userId = state.currentUser().userId
        suspend fun readBalance() {
            storedValue = runCatching {
                api.listPaymentMethods(token, userId, "StoredValue", "StoredValue", "").body()?.data?.firstOrNull()
            }.getOrNull()
            storedValue?.let { balance.text = getString(R.string.m16c_balance, it.balance) }
        }
        lifecycleScope.launch {
            creditCard = runCatching {
                api.listPaymentMethods(token, userId, "CreditCard", "StoredValue", "").body()?.data?.firstOrNull()
            }.getOrNull()
            readBalance()
            showAmount()
        }
        topUp.setOnClickListener {
            val target = storedValue ?: return@setOnClickListener
            val from = creditCard ?: return@setOnClickListener
            lifecycleScope.launch {
                val response = runCatching {
                    api.createStoredValue(token, UUID.randomUUID().toString(), userId,
                        StoredValueRequest(target.uuid, from.uuid, amount, "TWD", PaymentGrant("AccessToken", token)))
                }.getOrNull()
                if (response?.isSuccessful == true && response.body()?.status == "Success") {
                    requireActivity().supportFragmentManager.setFragmentResult("stored.value.request",
                        Bundle().apply { putBoolean("stored.value.is.success", true) })
                    Toast.makeText(context, R.string.m16c_top_up_done, Toast.LENGTH_SHORT).show()
                    amount = 0
                    readBalance()
                    showAmount()
                } else {
                    Toast.makeText(context, R.string.m16c_top_up_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
        return column
    }

    companion object {
        val DEPOSIT_OPTIONS = listOf(500, 1000)
        const val LOWER_LIMIT = 100
        const val UPPER_LIMIT = 10000

        /** An amount can be deposited when it lies within the lower and upper limits. */
        fun isSubmittable(amount: Int) = amount in LOWER_LIMIT..UPPER_LIMIT
    }
}
