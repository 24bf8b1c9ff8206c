/*
 * Inflates the separator layout into this linear layout and adds no other behaviour.
 */
package com.torlanix.module.login.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import login.bridge.LoginLayoutIds;

public class SeparatorLine extends LinearLayout {
    public SeparatorLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated children to this view.
        inflate(context, LoginLayoutIds.login_separator_line, this);
    }
}
