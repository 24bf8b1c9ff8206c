/*
 * Checks a new password against the given length rule and, when it passes, shows progress and
 * launches the reset request in its own scope. The repository supplies the stored phone and
 * country code, read once at construction. The optional navigator handles the success case, and
 * the single Job parents every coroutine launched here.
 */
package app.forcereset

import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import app.rx.CompositeDisposableHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.content.Context
import app.dialog.PasswordValidator
import com.torlanix.data.model.login.RegexNumbers
import login.bridge.LoginStringIds
import loginevents.FacebookLoginTracker
import loginflow.LoginNavigator

class ForceResetPasswordPresenter(
    val view: ForceResetPasswordFragment,
    val repository: ForceResetPasswordRepository
) {
    /**
     * Must be set before a reset succeeds, otherwise the success code is ignored.
     */
    var navigator: LoginNavigator? = null
    val errorHandler = CompositeDisposableHelper()
    val cellPhone = repository.cellPhone
    val countryCode = repository.countryCode
    val job = Job()
    val scope = CoroutineScope(Dispatchers.Main + job)

    /** A password outside the length range shows the error; otherwise it is sent with the progress shown. */
    fun callChangePassword(password: String, context: Context, ruleNumbers: RegexNumbers) {
        if (!PasswordValidator.isPasswordValid(password, ruleNumbers)) {
            view.showError(context.getString(LoginStringIds.passwd_length_error))
            return
        }
        FacebookLoginTracker.getInstance().showProgress()
        scope.launch(block = ResetPasswordCoroutine(true, context, this, password))
    }
}
