package jd

import android.content.Context
import android.content.Intent
import com.torlanix.module.login.LoginMainActivity
import com.torlanix.nineyirouter.routeargs.argsgen.LoginMainActivityArgs
import y3.LoginManager2

/**
 * Makes the login module's login runner for the app.
 */
class LoginApiFactory {
    /** A runner whose login opens the login activity from [context] (the app context). */
    fun createLoginManager(context: Context): LoginManager2 = object : LoginManager2 {
        override fun performLogin() {
            context.startActivity(
                Intent(context, LoginMainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtras(LoginMainActivityArgs().toBundle()),
            )
        }
    }
}
