package app.forcereset

import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import app.rx.CompositeDisposableHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import loginflow.LoginNavigator

class ForceResetPasswordPresenter(
    val view: ForceResetPasswordFragment,
    val repository: ForceResetPasswordRepository
) {
    var navigator: LoginNavigator? = null
    val errorHandler = CompositeDisposableHelper()
    /**
     * These values are read once from the repository at construction.
     */
    val cellPhone = repository.cellPhone
    val countryCode = repository.countryCode
    val job = Job()
    /**
     * Work runs on the main thread, and cancelling job cancels every coroutine started in this
     * scope.
     */
    val scope = CoroutineScope(Dispatchers.Main + job)
}
