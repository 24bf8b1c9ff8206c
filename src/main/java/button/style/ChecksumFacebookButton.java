/*
 * Has the same label as ChecksumCompletedButton, but replaces DefaultLoginButton's
 * AnalyticsTracker colours with white text and the Facebook background drawable, both resolved
 * from the context on each call.
 */
package button.style;

import android.content.Context;
import android.graphics.drawable.Drawable;

import res.ColorRes;
import login.bridge.LoginDrawableIds;
import login.bridge.LoginStringIds;

public final class ChecksumFacebookButton extends DefaultLoginButton {

    public ChecksumFacebookButton(Context context) {
        super(context);
    }

    @Override
    public final int getTextResId() {
        return LoginStringIds.login_fb_checksum_completed;
    }

    @Override
    public final int getPosition() {
        // getPosition returns a resolved colour int here, used as the text colour.
        return context.getResources().getColor(ColorRes.cms_color_white);
    }

    @Override
    public final Drawable getBackground() {
        return context.getDrawable(LoginDrawableIds.bg_facebook_login_btn);
    }

}
