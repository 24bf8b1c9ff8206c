/*
 * Rx Action run when the first country list request ends; it refreshes the country code
 * clickability.
 */
package app.login.countrycode

import io.reactivex.functions.Action

internal class OnCountryRequestFinishedAction(private val presenter: PhoneNumberInputPresenter) :
    Action {
    override fun run() {
        presenter.updateNextEnabled()
    }
}
