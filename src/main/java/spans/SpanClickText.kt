/*
 * Extends SpannableStringBuilder to append spanned text and returns itself for chaining.
 */
package spans

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Appends [text] carrying [span]. */
fun SpannableStringBuilder.spanClickText(text: String, span: Any): SpannableStringBuilder {
    // Read before append so the span covers only the new text.
    val start = length
    append(text)
    setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
