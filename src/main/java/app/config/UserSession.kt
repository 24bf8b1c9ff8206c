package app.config

/** Whether a member is logged in. */
fun interface UserSession {
    fun isLoggedIn(): Boolean
}
