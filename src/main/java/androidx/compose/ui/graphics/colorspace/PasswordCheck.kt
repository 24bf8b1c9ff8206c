package androidx.compose.ui.graphics.colorspace

/** The app's own password check (merged into this library package): 8 to 20 letters and digits, at least one of each. */
class PasswordCheck : (String) -> Boolean {
    override fun invoke(password: String): Boolean =
        password.length in 8..20 && password.all { it.isLetterOrDigit() } &&
            password.any { it.isLetter() } && password.any { it.isDigit() }
}
