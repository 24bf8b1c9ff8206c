/*
 * Forwards to the view model's breakWhenFail, always passing null.
 */
package welcomepage

internal class BreakWhenFailContinuation(private val viewModel: WelcomePageViewModel) {
    suspend fun breakWhenFail() {
        viewModel.breakWhenFail(null)
    }
}
