package com.torlanix.module.login.fragments

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.auth.request.AuthRequestBuilder
import app.dialog2.LoginWebCallback
import app.rx.CompositeDisposableHelper
import com.torlanix.module.login.LoginMainActivity
import config.AppConfig
import core.LoginType
import login.bridge.LoginPasswordViewModel
import login.thirdparty.ThirdPartyLoginRepository
import login.viewmodels.ThirdPartyLoginFlowViewModel
import login.viewmodels.ThirdPartyLoginViewModelFactory
import loginevents.AuthTokenHolder
import loginevents.LoginNavEvents

/**
 * Login screen of a shop whose members log in only through the shop's third-party (OAuth) page.
 * The page is shown in a web view; an OAuth provider outside the web host opens in the browser,
 * which hands the success redirect back to LoginMainActivity. The access token of the
 * "/v2/Login/ThirdpartyBasedOAuthSuccess" redirect logs the member in.
 */
class IndependentThirdPartyLoginWebFragment : Fragment() {

    /** An OAuth page was opened in the browser and its answer is still awaited. */
    var isOAuthValid = false

    /** The OAuth answer arrived; the login with its token is running or finished. */
    var isRequestDone = false

    private var webView: WebView? = null
    private var progress: View? = null

    private val thirdPartyLoginViewModel: ThirdPartyLoginFlowViewModel by viewModels {
        ThirdPartyLoginViewModelFactory(
            ThirdPartyLoginRepository(
                app.shopconfig.AppConfig.getShopId(),
                (requireActivity() as LoginMainActivity).mVersionName,
            ),
            CompositeDisposableHelper(),
        )
    }

    fun progressView(): View = progress!!

    /** The login activity's shared state, which keeps the login type in use. */
    fun loginTypeManager(): LoginPasswordViewModel = (requireActivity() as LoginMainActivity).viewModel

    fun loginViewModel(): ThirdPartyLoginFlowViewModel = thirdPartyLoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val web = WebView(context)
        root.addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val bar = ProgressBar(context)
        root.addView(bar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        webView = web
        progress = bar
        return root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = LoginWebViewClient()
        }
        thirdPartyLoginViewModel.loginResult.observe(viewLifecycleOwner) {
            loginTypeManager().onLoginResult(true)
        }
        thirdPartyLoginViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            LoginWebCallback(this).showError(message)
        }
        startThirdPartyLogin()
    }

    override fun onResume() {
        super.onResume()
        // Back from the browser without an OAuth answer: the page in the web view is usable again.
        if (isOAuthValid && !isRequestDone) {
            isOAuthValid = false
            progress?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webView?.destroy()
        webView = null
        progress = null
    }

    /** (Re)opens the shop's third-party login page. */
    fun startThirdPartyLogin() {
        isOAuthValid = false
        isRequestDone = false
        progress?.visibility = View.VISIBLE
        webView?.loadUrl(loginPageUrl(requireContext()))
    }

    /**
     * The value of the url's access_token parameter, or "" when it has none.
     */
    fun parseAccessToken(url: String): String {
        val tokenParam = url.split(Regex("[?&#]")).firstOrNull { it.startsWith("access_token=") } ?: return ""
        return Uri.decode(tokenParam.substringAfter("="))
    }

    private fun loginWithRedirect(url: String) {
        val token = parseAccessToken(url)
        if (token.isEmpty()) return
        isOAuthValid = false
        isRequestDone = true
        progress?.visibility = View.VISIBLE
        val authBundle = AuthRequestBuilder(requireContext()).build()
        prepareLogin(context)
        loginTypeManager().setLoginType(LoginType.ThirdParty)
        loginViewModel().doThirdPartyLogin(token, authBundle, LoginWebCallback(this))
    }

    private inner class LoginWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            if (url.contains(OAUTH_SUCCESS_PATH, true) && url.contains("access_token", true)) {
                loginWithRedirect(url)
                return true
            }
            val host = request.url.host
            if (host != null && !host.equals(Uri.parse(AppConfig.getWebHost()).host, true)) {
                // OAuth providers do not sign in inside a web view: their page opens in the
                // browser, which comes back through the activity's "thridpartyauth" link.
                try {
                    CustomTabsIntent.Builder().build().launchUrl(view.context, request.url)
                    isOAuthValid = true
                } catch (e: ActivityNotFoundException) {
                    return false
                }
                return true
            }
            return false
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            if (!isRequestDone && !isOAuthValid) progress?.visibility = View.GONE
        }
    }

    companion object {
        private const val LOGIN_PATH = "v2/Login/ThirdpartyBasedOAuth"
        private const val OAUTH_SUCCESS_PATH = "/v2/Login/ThirdpartyBasedOAuthSuccess"

        /** The shop's third-party login page; the browser returns to "<package>.thridpartyauth:". */
        fun loginPageUrl(context: Context): String =
            Uri.parse(AppConfig.getWebHost() + LOGIN_PATH).buildUpon()
                .appendQueryParameter("shopId", app.shopconfig.AppConfig.getShopId().toString())
                .appendQueryParameter("redirectScheme", context.packageName + ".thridpartyauth")
                .build().toString()

        /**
         * Readies a third-party login request: marks it started and starts the login timer of the
         * running login activity. A null context (detached screen) does nothing.
         */
        @JvmStatic
        fun prepareLogin(context: Context?) {
            if (context == null) return
            AuthTokenHolder.getInstance().isThirdPartyLoginStarted = true
            LoginNavEvents.getInstance().callback?.setStartTime()
        }
    }
}
