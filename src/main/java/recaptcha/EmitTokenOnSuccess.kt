/*
 * Emits a token and then completes the stream, so a successful fetch yields one value.
 */
package recaptcha

import io.reactivex.FlowableEmitter

class EmitTokenOnSuccess(
    private val emitter: FlowableEmitter<String>
) : (String) -> Unit {

    override fun invoke(token: String) {
        emitter.onNext(token)
        emitter.onComplete()
    }
}
