package androidx.activity

/** The toString tail the compiler shares: appends [value] and [end] and returns the text. */
object IntToStringTail {
    @JvmStatic
    fun finish(sb: StringBuilder, value: Int, end: Char): String {
        sb.append(value)
        sb.append(end)
        return sb.toString()
    }
}
