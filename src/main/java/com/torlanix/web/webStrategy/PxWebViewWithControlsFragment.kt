/*
 * Hosts a web page in a fragment whose URL comes from navigation arguments, and shapes the
 * surrounding toolbar from query parameters of each finished page. onCreate sets mUrl and builds
 * the lateinit location manager, which onResume and onPause then start and stop. The manager's
 * listener keeps one fix for the page-side GET_LOCATION bridge. The inner client sends Line,
 * Messenger and PXPay links to installed apps and reports the outcome to the page through
 * javascript:isAppInstalled. It sends mailto-style links to ACTION_SENDTO, and sets appVer and
 * device cookies when the request host changes.
 */
package com.torlanix.web.webStrategy

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.navigation.fragment.navArgs

import app.shopconfig.AppConfig

import app.channel.ChannelType

import com.torlanix.base.router.args.PxWebFragmentArgs
import com.torlanix.web.WebViewContentActivity
import com.torlanix.web.WebViewWithGetContactsJSInterfaceFragment
import com.quantumgraph.sdk.QG

import app.callbacks.WebViewUtils

import app.util.AppLogger
import app.util.IntentLauncher
import app.util.OrderUrlMatcher

import sp.ActivityUtils
import session.LoginLocaleHelper

import n3.Location
import n3.LocationListener
import n3.LocationManagerV2
import n3.PermissionHelperV2
import app.helper.RequestAgainInvokable
import app.helper.RequestAgainInvokableB

import ap.DebugHelper
import xp.LocationPermissionHandler
import xq.Permission

class PxWebViewWithControlsFragment : WebViewWithGetContactsJSInterfaceFragment(), LocationPermissionHandler {

    /**
     * Host of the previous intercepted request, compared so the two cookies are set once per
     * change of host rather than on every resource load.
     */
    private var lastHost: String? = null

    private val args by navArgs<PxWebFragmentArgs>()

    /**
     * Null until the first fix arrives, and GET_LOCATION does nothing while it is null.
     */
    private var location: Location? = null
    private lateinit var locationManagerV2: LocationManagerV2

    /**
     * JavascriptInterface methods run off the main thread, so the reply is posted to the UI
     * thread. Both coordinates are passed as quoted strings, for example getLocation("25.03",
     * "121.56").
     */
    @JavascriptInterface
    override fun GET_LOCATION() {
        location?.let {
            activity?.runOnUiThread {
                getWebView()?.loadUrl("javascript:getLocation(\"${it.latitude}\", \"${it.longitude}\")")
            }
        }
    }

    override fun createWebViewClient(): WebViewClient {
        return PxWebViewClient()
    }

    override fun onBackPressed(): Boolean {
        // Redeem pages handle back navigation in the page itself
        val webView = getWebView()
        val url = webView?.url
        // Checked on the current page URL before the isBackShow rule, so redeem pages never reach
        // the activity finish below.
        if (url != null && "/redeem/" in url) {
            getWebView()?.loadUrl("javascript:goto_last_url()")
            return true
        }

        // Reads isBackShow from the initial mUrl, not the current page, so a start URL ending in
        // ?isBackShow=false makes back close the activity on every page.
        val uri = Uri.parse(mUrl)
        val isBack = uri.getQueryParameter("isBackShow")
        when (isBack) {
            "false" -> {
                activity?.finish()
                return true
            }
        }
        return super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Safe only because onCreate, which initialises the lateinit manager, always runs before
        // onResume.
        locationManagerV2.resumeLocation()
    }

