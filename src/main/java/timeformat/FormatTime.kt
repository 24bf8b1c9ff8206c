/*
 * Formats a seconds value as minutes:seconds, truncating fractions; 125.7 gives 2 and 5, so
 * "2:05".
 */
package timeformat

import android.annotation.SuppressLint

object TimeFormatter {
    @JvmStatic
    @SuppressLint("DefaultLocale")
    fun formatTime(time: Float): String {
        val minutes = (time / 60).toInt()
        val seconds = (time % 60).toInt()
        return String.format("%d:%02d", minutes, seconds)
    }
}
