/*
 * Pushes one validation to an emitter as a single onNext, without completing the stream.
 */
package app.memberbinding

import com.torlanix.data.model.brivanor.presentvalidation.MemberPresentValidation
import io.reactivex.FlowableEmitter

class PresentValidationEmitter(
    private val emitter: FlowableEmitter<MemberPresentValidation>,
    private val validation: MemberPresentValidation
) {
    fun emit() {
        emitter.onNext(validation)
    }
}
