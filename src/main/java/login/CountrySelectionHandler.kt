/*
 * Reacts to a country change by resetting the page to the Torlanix login type and showing loading.
 * It then fetches a recaptcha token and checks the phone number with it through the presenter's
 * repository. The check result goes to CountryLoginResultHandler. doFinally hides loading after
 * success, error or disposal, and the subscription is handed to the presenter's addDisposable.
 */
package login

import app.login.countrycode.PhoneNumberInputPresenter
import app.rx.newSubscriber
import core.LoginType as ShopConfigType
import com.torlanix.data.model.login.CountryProfile
import com.torlanix.data.model.login.LoginReturnCode

internal class CountrySelectionHandler(private val presenter: LoginMainPresenter) :
    PhoneNumberInputPresenter.OnCountryChangedListener {
    override fun onCountryChanged(
        countryProfile: CountryProfile,
        phoneNumber: String
    ) {
        presenter.view.showProgress()
        presenter.view.setLoginType(ShopConfigType.Torlanix)
        presenter.view.showLoading()
        val countryCode = countryProfile.countryCode
        val profileId = countryProfile.id.toString()

        // Fetch a recaptcha token first, then check the phone number with it
        val repo = presenter.repo
        // The phone number check starts only after the token is emitted; a token failure skips the
        // check and goes straight to the subscriber.
        repo.recaptchaClient.fetchToken()
            .flatMap(FlatMapAdapter<String, LoginReturnCode>(PhoneNumberCheckLambda(repo, countryCode, profileId, phoneNumber)))
            .doFinally(PresenterLogoutAction(presenter))
            .subscribeWith(newSubscriber(CountryLoginResultHandler(presenter, countryProfile, phoneNumber)))
            .let { presenter.addDisposable(it) }
    }
}
