package lu

/** Replaces each match of [pattern] in a text with what a function makes of it. */
class RegexReplacer(pattern: String) {
    private val regex = Regex(pattern)

    fun replace(input: CharSequence, transform: (MatchResult) -> CharSequence): String = regex.replace(input, transform)
}
