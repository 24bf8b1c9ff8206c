package recaptcha

import app.shopconfig.AppConfig
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import kotlin.coroutines.suspendCoroutine

class TokenRepository {
    // Uses reCAPTCHA only when it is enabled, a key is set and the setting allows it
    val provider: Lazy<TokenProvider> = lazy {
        // Runs once, on first access. The chosen provider then stays for this repository's
        // lifetime.
        val key = AppConfig.getDataProvider()

        val settings = AppConfig.getSettings()

        val siteKey = if (key.getEnabled() == true) key.getSiteKey() else null
        // isBlank already covers empty. A disabled key yields null, so each case falls back to
        // EmptyTokenProvider.
        if (siteKey == null || siteKey.isBlank() || siteKey.isEmpty() || !settings.isRecaptchaEnabled) {
            EmptyTokenProvider()
        } else {
            RecaptchaTokenProvider(AppConfig.getDataProvider().getSiteKey()!!)
        }
    }

    // Coroutine-based
    suspend fun awaitToken(): String = suspendCoroutine { cont ->
        provider.value.fetchToken(
            ResumeOnToken(cont),
            ResumeOnError(cont)
        )
    }

    // Reactive flow
    val tokenFlow: Flowable<String>
        get() = Flowable.create(ForwardingHandler(this), BackpressureStrategy.BUFFER)

    /** The token as the login pages ask for it (login.RecaptchaClient). */
    fun fetchToken(): Flowable<String> = tokenFlow

    fun token(): Flowable<String> = tokenFlow
}
