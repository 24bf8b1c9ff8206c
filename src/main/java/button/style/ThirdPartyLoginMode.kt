package button.style

import android.content.Context
import com.torlanix.R

/** The shop's own third-party (OAuth) login button; [label] is the text the shop set for it. */
class ThirdPartyLoginMode(context: Context, label: String) : LoginButtonStyle(
    context,
    label,
    context.resources.getColor(R.color.login_third_party_text, null),
    context.resources.getColor(R.color.login_third_party_button, null),
    context.resources.getColor(R.color.login_third_party_text, null),
)
