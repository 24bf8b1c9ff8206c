/*
 * Once the observed value is true, saves the presenter's phone and country code through the
 * holder's callback and then finishes login.
 */
package app.forcereset

import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import kotlin.jvm.internal.Lambda
import loginevents.AuthTokenHolder

class ResetCompleteHandler(val fragment: ForceResetPasswordFragment) : Lambda<Unit>(1),
    (Boolean?) -> Unit
{
    override fun invoke(isResetComplete: Boolean?) {
        if (isResetComplete != true) {
            return
        }
        // Without a callback both saves are skipped, yet login still finishes.
        AuthTokenHolder.getInstance().callback?.saveCellPhone(fragment.presenter.cellPhone)
        AuthTokenHolder.getInstance().callback?.saveCountryCode(fragment.presenter.countryCode)
        fragment.finishLogin()
    }
}
