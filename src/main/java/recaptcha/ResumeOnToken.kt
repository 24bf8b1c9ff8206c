/*
 * Resumes a suspended coroutine with the fetched token as the return value of awaitToken.
 */
package recaptcha

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeOnToken(
    private val continuation: Continuation<String>
) : (String) -> Unit {

    override fun invoke(token: String) {
        continuation.resume(token)
    }
}
