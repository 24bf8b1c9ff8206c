/*
 * A button whose text, text colour, background and optional left icon all come from a
 * MenuItemInfo, which it also keeps in appMode.
 */
package com.torlanix.module.login.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import app.menu.MenuItemInfo;

public class LoginAppButton extends Button {

    public MenuItemInfo appMode;

    public LoginAppButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoginAppMode(MenuItemInfo appMode) {
        this.appMode = appMode;
        setText(this.appMode.getText());
        // The value from getPosition is used directly as the text colour integer.
        setTextColor(this.appMode.getPosition());
        setBackground(this.appMode.getBackground());
        // An icon id of 0 means no icon, and in that case any earlier compound drawable is left as
        // it was.
        if (appMode.getIcon() != 0) {
            setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(appMode.getIcon()), null, null, null);
        }
    }
}
