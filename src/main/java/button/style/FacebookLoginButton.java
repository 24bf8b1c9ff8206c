/*
 * Facebook login button with the main Facebook label and icon, white text and the Facebook
 * background. Colour and background are final, while label and icon stay open for subclasses such
 * as FacebookPhoneCheckButton.
 */
package button.style;

import android.content.Context;
import android.graphics.drawable.Drawable;

import baseres.ColorRes;
import login.bridge.DrawableResources;
import login.bridge.LoginStringIds;

public class FacebookLoginButton extends ButtonStyle {

    public FacebookLoginButton(Context context) {
        super(context);
    }

    @Override
    public int getTextResId() {
        return LoginStringIds.login_main_fbbtn;
    }

    @Override
    public int getIcon() {
        return DrawableResources.ic_icon_login_fb;
    }

    @Override
    public final int getPosition() {
        // This is a colour int, not a position, and is resolved on every call.
        return context.getResources().getColor(ColorRes.cms_color_white);
    }

    @Override
    public final Drawable getBackground() {
        return context.getDrawable(DrawableResources.bg_facebook_login_btn);
    }

}
