/*
 * RxJava Consumer that casts each received value to LoginReturnCode and passes it to the handler.
 */
package login

import com.torlanix.data.model.login.LoginReturnCode
import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val handler: LoginDoneHandler) : Consumer<Any?> {
        override fun accept(t: Any?) {
            handler(t as LoginReturnCode)
        }
}
