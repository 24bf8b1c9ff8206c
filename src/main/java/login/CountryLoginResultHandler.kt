/*
 * Maps the return code of a country login to the next step. API3001 starts a reset-password
 * request chained after a token fetch. API3021 opens password login, API3022 and API3023 go to
 * handleCountryError, and API3029 and API3155 show the message. Other codes are ignored.
 */
package login

import com.torlanix.data.model.login.CountryProfile
import com.torlanix.data.model.login.LoginReturnCode
import app.rx.newSubscriber

internal class CountryLoginResultHandler(
    private val presenter: LoginMainPresenter,
    private val profile: CountryProfile,
    private val phoneNumber: String
) : Function1<LoginReturnCode,Unit> {
    override fun invoke(result: LoginReturnCode) {
        when (result.ReturnCode) {
            "API3001" ->
                presenter.run{
                    // The phone input values are read once and handed to both the request and the
                    // result lambda, so both use the same number.
                    val countryCode = phoneInputPresenter.countryCode()
                    val areaId = phoneInputPresenter.areaId()
                    val cellPhone = phoneInputPresenter.cellPhone()
                    view.showLoading()
                    // The subscription is added to the presenter's disposables; doFinally runs
                    // PresenterHideAction after success, error or disposal, pairing with the
                    // showLoading above.
                    addDisposable(
                        repository.tokenSource.token()
                            .flatMap(FlatMapAdapter<String, LoginReturnCode>(ResetPasswordRequest(countryCode,areaId,cellPhone,repository)))
                            .doFinally(PresenterHideAction(presenter))
                            .subscribeWith(newSubscriber(ResetPasswordResultLambda(presenter, countryCode, areaId, cellPhone)))
                    )
                }
            "API3021" ->
                presenter.view.navigateToPasswordLogin(profile.id,profile.countryCode,phoneNumber)
            "API3022" ->
                presenter.handleCountryError(profile, phoneNumber, result.Message)

            "API3023" ->
                presenter.handleCountryError(profile, phoneNumber, result.Message)

            "API3029" -> presenter.view.showErrorDialog(result.Message)

            "API3155" -> presenter.view.showErrorDialog(result.Message)
        }
    }
}
