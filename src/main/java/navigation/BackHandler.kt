package navigation

/** A back step a screen tries before its own back: true when it went back. */
fun interface BackHandler {
    fun goBackIfPossible(): Boolean
}
