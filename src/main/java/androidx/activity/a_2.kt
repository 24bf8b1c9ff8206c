package androidx.activity

/** The toString tail the compiler shares: appends [value] and [end] and returns the text. */
object a_2 {
    @JvmStatic
    fun a(sb: StringBuilder, value: Int, end: Char): String {
        sb.append(value)
        sb.append(end)
        return sb.toString()
    }
}
