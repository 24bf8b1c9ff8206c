/*
 * Reuses FacebookLoginButton's white text and Facebook background, but swaps in the phone-check
 * next-step label and returns 0 to drop the icon.
 */
package button.style;

import android.content.Context;

import login.bridge.LoginStringIds;

public final class FacebookPhoneCheckButton extends FacebookLoginButton {

    public FacebookPhoneCheckButton(Context context) {
        super(context);
    }

    @Override
    public final int getTextResId() {
        return LoginStringIds.login_fb_phonecheck_nextstep;
    }

    @Override
    public final int getIcon() {
        return 0;
    }

}
