/*
 * Default login button with the next-step label and no icon. Its text colour and background are
 * read from the AnalyticsTracker singleton on each call rather than cached.
 */
package button.style;

import android.content.Context;
import android.graphics.drawable.Drawable;

import login.bridge.LoginStringIds;
import theme.AnalyticsTracker;

public class DefaultLoginButton extends ButtonStyle {

    public DefaultLoginButton(Context context) {
        super(context);
    }

    @Override
    public int getTextResId() {
        return LoginStringIds.login_checksum_nextstep;
    }

    /**
     * This is final, so every subclass also reports 0 and shows no icon.
     */
    @Override
    public final int getIcon() {
        return 0;
    }

    @Override
    public int getPosition() {
        return AnalyticsTracker.getInstance().getButtonTextColor();
    }

    @Override
    public Drawable getBackground() {
        return AnalyticsTracker.getInstance().getButtonBackground(context);
    }

}
