/*
 * Handles a click in one of two modes chosen by type. Mode 0 reads the entered code, sets loading,
 * and sends the code to the repository in the view model's coroutine scope. A success code clears
 * the input and routes by promo type, any other code shows the server message as a dialog, and a
 * thrown error shows a fixed failure toast. Other types open a view intent built from the input
 * string.
 */
package app.shoppingcart.couponselector

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import app.rx.ErrorHandler
import app.res.StringResources
import com.torlanix.data.model.cytero.DispatchCodeType
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment
import kotlinx.coroutines.launch
import line.LineBindingFragment
import returncode.ReturnCode2

class CouponClickListener(
    /** 0: dispatch the entered code; otherwise: open the LINE account page. */
    private val type: Int,
    private val input: Any,
    private val owner: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The casts assume an EditText input and a CouponSelectorFragment owner; a
                // mismatch throws ClassCastException when clicked.
                val editText = input as EditText
                val fragment = owner as CouponSelectorFragment
                val viewModel = fragment.viewModel
                val code = editText.text.toString()
                viewModel.loading.postValue(true)
                viewModel.viewModelScope.launch {
                    try {
                        val response = viewModel.repository.dispatchCode(code)
                        val returnCode = ReturnCode2.from(response?.returnCode)
                        if (returnCode == ReturnCode2.API0001) {
                            viewModel.clearInputEvent.postValue(ClearInputEvent())
                            val promoType = response?.dispatchResult?.promoCodeType
                            // PromoCode and ChecksalepagePromoCode map to route 1, and the code is
                            // sent again through dispatchPromoCode; any other type, including a
                            // null result, goes to handleDispatchResponse.
                            val route = when (promoType) {
                                DispatchCodeType.PromoCode,
                                DispatchCodeType.ChecksalepagePromoCode -> 1

                                else -> -1
                            }
                            when (route) {
                                1 ->
                                    viewModel.dispatchPromoCode(code)

                                else ->
                                    viewModel.handleDispatchResponse(response)
                            }
                        } else {
                            viewModel.dispatchMessage.postValue(
                                DialogMessage(response?.message.orEmpty())
                            )
                        }
                    } catch (t: Throwable) {
                        ErrorHandler.handleError(t)
                        viewModel.toastMessage.postValue(
                            ToastMessage(viewModel.repository.context.getString(StringResources.shoppingcart_coupon_selector_dispatch_fail))
                        )
                    } finally {
                        // Runs on success, server error and exception alike, so loading is cleared
                        // on every path.
                        viewModel.loading.postValue(false)
                    }
                }
            }

            else -> {
                // Here input must be a String and owner a LineBindingFragment; the intent starts
                // only while the fragment still has a context.
                val url = input as String
                val fragment = owner as LineBindingFragment
                val link = "https://line.naver.jp/ti/p/$url"
                if (link.isNotEmpty()) {
                    val uri = Uri.parse(link)
                    fragment.context?.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
        }
    }
}
