/*
 * Resumes a suspended coroutine by throwing the fetch failure, so awaitToken rethrows it.
 */
package recaptcha

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class ResumeOnError(
    private val continuation: Continuation<String>
) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        continuation.resumeWithException(e)
    }
}
