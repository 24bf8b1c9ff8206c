package p5

import android.util.Patterns
import java.util.regex.Pattern

/** The patterns that find web and e-mail addresses in a text to link. */
object SpanTextUtils {
    @JvmField
    val PATTERN_WEB: Pattern = Patterns.WEB_URL

    @JvmField
    val PATTERN_EMAIL: Pattern = Patterns.EMAIL_ADDRESS
}
