/*
 * Maps a URL to a handler by testing rules in a fixed order and returning the first match, or null
 * when no rule fits. Before the rules run there are side effects: dynamic-link URLs go to
 * FirebaseDynamicLinks with success and failure listeners, and other URLs that carry UTM
 * parameters are tracked. webViewConfig, nativeConfig, domain and fallbackEnabled are read on
 * every call and decide which rules can match, so they must be set before resolve is called.
 */
package webview.urlhandler

import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.torlanix.web.WebViewWithControlsFragment
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import app.helper.ColumnPolicy
import app.shopconfig.AppConfig
import app.util.OrderUrlMatcher
import app.util.isOrderUrl
import lu.StringUtils
import app.utm.UtmParams
import app.analytics.AnalyticsTracker
import u3.BannerServices
import webview.UrlHandler
import webview.WebUrls

class UrlHandlerResolver {
	var webViewConfig: WebViewWithControlsFragment.WebViewConfig? = null
	var nativeConfig: WebViewWithControlsFragment.NativeConfig? = null
	var domain: String? = null
	var fallbackEnabled = false
	fun resolve(url: String): UrlHandler? {
		// Read once and used by both the dynamic-link fallback and the fallbackEnabled rule; when
		// it is null, neither finds an action.
		val bannerHandler = BannerServices.actionResolver
		val uri = Uri.parse(url)

		// The dynamic-link lookup runs through listeners and does not change the returned handler;
		// UTM tracking happens only for URLs that are not dynamic links.
		if (url.contains(AppConfig.dynamicLinkDomain)) {
			FirebaseDynamicLinks.getInstance()
				.getDynamicLink(uri)
				.addOnSuccessListener(DynamicLinkSuccessListener())
				.addOnFailureListener(DynamicLinkFailureListener())
		} else if (UtmParams.hasUtmParam(uri)) {
			AnalyticsTracker.getInstance().trackUtm(uri)
		}

		// isHierarchical is tested first because the query accessors throw on opaque URIs such as
		// mailto:.
		if (uri.isHierarchical &&
			uri.queryParameterNames.contains("nativeControl")
		) {
			return NativeControlUrlHandler()
		}

		if ("analytics" == uri.scheme) {
			return EmptyUrlHandler()
		}

		// Only intent: URLs whose text contains this package go to IntentUriUrlHandler here; other
		// intent: URLs fall through to later rules.
		if ("intent" == uri.scheme &&
			url.contains("package=jp.naver.line.android")
		) {
			return IntentUriUrlHandler()
		}

		// uri.query is null when there is no query, and the empty string keeps indexOf from
		// failing.
		val queryString = if (uri.query == null) "" else uri.query

		if (url.isOrderUrl() && queryString.indexOf("errMsg=") >= 0) {
			return OrderListViewUrlHandler()
		}

		if ("action=com.google.firebase.dynamiclinks.VIEW_DYNAMIC_LINK" in url) {
			// When the URL's authority differs from the configured dynamic-link domain, the intent
			// URI is launched directly.
			if (!Uri.parse(AppConfig.dynamicLinkDomain).authority.equals(Uri.parse(url).authority)) {
				return IntentUriUrlHandler()
			} else {
				// Example: "...;S.browser_fallback_url=https%3A%2F%2Fx%2F%3Furl%3Dy;end" splits on
				// ';', and the middle piece splits on '=' into the key and
				// "https%3A%2F%2Fx%2F%3Furl%3Dy". Only entry[0] and entry[1] are kept.
				val keyValuePairs = url.split(";")
				val map = HashMap<String?, String?>()
				for (keyValuePair in keyValuePairs) {
					val entry = keyValuePair.split("=").dropLastWhile { it.isEmpty() }
					if (entry.size > 1) {
						map[entry[0]] = entry[1]
					}
				}

				if (map["S.browser_fallback_url"] != null) {
					var fallbackUrl = map["S.browser_fallback_url"]!!

					var nativeUrl: String?
					var decodedUrl = ""
					try {
						decodedUrl = URLDecoder.decode(fallbackUrl, "UTF-8")
						nativeUrl = Uri.parse(decodedUrl).getQueryParameter("url")
					} catch (e: UnsupportedEncodingException) {
						nativeUrl = null
						e.printStackTrace()
					} catch (e: RuntimeException) {
						nativeUrl = null
					}

					if (nativeUrl != null || decodedUrl.isNotEmpty()) {
						// prefer the embedded "url" parameter over the decoded fallback
						fallbackUrl = nativeUrl ?: decodedUrl
					}

					// Both handlers ignore the URL they are given and use the captured
					// fallbackUrl. Without a fallback entry, resolution continues with the rules
					// below.
					return when {
						bannerHandler?.resolveAction(fallbackUrl) != null ->
							UrlHandler { activity, fragment, view, _ -> ActivityRouteUrlHandler().handle(activity, fragment, view, fallbackUrl) }

						else -> {
							UrlHandler { activity, fragment, view, _ -> WebViewLoadUrlHandler().handle(activity, fragment, view, fallbackUrl) }
						}
					}
				}
			}
		}

		if (url.startsWith("tel:")) {
			return ViewIntentUrlHandler()
		}

		if ("""^(http|https)://line.naver.jp/ti/p/""".toRegex().containsMatchIn(url)) {
			return ViewIntentOnlyUrlHandler()
		}

		if (url.startsWith("mailto:")) {
			return SafeViewIntentUrlHandler()
		}

		if (url.matches("""\S+play.google.com\S+|market://\S+""".toRegex())) {
			return ViewIntentOnlyUrlHandler()
		}

		// domain must be set and non-empty; on large screens this rule is skipped and later rules
		// decide.
		if (!StringUtils.isEmpty(domain) &&
			url.contains(domain!!) &&
			!ColumnPolicy.isLargeScreen()
		) {
			return WebViewLoadUrlHandler()
		}

		// With fallbackEnabled off the resolver is never asked, so the next block is skipped.
		val action = if (fallbackEnabled) {
			bannerHandler?.resolveAction(url)
		} else {
			null
		}

		if (fallbackEnabled) {
			if (action != null) {
				return UrlHandler { activity, fragment, view, _ -> ActivityRouteUrlHandler().handle(activity, fragment, view, "") }
			}

			// Order URLs with no route are loaded in the current WebView.
			if (action == null && OrderUrlMatcher.isUrl(url)) {
				return NullSafeLoadUrlHandler()
			}
		}

		if ((webViewConfig?.enabled == true) && url.indexOf("http://tw.mall.example/") >= 0) {
			return NullSafeLoadUrlHandler()
		}

		if (nativeConfig?.enabled == true) {
			return ActivityRouteUrlHandler()
		}

		if ("""(http|https)://(${AppConfig.primaryHost()}|${AppConfig.secondaryHost()})/""".toRegex()
				.matches(url)
		) {
			return ActivityRouteUrlHandler()
		}

		if (url.startsWith("fb://")) {
			return FacebookAppInstallUrlHandler()
		}

		// External URLs leave the app only while the feature flag is enabled; otherwise null is
		// returned.
		if (!WebUrls.isInternal(url) && AppConfig.featureFlags().isEnabled) {
			return ExternalViewFinishUrlHandler()
		}

		return null

	}
}
