/*
 * Implements MenuItemInfo directly instead of extending ButtonStyle, so the login-and-register
 * label is looked up on every getText call rather than cached. It has no icon and takes text
 * colour and background from the AnalyticsTracker singleton, like DefaultLoginButton.
 */
package button.style;

import android.content.Context;
import android.graphics.drawable.Drawable;

import login.bridge.LoginStringIds;
import theme.AnalyticsTracker;
import app.menu.MenuItemInfo;

public final class LoginAndRegisterButton implements MenuItemInfo {

    public final Context context;

    public LoginAndRegisterButton(Context context) {
        this.context = context;
    }

    @Override
    public final String getText() {
        return context.getString(LoginStringIds.login_main_login_and_register);
    }

    @Override
    public final int getIcon() {
        return 0;
    }

    @Override
    public final int getPosition() {
        return AnalyticsTracker.getInstance().getButtonTextColor();
    }

    @Override
    public final Drawable getBackground() {
        return AnalyticsTracker.getInstance().getButtonBackground(context);
    }

}
