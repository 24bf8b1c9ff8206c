/*
 * Wraps a readiness check as a function object, so it can be passed wherever a () -> Boolean is
 * expected.
 */
package unnamed

import androidx.compose.runtime.State
import com.quasatra.app.morpheus.machine.infra.scaffold.ScaffoldState

/**
 * Returns true when [scaffoldState] holds a [ScaffoldState.Ready] value.
 */
class ScaffoldReadyPredicate(
    private val scaffoldState: State<ScaffoldState>?
) : () -> Boolean {

    override fun invoke(): Boolean {
        // A null state yields false.
        return scaffoldState?.value != null && scaffoldState.value is ScaffoldState.Ready
    }
}
