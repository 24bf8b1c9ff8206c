/*
 * Serves as a plain Kotlin function value that hands fetched account fields to the fragment's
 * presenter. The presenter uses them to confirm reset-password multi-factor auth, and it is read
 * from the fragment at call time.
 */
package login.password.ui

import com.torlanix.data.model.login.LoginByPwdReturnCode
import com.torlanix.module.login.password.LoginPasswordFragment

class AuthFieldDataCallback(val fragment: LoginPasswordFragment) :
    Function1<List<LoginByPwdReturnCode.Data.AccountField>, Unit> {
    override fun invoke(authFieldData: List<LoginByPwdReturnCode.Data.AccountField>) {
        return fragment.mLoginPasswordPresenter.onAuthFieldDataFetched(authFieldData)
    }
}
