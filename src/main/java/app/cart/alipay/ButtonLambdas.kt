package app.cart.alipay

import com.alipay.sdk.app.H5PayCallback
import com.alipay.sdk.util.H5PayResultModel

/** The Alipay SDK's answer passed on as (paid, page to return to); "9000" is Alipay's "paid". */
class ButtonLambdas(private val callBack: (Boolean, String) -> Unit) : H5PayCallback {
    override fun onPayResult(result: H5PayResultModel) {
        callBack(result.resultCode == "9000", result.returnUrl.orEmpty())
    }
}
