package login

import android.view.View

internal class LoginClickListener(private val target: Any, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Type 0 takes focus and the keyboard off the phone input, then submits it with a
                // listener bound to the login presenter.
                val loginView = (target as LoginViewImpl)
                loginView.phoneInputPresenter.clear()
                val loginPresenter = loginView.loginPresenter
                val phoneInputListener = PhoneInputListener(loginPresenter)
                val phoneNumberInputPresenter = loginPresenter.phoneInputPresenter
                // The callback is set before onSubmit so the submitted number reaches the listener.
                phoneNumberInputPresenter.setOnCountryChangedListener(phoneInputListener)
                phoneNumberInputPresenter.onSubmit()

            }
            else -> (target as Function0<Unit>).invoke()
        }
    }
}
