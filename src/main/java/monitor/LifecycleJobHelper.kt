/*
 * Page-load variant of ThresholdMonitor. When the caller omits them, the page name, threshold,
 * interval and enable flag come from defaults, and reports go to AgathaReporter's page-load call
 * with HeaderFactory headers.
 */
package monitor

import agathaheader.HeaderFactory
import agathamodel.LoadCostDimension
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleCoroutineScope
import com.torlanix.base.agatha.AgathaReporter
import app.shopconfig.AppConfig
import kotlin.jvm.JvmOverloads

@StabilityInferred(parameters = 0)
class LifecycleJobHelper @JvmOverloads constructor(
	private val context: Context,
	lifecycleScope: LifecycleCoroutineScope,
	private val pageName: String = "WelcomePageActivity",
	thresholdMillis: Int = AppConfig.getPreferences().pageLoadThresholdMillis,
	intervalMillis: Int = AppConfig.getPreferences().pageLoadIntervalMillis,
	private val cookieEnabled: Boolean = AppConfig.getPreferences().pageLoadMonitorEnabled
) : ThresholdMonitor(
    lifecycleScope = lifecycleScope,
    thresholdMillis = thresholdMillis,
    intervalMillis = intervalMillis
) {

    override fun start() {
        // When cookieEnabled is false, no job is launched. The job then stays null and no report,
        // interim or final, is ever sent.
        if (cookieEnabled) super.start()
    }

    override fun report(
        costInMillis: Int,
        thresholdMillis: Int,
        intervalMillis: Int,
        isInterim: Boolean
    ) {
        // Unlike the API monitor, the report carries no response data, only the page name, the
        // cost figures and the headers.
        return AgathaReporter.getInstance(context).reportPageLoadCost(
            pageName,
            LoadCostDimension(
                costInMillis,
                thresholdMillis,
                intervalMillis,
                isInterim,
            ),
            HeaderFactory.create(context)
        )
    }
}
