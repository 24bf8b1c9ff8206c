/*
 * Reports HTTP failures carried by an httpErrorEvent to AgathaTracker. A null event, a throwable
 * that is not an HttpException, or a null message ends the call without reporting. Otherwise the
 * error is parsed into status, URL, method, body and message, and then sent.
 */
package app.shoppingcart.couponselector

import android.view.View
import app.util.ApiErrorParser
import com.torlanix.base.agatha.AgathaTracker
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment
import retrofit2.HttpException

class HttpErrorLambda(
    private val fragment: CouponSelectorFragment,
    private val view: View
) : (MemberSessionProvider?) -> Unit {

    override fun invoke(config: MemberSessionProvider?) {
        config ?: return
        val throwable = config.throwable
        val context = this.view.context
        try {
            if (throwable is HttpException) {
                val message = config.message ?: return
                try {
                    // Exceptions from parsing or sending are caught and dropped, so a reporting
                    // failure does not reach the observer.
                    val parsedError = ApiErrorParser.parse(throwable, message)
                    AgathaTracker.getInstance(context).sendError(
                        parsedError.statusCode,
                        parsedError.requestUrl,
                        parsedError.requestMethod,
                        parsedError.responseBody,
                        parsedError.errorMessage
                    )
                } catch (ignored: Exception) {
                }
            }
        } catch (ignored: Exception) {
        }
    }
}
