package button.style

import android.content.Context
import android.graphics.Color
import com.torlanix.R

/** The main "continue" button of the login page, in the shop's colour. */
class ShopAccountLoginMode(context: Context) : LoginButtonStyle(
    context,
    context.getString(R.string.login_btn_shop_account),
    Color.WHITE,
    context.resources.getColor(R.color.login_shop_account_button, null),
)
