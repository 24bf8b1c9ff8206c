package com.torlanix.base.ui.component

import android.content.Context
import android.util.AttributeSet
import com.linecorp.linesdk.widget.LoginButton

/** The app's LINE login button: the LINE SDK's login button, placed from layouts. */
class LineLoginButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LoginButton(context, attrs) {
    companion object {
        /** The button's own click (click.FragmentClickListener type 0), the LINE sign-in ([LoginButton.a]). */
        @JvmStatic
        fun handleClick(button: LineLoginButton) = LoginButton.a(button, button)
    }
}
