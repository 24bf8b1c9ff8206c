/*
 * Applies button-visibility data through the presenter's view. It sets Facebook visibility, then
 * either fetches LINE channel info in the presenter's scope or hides LINE with an empty channel
 * id, and shows the hint unless both are enabled.
 */
package login

import com.torlanix.data.model.login.LoginButtonVisibilityData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LoginVisibilityCollector(
    private val loginPresenter: LoginMainPresenter
) : FlowCollector<LoginButtonVisibilityData> {

    override suspend fun emit(value: LoginButtonVisibilityData) {

        val isFbVisible = value.isEnableFaceBookLogin
        loginPresenter.apply {
            view.setFacebookLoginVisible(isFbVisible)
        }

        val isLineVisible = value.isEnableLineLogin
        loginPresenter.apply {
            if (isLineVisible) {
                // The fetch is launched, so emit returns before the LINE button is set up.
                coroutineScope.launch {
                    getLineOAChannelInfoCoroutine(true)
                }
            } else {
                view.setupLineLogin("")
            }
        }
        loginPresenter.view.setHintVisible(!(isFbVisible && isLineVisible))
    }
}
