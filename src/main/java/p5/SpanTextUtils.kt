package p5

import android.util.Patterns
import java.util.regex.Pattern

/** The patterns that find web and e-mail addresses in a text to link. */
object SpanTextUtils {
    @JvmField
    val PATTERN_WEB: Pattern = Patterns.WEB_URL

    @JvmField
    val PATTERN_EMAIL: Pattern = Patterns.EMAIL_ADDRESS

    /** Appends [text] to [builder] with [span] over it. */
    @JvmStatic
    fun appendSpanned(builder: android.text.SpannableStringBuilder, text: CharSequence, span: Any) {
        val start = builder.length
        builder.append(text)
        builder.setSpan(span, start, builder.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Lets [action] append [text] (with its spans) to [builder]. */
    @JvmStatic
    fun applySpan(builder: android.text.SpannableStringBuilder, text: CharSequence, action: (android.text.SpannableStringBuilder) -> Unit) {
        action(builder)
    }

    /** Same as [appendSpanned]. */
    @JvmStatic
    fun appendWithSpan(builder: android.text.SpannableStringBuilder, text: CharSequence, span: Any) =
        appendSpanned(builder, text, span)

    /** [template] with its %1$s, %2$s... placeholders replaced by [args], keeping their spans. */
    @JvmStatic
    fun format(template: String, vararg args: CharSequence): CharSequence =
        android.text.TextUtils.expandTemplate(template.replace(Regex("%(\\d)\\\$s"), "^$1"), *args)
}
