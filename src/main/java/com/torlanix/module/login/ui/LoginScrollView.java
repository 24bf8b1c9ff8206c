/*
 * A ScrollView that forwards each scroll change to at most one listener. OnScrollChangedListener
 * lets a caller implement onScrollChanged instead, because its default onScrolled passes the same
 * four values through. Setting a listener replaces the previous one.
 */
package com.torlanix.module.login.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class LoginScrollView extends ScrollView {
    public interface OnScrollListener {
        /**
         * The current horizontal and vertical scroll offsets come first, then the previous ones,
         * in View.onScrollChanged order.
         */
        void onScrolled(int l,int t,int oldl ,int oldt);
    }
    /** The listener's other form (login.LoginScrollListener). */
    public interface OnScrollChangedListener extends OnScrollListener {
        void onScrollChanged(int x, int y, int oldX, int oldY);

        @Override
        default void onScrolled(int l, int t, int oldl, int oldt) {
            onScrollChanged(l, t, oldl, oldt);
        }
    }

    public OnScrollListener scrollListener;

    public LoginScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base ScrollView handling runs before the listener is notified.
        super.onScrollChanged(l, t, oldl, oldt);

        // With no listener set, scrolling notifies nothing.
        if ( scrollListener != null) {
            scrollListener.onScrolled(l,t,oldl,oldt);
        }
    }
    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
