/*
 * Joins a list of text entries into one styled string, with each non-empty entry on its own line,
 * coloured and optionally bulleted.
 */
package app.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import androidx.annotation.ColorInt
import app.span.BulletPointSpan
import util.DimensionUtils

object BulletSpanBuilder {
    fun buildSpannedText(bulletColorfulRuleTexts: List<BulletColorfulText>, @ColorInt defaultColor: Int, displayMetrics: DisplayMetrics): SpannableStringBuilder {
        val result = SpannableStringBuilder()
        bulletColorfulRuleTexts.forEachIndexed { index, (text, textColor, bulleted) ->
            if (text.isNotEmpty()) {
                // An entry without its own colour uses defaultColor for both its text and its
                // bullet.
                val color = textColor ?: defaultColor
                val start = result.length
                result.append(text)
                // Only the final list index skips the newline, so an empty final entry still
                // leaves a trailing break.
                if (index != bulletColorfulRuleTexts.lastIndex) result.append("\n")
                if (bulleted) result.setSpan(BulletPointSpan(DimensionUtils.dpToPx(4f, displayMetrics), color, DimensionUtils.dpToPx(1.5f, displayMetrics)), start, result.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // Both spans cover the entry plus its newline, e.g. ["ab","cd"] gives "ab\ncd"
                // with spans 0..3 and 3..5.
                result.setSpan(ForegroundColorSpan(color), start, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return result
    }
}
