package androidx.compose.animation

/** The toString tail the compiler shares: appends [value] and [end] and returns the text. */
object BooleanToStringTail {
    @JvmStatic
    fun finish(sb: StringBuilder, value: Boolean, end: Char): String {
        sb.append(value)
        sb.append(end)
        return sb.toString()
    }
}