    override fun onPause() {
        super.onPause()
        locationManagerV2.stopLocation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mUrl = args.mUrl
        // Stopping after the first fix gives one position per resume, and onResume asks for a
        // fresh one.
        locationManagerV2 = LocationManagerV2(mPermissionHelperV2, object : LocationListener {
            override fun onLocationChanged(location: Location) {
                this@PxWebViewWithControlsFragment.location = location
                locationManagerV2.stopLocation()
            }
        }, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The QG bridge is attached only when DebugHelper.isQgEnabled returns true and the WebView
        // already exists after super.onCreateView.
        if (DebugHelper.isQgEnabled()) {
            getWebView()?.let {
                QG.getInstance(requireContext()).addJavaScriptInterface(it)
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = context as? WebViewContentActivity

        // Removes the arrow until onPageFinished decides, per page, whether to restore it.
        activity?.toolbar?.setNavigationIcon(null)

        WebViewUtils.configureActivity(getActivity(), false)
    }

    override fun requestLocationPermission() {
        // Grant restarts updates and refusal opens the settings dialog. onRequestAgain re-asks at
        // once, while cancel and later are ignored.
        mPermissionHelperV2.requestPermission(activity, object : PermissionHelperV2.Listener {
            override fun onPermissionGranted() {
                locationManagerV2.resumeLocation()
            }

            override fun onPermissionDenied(deniedPermission: Permission) {
                // A refusal offers the app's settings, where the permission can still be given.
                ActivityUtils.showPermissionSettingDialog(0, activity)
            }

            override fun onRequestAgain(requestAgainInvokable: RequestAgainInvokable) {
                requestAgainInvokable.invoke()
            }

            override fun onCancel() {}

            override fun onRequestAgainLater(requestAgainInvokable: RequestAgainInvokableB) {}
        }, *PermissionHelperV2.LOCATION_PERMISSIONS)
    }

    inner class PxWebViewClient : WebViewClientBase() {

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            getProgressView().visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            val uri = Uri.parse(url)

            (context as? WebViewContentActivity)?.let { contentActivity ->
                val isReload = uri.getQueryParameter("isReloadShow") != "false"
                val isClose = uri.getQueryParameter("isCloseShow") != "false"
                contentActivity.setReloadAndCloseVisible(isReload, isClose)

                val isBack = uri.getQueryParameter("isBackShow")
                when (isBack) {
                    "false" -> {
                        contentActivity.toolbar?.setNavigationIcon(null)
                    }
                    else -> contentActivity.setNavigationAction { contentActivity.onBackPressed() }
                }
            }

            getProgressView().visibility = View.GONE
        }

        override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
            // Resends POST data on every resubmission without asking the user.
            resend?.sendToTarget()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The page is told true only when the app is installed and startActivity did not
            // throw. For example, Line installed but no activity for the URL gives isAppInstalled
            // true, isAppNotOpen true, and so reports false.
            var isAppInstalled = false
            var isAppNotOpen = true

            if (OrderUrlMatcher.isLineUrl(url)) {
                val packageName = AppConfig.getChannelInfo(ChannelType.Line)?.packageName
                if (IntentLauncher.isAppInstalled(context, packageName)) {
                    isAppInstalled = true
                    try {
                        startActivity(Intent().apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            data = Uri.parse(url)
                        })
                        isAppNotOpen = false
                    } catch (e: ActivityNotFoundException) {
                        // DO NOTHING
                    }
                }
            } else if (AppConfig.getChannelInfo(ChannelType.FBMessenger)?.let { channel -> url.startsWith(channel.url, true) } == true) {
                val packageName = AppConfig.getChannelInfo(ChannelType.FBMessenger)?.packageName
                if (IntentLauncher.isAppInstalled(context, packageName)) {
                    isAppInstalled = true
                    try {
                        startActivity(Intent().apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            data = Uri.parse(url)
                        })
                        isAppNotOpen = false
                    } catch (e: ActivityNotFoundException) {
                        // DO NOTHING
                    }
                }
            } else if (OrderUrlMatcher.isPxPayUrl(url)) {
                val packageName = AppConfig.getChannelInfo(ChannelType.PXPay)?.packageName
                if (IntentLauncher.isAppInstalled(context, packageName)) {
                    isAppInstalled = true
                    try {
                        startActivity(Intent().apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            data = Uri.parse(url)
                        })
                        isAppNotOpen = false
                    } catch (e: ActivityNotFoundException) {
                        // DO NOTHING
                    }
                }
            } else if (OrderUrlMatcher.isSendToUrl(url)) {
                // Send-to links return true with no isAppInstalled callback, and any launch
                // failure is only logged.
                try {
                    startActivity(Intent().apply {
                        data = Uri.parse(url)
                        action = Intent.ACTION_SENDTO
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                } catch (exception: Exception) {
                    AppLogger.getInstance().recordException(exception)
                }
                return true
            } else {
                // Not an external app URL, load URL in webview.
                return super.shouldOverrideUrlLoading(view, url)
            }

            // Reached only from the three app branches, which all return true so the WebView does
            // not load the URL itself.
            getWebView()?.loadUrl("javascript:isAppInstalled(${isAppInstalled && !isAppNotOpen})")

            return true
        }

        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
            url?.also { uriString ->
                val uri = Uri.parse(uriString)
                // Cookie scope built from scheme, "://", host and a trailing slash.
                val cookieString = "${uri.scheme + "://" + uri.host}/"
                val uriHost = Uri.parse(uriString).host

                // A null host skips the cookies but still overwrites lastHost, so the next request
                // with a real host sets them again.
                if (lastHost != uriHost && uriHost != null) {
                    LoginLocaleHelper.setCookie(cookieString, "appVer", app.device.AppUtils.getAppVersionName(), uri.host)
                    LoginLocaleHelper.setCookie(cookieString, "device", "Android", uri.host)
                }
                lastHost = uriHost
            }
            return super.shouldInterceptRequest(view, url)
        }

    }

}
