/*
 * A relative layout that inflates a labelled layout into itself. From a MenuItemInfo it sets the
 * label's text, the whole container's background, and an optional left icon on the label. Unlike
 * LoginAppButton, it applies no text colour.
 */
package com.torlanix.module.login.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import login.bridge.LoginLayoutIds;
import login.bridge.LoginResourceIds;

import app.menu.MenuItemInfo;

public class LoginFBBtn extends RelativeLayout {

    /**
     * Only setLoginAppMode writes this; it holds the mode most recently applied.
     */
    public MenuItemInfo appMode;
    public final TextView label;

    public LoginFBBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, LoginLayoutIds.login_fb_layout, this);
        label = (TextView) view.findViewById(LoginResourceIds.login_fb_layout_text);
    }

    public void setLoginAppMode(MenuItemInfo appMode) {
        this.appMode = appMode;
        label.setText(this.appMode.getText());
        setBackground(this.appMode.getBackground());
        // An icon id of 0 skips the icon, leaving any earlier label drawable in place.
        if (appMode.getIcon() != 0) {
            Drawable leftIcon = getResources().getDrawable(appMode.getIcon());
            label.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
        }
    }

}
