package loginview

/** What the register page (LoginRegisterFragment) shows for its presenter. */
interface LoginRegisterMvpView {
    fun willOptInSMS()
    fun willSplitOptInSMS(_isNeedInterested: Boolean)
    fun showResultDialog(message: String)
    fun showMessageDialog(message: String)
    fun showFinishDialog(message: String)
    fun hideLoading()
    fun showLoading()
    fun showPasswordErrorDialog(message: String)

    /** A refused password (LoginClickListener). */
    fun showError(message: String) = showPasswordErrorDialog(message)
}
