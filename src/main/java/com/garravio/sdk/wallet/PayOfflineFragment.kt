package com.garravio.sdk.wallet

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Pay in store (issue #18 gap: a plain host; the pending compose pieces `PayOfflineComponents` and
 * `PayOfflineViewModel` are not joined yet): lists the user's credit cards and stored-value cards
 * from the wallet's server; a tapped card gets a pay code, shown as text and as a QR code (zxing).
 */
class PayOfflineFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(TextView(context).apply { setText(com.torlanix.R.string.wallet_pay_offline_title) })
        val code = TextView(context)
        val qr = ImageView(context)
        column.addView(code)
        column.addView(qr)
        val state = ViewModelProvider(requireActivity())[EnterUiState::class.java]
        val api = state.repo.client.api()
        val token = state.accessToken()
        val userId = state.currentUser().userId
        lifecycleScope.launch {
            for (payType in listOf("CreditCard", "StoredValue")) {
                val methods = runCatching {
                    api.listPaymentMethods(token, userId, payType, "PayOffline", "").body()?.data
                }.getOrNull() ?: emptyList()
                for (method in methods) {
                    column.addView(TextView(context).apply {
                        text = "${method.payType} ${method.uuid}"
                        setOnClickListener {
                            lifecycleScope.launch {
                                val payCode = runCatching {
                                    api.createPaymentCode(token, UUID.randomUUID().toString(), userId,
                                        PaymentCodeRequest(method.uuid, PaymentGrant("AccessToken", token))).body()?.transactionCode
                                }.getOrNull() ?: return@launch
                                code.text = payCode
                                qr.setImageBitmap(qrBitmap(payCode))
                            }
                        }
                    }, column.childCount - 2)
                }
            }
        }
        return column
    }

    private fun qrBitmap(content: String): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.RGB_565)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
        }
        return bitmap
    }
}
