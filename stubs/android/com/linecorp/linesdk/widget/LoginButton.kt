// Stand-in for the LINE SDK's com.linecorp.linesdk.widget.LoginButton (not served by any Maven
// registry). It keeps the settings the app gives it, but the LINE app / web sign-in it would open
// is absent: a click reports cancellation to the listeners, so nobody is ever signed in.
package com.linecorp.linesdk.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.linecorp.linesdk.LoginDelegate
import com.linecorp.linesdk.LoginListener
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginResult

open class LoginButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var channelId: String? = null
        private set
    var fragment: Fragment? = null
        private set
    var authenticationParams: LineAuthenticationParams? = null
        private set
    var isIdTokenNonceEnabled: Boolean = false
    private var loginDelegate: LoginDelegate? = null
    private val listeners = mutableListOf<LoginListener>()
    private var externalClickListener: OnClickListener? = null

    init {
        super.setOnClickListener { v -> b(this, externalClickListener, v) }
    }

    fun setChannelId(channelId: String) {
        this.channelId = channelId
    }

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    fun setAuthenticationParams(params: LineAuthenticationParams) {
        authenticationParams = params
    }

    fun setLoginDelegate(delegate: LoginDelegate) {
        loginDelegate = delegate
    }

    fun addLoginListener(listener: LoginListener) {
        listeners.add(listener)
    }

    fun removeLoginListener(listener: LoginListener) {
        listeners.remove(listener)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        externalClickListener = l
    }

    companion object {
        /** The result the next click reports; only a test sets it (nothing in the app does). */
        @JvmStatic
        var nextResult: LineLoginResult? = null

        /** The button's own click: the sign-in attempt, reported to the button's login listeners. */
        @JvmStatic
        fun a(button: LoginButton, v: android.view.View?) {
            // No LINE sign-in is available: report that the sign-in did not happen, unless a test
            // has set the result the LINE app would hand back.
            val result = nextResult ?: LineLoginResult.canceledError()
            nextResult = null
            button.listeners.toList().forEach { if (result.isSuccess) it.onLoginSuccess(result) else it.onLoginFailure(result) }
        }

        /** A click with the app's own listener: [listener] first, then the button's own click ([a]). */
        @JvmStatic
        fun b(button: LoginButton, listener: android.view.View.OnClickListener?, v: android.view.View?) {
            listener?.onClick(v)
            a(button, v)
        }
    }
}
