package login.password.ui

import app.auth.request.AuthRequestBuilder
import io.reactivex.Flowable

/** One password login as the page sent it: the presenter's session, the password and the request info. */
data class LoginAttempt(val sessionId: String, val password: String, val transactionInfo: AuthRequestBuilder)

/**
 * The password page's login request as app.brivanor.DialogClickListener's retry reads it
 * (`repo.service.requestLogin()`): the last login the page sent, to be sent again.
 */
class LoginRequestService {
    /** Set each time the page sends a password login. */
    var lastAttempt: LoginAttempt? = null

    /** The last login attempt; none when the page has sent none. */
    fun requestLogin(): Flowable<LoginAttempt> = lastAttempt?.let { Flowable.just(it) } ?: Flowable.empty()
}
