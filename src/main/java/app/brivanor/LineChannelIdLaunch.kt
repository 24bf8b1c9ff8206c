/*
 * Fetches the login line info for the configured login channel ID and stores the returned channel
 * ID in the view model. Any failure is logged only when logOnError is set.
 */
package app.brivanor

import app.config.AppConfig
import app.rx.ErrorHandler
import kotlinx.coroutines.CoroutineScope

internal class LineChannelIdLaunch(
    private val viewModel: BrivaNorViewModelV3,
    private val logOnError: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            LoginLineInfoFlow().invoke(AppConfig.getLoginChannelID())
                .collect(LoginChannelIdCollector(viewModel))
        } catch (throwable: Throwable) {
            if (logOnError) ErrorHandler.handleError(throwable)
        }
    }
}
