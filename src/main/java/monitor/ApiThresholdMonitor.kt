/*
 * ThresholdMonitor subclass that reports slow API requests through AgathaReporter. When the base
 * class calls report, it reads the latest response through the supplied lambda and pairs it with
 * the request URL and method. It then sends the cost figures, tagged with pageName, together with
 * headers built by HeaderFactory.
 */
package monitor

import agathaheader.HeaderFactory
import agathamodel.LoadCostDimension
import agathamodel.ResponseData
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.torlanix.base.agatha.AgathaReporter
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

@StabilityInferred(parameters = 0)
class ApiThresholdMonitor(
    private val context: Context,
    private val pageName: String,
    lifecycleScope: CoroutineScope,
    private val request: Request,
    private val getResponseBodyWithCode: () -> ResponseBodyWithCode?,
    thresholdMillis: Int,
    intervalMillis: Int,
) : ThresholdMonitor(
    lifecycleScope = lifecycleScope,
    thresholdMillis = thresholdMillis,
    intervalMillis = intervalMillis,
) {
    override fun report(
        costInMillis: Int,
        thresholdMillis: Int,
        intervalMillis: Int,
        isInterim: Boolean
    ) {

        // The lambda is read at report time, not at construction. An interim report that fires
        // before any response exists gets null here and is sent with a null code and body.
        val responseBody = getResponseBodyWithCode.invoke()

        val responseData = if (responseBody != null) {
            ResponseData(
                url = request.url.toString(),
                method = request.method,
                code = responseBody.code,
                body = responseBody.responseBody
            )
        } else {
            ResponseData(
                url = request.url.toString(),
                method = request.method,
                code = null,
                body = null
            )
        }

        // The timing figures go into LoadCostDimension exactly as the base class computed them, so
        // an interim report carries intervalMillis as its cost.
        return AgathaReporter.getInstance(context).reportApiLoadCost(
            pageName,
            LoadCostDimension(
                costInMillis,
                thresholdMillis,
                intervalMillis,
                isInterim,
            ),
            responseData,
            HeaderFactory.create(context)
        )
    }

}
