package button.style

import android.content.Context
import android.graphics.Color
import com.torlanix.R

/** The Facebook login button: white label on Facebook blue. */
class FacebookLoginMode(context: Context) : LoginButtonStyle(
    context,
    context.getString(R.string.login_btn_facebook),
    Color.WHITE,
    context.resources.getColor(R.color.login_facebook_button, null),
)
