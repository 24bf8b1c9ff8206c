package matcherutil

import java.util.regex.Matcher

object MatcherUtils {
    /** The text of group [name] of [matcher]'s match, or null when it does not match or the group is empty. */
    @JvmStatic
    fun getNamedGroup(matcher: Matcher, name: String): String? =
        if (matcher.matches()) runCatching { matcher.group(name) }.getOrNull() else null
}
