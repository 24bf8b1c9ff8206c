/*
 * Updates currency rates through the rate repository, passing the WelcomePage error code.
 */
package welcomepage

import errors.ErrorCodes

internal class CurrencyRateCoroutine(private val viewModel: WelcomePageViewModel) {
    suspend fun execute() {
        viewModel.currencyRateManager.rateRepository.updateRate(ErrorCodes.ErrorCode.WelcomePage)
    }
}
