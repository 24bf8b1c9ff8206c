package app.brivanor

import kotlinx.coroutines.CoroutineScope

/** The member zone's load as the view model's coroutine: the member calls in their two stages. */
class CoroutineFramework(
    private val log: Boolean,
    private val viewModel: BrivaNorViewModelV3,
    private val appVersion: String,
    private val language: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FetchBrivaNorDataSuspend(log, viewModel)(scope)
}
