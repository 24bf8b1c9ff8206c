package login.password.ui

/** What the password page's presenter asks of the page. */
interface LoginPasswordView {
    fun showLoading()
    fun hideLoading()
    /** The entered password has not the password's form. */
    fun showPasswordHintDialog()
    fun showErrorDialog(message: String)
    /** Opens the reset-password verification with the server's verify [data]. */
    fun navigateToResetPassword(data: Any?, isPasswordInvalid: Boolean, isResetFlagSet: Boolean)
}
