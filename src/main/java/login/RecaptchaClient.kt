package login

import io.reactivex.Flowable

/** Stand-in for the reCAPTCHA SDK client: hands out a fixed token. */
class RecaptchaClient {
    fun fetchToken(): Flowable<String> = Flowable.just("recaptcha-token")

    fun token(): Flowable<String> = fetchToken()
}
