package app.forcereset

import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import kotlin.jvm.internal.Lambda
import loginstate.AuthTokenHolder

class ResetCompleteHandler(val fragment: ForceResetPasswordFragment) : Lambda<Unit>(1),
    (Boolean?) -> Unit
{
    override fun invoke(isResetComplete: Boolean?) {
        // Null and false both stop here; only true stores the phone data.
        if (isResetComplete != true) {
            return
        }
        // If no info receiver is set, these two calls are skipped, but Z2().i() still runs.
        AuthTokenHolder.getInstance().infoReceiver?.setCellPhone(fragment.presenter.cellPhone)
        AuthTokenHolder.getInstance().infoReceiver?.setCountryCode(fragment.presenter.countryCode)
        fragment.Z2().i()
    }
}
