/*
 * Lets the SDK PayTask, created on first use, decide whether a URL is intercepted and report back
 * through the callback.
 */
package app.cart.alipay

import com.alipay.sdk.app.PayTask
import com.torlanix.module.shoppingcart.v2.ShoppingCartV2Activity
import app.shopconfig.AppConfig

class AliPayHelper(private val activity: ShoppingCartV2Activity) {

    /**
     * Outside debug mode a missing SDK class leaves this null, so intercept returns false.
     */
    private val payTask by lazy {
        try {
            PayTask(activity)
        } catch (e: NoClassDefFoundError) {
            if (AppConfig.isDebugMode()) {
                throw e
            } else {
                null
            }
        }
    }

    fun intercept(url: String, callBack: (Boolean, String) -> Unit): Boolean {
        return payTask?.payInterceptorWithUrl(url, true, ButtonLambdas(callBack)) ?: false
    }
}
