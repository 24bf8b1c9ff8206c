/*
 * Login button whose label is a caller-supplied string rather than a resource id, so no lookup
 * happens. It shows no icon, and getPosition returns white as a colour int. The third-party
 * background drawable is resolved from the context on each call.
 */
package button.style;

import android.content.Context;
import android.graphics.drawable.Drawable;

import baseres.ColorRes;
import login.bridge.DrawableResources;
import app.menu.MenuItemInfo;

public final class ThirdPartyLoginButton implements MenuItemInfo {

    public final Context context;

    public final String text;

    public ThirdPartyLoginButton(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public final String getText() {
        return text;
    }

    @Override
    public final int getIcon() {
        return 0;
    }

    @Override
    public final int getPosition() {
        return context.getResources().getColor(ColorRes.cms_color_white);
    }

    @Override
    public final Drawable getBackground() {
        return context.getDrawable(DrawableResources.bg_login_thirdparty_btn);
    }

}
