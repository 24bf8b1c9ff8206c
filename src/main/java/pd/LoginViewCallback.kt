package pd

/**
 * Shows and hides the login activity's progress mask.
 */
interface LoginViewCallback {
    fun showProgress()
    fun hideProgress()
}
