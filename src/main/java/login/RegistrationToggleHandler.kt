/*
 * Handles a registration-setting toggle result. Only when its data is true does it request the VIP
 * member item for the registration setting by appId and pass the result to
 * RegistrationSettingLambda. A null result, null data or false does nothing.
 */
package login

import app.callbacks.composeWithScheduler
import app.rx.newSubscriber
import com.torlanix.data.model.brivanor.RegistrationSettingToggle
import com.torlanix.retrofit.TorlaNixApiClient

internal class RegistrationToggleHandler(private val presenter: LoginMainPresenter) :
    (Any?) -> Unit {
    override fun invoke(input: Any?) {
        val result = input as RegistrationSettingToggle?
        result?.data?.let { toggle ->
            if (toggle) {
                val appId = presenter.repo.appId
                val apiSingle = TorlaNixApiClient.registrationApi.getVIPMemberItemForRegistrationSetting(appId)
                val disposable = apiSingle
                    .composeWithScheduler()
                    .subscribeWith(newSubscriber(RegistrationSettingLambda))
                // Handed to the presenter so it holds the request's subscription.
                presenter.addDisposable(disposable)
            }
        }
    }
}
