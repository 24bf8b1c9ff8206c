/*
 * A DefaultLoginButton that keeps its theme colours, background and empty icon but uses the
 * checksum-completed label.
 */
package button.style;

import android.content.Context;

import login.bridge.LoginStringIds;

public final class ChecksumCompletedButton extends DefaultLoginButton {

    public ChecksumCompletedButton(Context context) {
        super(context);
    }

    @Override
    public final int getTextResId() {
        return LoginStringIds.login_fb_checksum_completed;
    }

}
