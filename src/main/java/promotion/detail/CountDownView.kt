/*
 * Drives a promotion's countdown row from its end time. The caller sets promotionData and then
 * calls updateCountDown, which reads the current time, splits the remaining milliseconds into
 * days, hours, minutes and seconds, and sorts that into one of three CountDownState values. A day
 * or more left hides the row. No time left hides it and fires onCountDownFinish. Otherwise it
 * shows zero-padded HH:MM:SS. Every call also refreshes the start–end range text.
 */
package promotion.detail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import datetime.TimeProvider
import datetime.formatTimeBetween
import promotion.R
import java.util.concurrent.TimeUnit

class CountDownView(itemView: LinearLayout, private val onCountDownFinish: () -> Unit) {
    private val hourView = itemView.findViewById<TextView>(R.id.promote_count_down_hour_value)
    private val minuteView = itemView.findViewById<TextView>(R.id.promote_count_down_min_value)
    private val secondView = itemView.findViewById<TextView>(R.id.promote_count_down_sec_value)
    private val rootView = itemView.findViewById<View>(R.id.promote_count_down_root)
    private val timeBetweenView = itemView.findViewById<TextView>(R.id.promote_time_between)

    var promotionData: PromotionEngineDetailData? = null

    fun updateCountDown() {
        // The !! throws if TimeProvider returns null.
        val timeLeft = getTimeLeft(TimeProvider.currentTime()!!)
        val state = resolveState(timeLeft)
        // Missing promotion fields fall back to 0L and an empty string rather than skipping the
        // update.
        timeBetweenView.text = formatTimeBetween(
            timeBetweenView.context,
            promotionData?.startDateTime ?: 0L,
            promotionData?.endDateTime ?: 0L,
            promotionData?.extraDateTimeText ?: "",
            true
        )

        if (state == CountDownState.OVER_24_HOUR) {
            rootView.visibility = View.GONE
        } else if (state == CountDownState.FINISH) {
            // This fires on every update made after the end time, not only on the first one.
            onCountDownFinish()
            rootView.visibility = View.GONE
        } else {
            rootView.visibility = View.VISIBLE
            when (resolveState(timeLeft)) {
                CountDownState.FROM_24_HOUR_TO_FINISH -> {
                    // Only hours are shown, because days is always 0 in this branch.
                    hourView.text = "%02d".format(timeLeft.days.let { timeLeft.hours })
                    minuteView.text = "%02d".format(timeLeft.minutes)
                    secondView.text = "%02d".format(timeLeft.seconds)
                }
                CountDownState.OVER_24_HOUR -> Unit
                CountDownState.FINISH -> Unit
            }
        }
    }

    // Splits the remaining time until the promotion ends into days, hours, minutes and seconds
    private fun getTimeLeft(now: Long): TimeLeft {
        val endTime = promotionData?.endDateTime ?: 0L
        val delta = endTime - now
        // A past end time, or a null promotionData (end time 0L), yields all zeros, which
        // resolveState reads as FINISH.
        if (delta < 0L) {
            return TimeLeft(0, 0, 0, 0)
        }

        var timeLeft = delta
        // Each unit is truncated and then subtracted before the next one. For example, 3,723,000
        // ms gives 0 days, then 1 h (3,600,000 ms), then 2 min (120,000 ms), then 3 s.
        val days = TimeUnit.MILLISECONDS.toDays(timeLeft)
        timeLeft -= TimeUnit.DAYS.toMillis(days)
        val hours = TimeUnit.MILLISECONDS.toHours(timeLeft)
        timeLeft -= TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeft)
        timeLeft -= TimeUnit.MINUTES.toMillis(minutes)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeLeft)
        return TimeLeft(days, hours, minutes, seconds)
    }

    private fun resolveState(timeLeft: TimeLeft): CountDownState {
        return when {
            // Days is checked first, so a day or more with zero hours, minutes and seconds is
            // never taken for FINISH.
            timeLeft.days >= 1 -> CountDownState.OVER_24_HOUR
            // Seconds are truncated, so less than one second left (e.g. 999 ms) already counts as
            // FINISH.
            timeLeft.hours == 0L && timeLeft.minutes == 0L && timeLeft.seconds == 0L -> CountDownState.FINISH
            else -> CountDownState.FROM_24_HOUR_TO_FINISH
        }
    }

    class TimeLeft(
        val days: Long,
        val hours: Long,
        val minutes: Long,
        val seconds: Long
    )

    enum class CountDownState {
        OVER_24_HOUR, FROM_24_HOUR_TO_FINISH, FINISH
    }
}
