package login

import android.view.View

internal class LoginClickListener(private val target: Any, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Type 0 takes focus and the keyboard off the phone input, then submits it with a
                // listener bound to the login presenter.
                val obj = (target as LoginViewImpl)
                obj.phoneInputPresenter.clear()
                val obj2 = obj.loginPresenter
                val phoneInputListener = PhoneInputListener(obj2)
                val obj3 = obj2.phoneInputPresenter
                // The callback is set before onSubmit so the submitted number reaches the listener.
                obj3.setOnCountryChangedListener(phoneInputListener)
                obj3.onSubmit()

            }
            else -> (target as Function0<Unit>).invoke()
        }
    }
}
