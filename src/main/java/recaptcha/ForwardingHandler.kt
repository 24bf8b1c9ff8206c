/*
 * Serves either as a dropdown clear listener or as a Flowable token source. Each role casts target
 * to its own type, so target must be a StaffBoardListFragment or a TokenRepository to match the
 * role in use.
 */
package recaptcha

import com.torlanix.staffboard.StaffBoardListFragment
import com.torlanix.staffboard.order.DropdownLayout
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

class ForwardingHandler(
    val target: Any
) : DropdownLayout.OnClearListener, FlowableOnSubscribe<String> {

    override fun onClear() {
        (target as StaffBoardListFragment)
            .viewModel.select(null)
    }

    override fun subscribe(emitter: FlowableEmitter<String>) {
        (target as TokenRepository)
            .provider
            .value
            .fetchToken(
                EmitTokenOnSuccess(emitter),
                EmitErrorOnFailure(emitter)
            )
    }
}
