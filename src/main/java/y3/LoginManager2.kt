package y3

/**
 * The login module's login runner: starts a login with what the login screen holds.
 */
interface LoginManager2 {
    fun performLogin()

    /** A member has logged in (after-login step); nothing more to do in this build. */
    fun onLogin() {}
}
