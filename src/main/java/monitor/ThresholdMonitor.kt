/*
 * Times a load from start() until its job is cancelled, and hands the figures to the subclass's
 * report(). start launches a coroutine that sends one interim report after intervalMillis. The
 * caller ends the timing by cancelling job.
 */
package monitor

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.Duration
import java.time.Instant

@StabilityInferred(parameters = 0)
abstract class ThresholdMonitor(
    private val lifecycleScope: CoroutineScope,
    private val thresholdMillis: Int,
    private val intervalMillis: Int,
) {
    var job: Job? = null
        private set

    // 提供給外部啟動計算 Load 耗時的程式碼
    open fun start() {
        val startTime = Instant.now()

        // If the job is cancelled before intervalMillis passes, the interim report is never sent.
        job = lifecycleScope.launch {
            delay(intervalMillis.toLong())
            report(
                costInMillis = intervalMillis,
                thresholdMillis = thresholdMillis,
                intervalMillis = intervalMillis,
                isInterim = true,
            )
        }

        // Only cancellation triggers the final report, and only when the elapsed time exceeds
        // thresholdMillis. For example, with a threshold of 3000 and cancellation at 3500 ms, 3500
        // is reported with isInterim false. Normal completion after the interim report sends
        // nothing more.
        job?.invokeOnCompletion { cause ->
            if (cause != null && cause is CancellationException) {
                val endTime = Instant.now()
                val diffInMillis = Duration.between(startTime, endTime).toMillis().toInt()

                if (diffInMillis > thresholdMillis) {
                    report(
                        costInMillis = diffInMillis,
                        thresholdMillis = thresholdMillis,
                        intervalMillis = intervalMillis,
                        isInterim = false,
                    )
                }
            }
        }
    }

    // 外部是需要傳回發送報告的部分
    abstract fun report(
        costInMillis: Int,
        thresholdMillis: Int,
        intervalMillis: Int,
        isInterim: Boolean,
    )

}
