package button.style

import android.content.Context
import android.graphics.Color
import com.torlanix.R
import login.bridge.LoginStringIds

/** The "next step" button of a Facebook sign-in: Facebook blue. */
class FacebookButtonStyle(context: Context) : LoginButtonStyle(
    context,
    context.getString(LoginStringIds.login_fb_phonecheck_nextstep),
    Color.WHITE,
    context.resources.getColor(R.color.login_facebook_button, null),
)
