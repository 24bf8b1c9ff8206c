/*
 * Ends the Flowable stream by signalling the fetch failure as onError.
 */
package recaptcha

import io.reactivex.FlowableEmitter

class EmitErrorOnFailure(
    private val emitter: FlowableEmitter<String>
) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        emitter.onError(e)
    }
}
