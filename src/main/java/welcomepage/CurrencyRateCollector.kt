/*
 * Each invoke starts one CurrencyRateCoroutine in the given AsyncTaskScope.
 */
package welcomepage

import app.util.AsyncTaskScope

internal class CurrencyRateCollector(private val viewModel: WelcomePageViewModel) {
    operator fun invoke(asyncScope: AsyncTaskScope) {
        asyncScope.launchAsync {
            CurrencyRateCoroutine(viewModel).execute()
        }
    }
}
