/*
 * Styles a text view from a MenuItemInfo, as LoginAppButton does, but does not keep the mode. The
 * resend icon is tinted with a fixed colour before it is set as the left drawable, and any other
 * icon is used unchanged.
 */
package com.torlanix.module.login.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import login.bridge.LoginDrawableIds;

import drawable.DrawableTint;

import app.menu.MenuItemInfo;

public class LoginChecksumButton extends AppCompatTextView {
    public LoginChecksumButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoginChecksumMode(MenuItemInfo appMode) {
        setText(appMode.getText());
        setBackground(appMode.getBackground());
        setTextColor(appMode.getPosition());
        // An icon id of 0 skips the drawable step entirely, leaving any earlier left icon in
        // place.
        if (appMode.getIcon() != 0) {
            Drawable image;
            // Only the resend icon is tinted, with the same colour passed for both tint arguments.
            if (appMode.getIcon() == LoginDrawableIds.icon_login_resend) {
                int resourceId = LoginDrawableIds.icon_login_resend;
                Resources res = getResources();
                // A fixed colour parsed from a hex string, independent of the mode's text colour.
                int color = Color.parseColor("#ff9933");
                image = DrawableTint.tint(res.getDrawable(resourceId), color, color);
            } else {
                image = getResources().getDrawable(appMode.getIcon());
            }
            setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
        }
    }


}
