/*
 * A compound view that inflates a privacy link and a member-rights link into itself and lets the
 * host attach a separate click handler to each.
 */
package com.torlanix.module.login.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import login.bridge.LoginLayoutIds;
import login.bridge.LoginResourceIds;

public class LinkTextView extends LinearLayout {

    public final TextView privacyText;
    public final TextView memberRightText;

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the children directly, so lookups through the
        // returned view find them.
        View view = inflate(context, LoginLayoutIds.login_link_text_layout, this);
        privacyText = (TextView) view.findViewById(LoginResourceIds.id_tv_privacy);
        memberRightText = (TextView) view.findViewById(LoginResourceIds.id_tv_memberright);
    }

    /**
     * Replaces any earlier listener on that text.
     */
    public void setMemberRightListener(View.OnClickListener l) {
        memberRightText.setOnClickListener(l);
    }

    public void setPrivacyListener(View.OnClickListener l) {
        privacyText.setOnClickListener(l);
    }
}
