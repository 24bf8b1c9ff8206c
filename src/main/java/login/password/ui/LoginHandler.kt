package login.password.ui

/** Told when the password page starts a login (the presenter's `loginHandler`). */
fun interface LoginStartListener {
    fun onLoginStart()
}

/** The password presenter's login handler as app.brivanor.DialogClickListener reads it: its [listener] hears each login start. */
class LoginHandler {
    var listener: LoginStartListener? = null
}
