package fblogin

/** What a Facebook sign-in reports back to the login page. */
interface FacebookLoginListener {
    fun onStart()
    fun onCancel()
    fun onError()
    fun onSuccess()
}
