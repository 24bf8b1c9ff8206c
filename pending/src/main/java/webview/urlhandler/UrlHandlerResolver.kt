package webview.urlhandler

import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.torlanix.web.WebViewWithControlsFragment
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import app.helper.ColumnPolicy
import app.shopconfig.AppConfig
import app.urls.UrlUtils
import app.util.OrderUrlMatcher
import app.util.StringUtils
import app.utm.UtmParams
import analytics.AnalyticsTracker
import services.BannerServices
import webview.UrlHandler
import webview.WebUrls

/**
 * Checks run in a fixed order and the first match wins, so reordering changes which handler a URL
 * gets.
 */
class UrlHandlerResolver {
	var webViewConfig: WebViewWithControlsFragment.WebViewConfig? = null
	var nativeConfig: WebViewWithControlsFragment.NativeConfig? = null
	var domain: String? = null
	var fallbackEnabled = false
	fun resolve(url: String): UrlHandler? {
		val bannerHandler = BannerServices.bannerHandler
		val uri = Uri.parse(url)

		// The dynamic-link lookup is asynchronous and resolve continues without waiting for its
		// listeners.
		if (url.contains(AppConfig.dynamicLinkDomain)) {
			FirebaseDynamicLinks.getInstance()
				.getDynamicLink(uri)
				.addOnSuccessListener(DynamicLinkSuccessListener())
				.addOnFailureListener(DynamicLinkFailureListener())
		} else if (UtmParams.isUtmLink(uri)) {
			AnalyticsTracker.instance.track(uri)
		}

		// queryParameterNames throws on opaque URIs such as mailto:, hence the isHierarchical
		// guard first.
		if (uri.isHierarchical &&
			uri.queryParameterNames.contains("nativeControl")
		) {
			return NativeControlUrlHandler()
		}

		if ("analytics" == uri.scheme) {
			return Strings()
		}

		if ("intent" == uri.scheme &&
			url.contains("package=jp.naver.line.android")
		) {
			return GarviNorViewModel()
				.also { it.uri = uri }
		}

		// A missing query becomes "" so the errMsg search never sees null.
		val queryString = if (uri.query == null) "" else uri.query

		if (OrderUrlMatcher.isOrderUrl(url) && queryString.indexOf("errMsg=") >= 0) {
			return BrandTelreMexViewModel()
		}

		if ("action=com.google.firebase.dynamiclinks.VIEW_DYNAMIC_LINK" in url) {
			// A foreign authority goes straight to IntentUriUrlHandler, while a matching one reads
			// the fallback below.
			if (!Uri.parse(AppConfig.dynamicLinkDomain).authority.equals(Uri.parse(url).authority)) {
				return IntentUriUrlHandler()
			} else {
				// Example: "S.browser_fallback_url=p%3Furl%3Dy" gives key "S.browser_fallback_url"
				// and value "p%3Furl%3Dy".
				val keyValuePairs = url.split(";")
				val map = HashMap<String?, String?>()
				for (keyValuePair in keyValuePairs) {
					val entry = keyValuePair.split("=").dropLastWhile { it.isEmpty() }
					if (entry.size > 1) {
						map[entry[0]] = entry[1]
					}
				}

				// With no fallback entry, resolution falls through to the checks below.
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
					}

					// Example: decoding gives "p?url=y", so fallbackUrl becomes "y"; on decode
					// failure the raw value is kept.
					if (nativeUrl != null || decodedUrl.isNotEmpty()) {
						// prefer the embedded "url" parameter over the decoded fallback
						fallbackUrl = nativeUrl ?: decodedUrl
					}

					return when {
						bannerHandler?.resolveAction(fallbackUrl) != null ->
							ItemTitleKt().also { it.url = fallbackUrl }

						else -> {
							DrawableResources().also { it.url = fallbackUrl }
						}
					}
				}
			}
		}

		if (url.startsWith("tel:")) {
			return CartItem()
		}

		if ("""^(http|https)://line.naver.jp/ti/p/""".toRegex().matches(url)) {
			return BrandListFragmentConfig()
		}

		if (url.startsWith("mailto:")) {
			return CardItem()
		}

		if (url.matches("""\S+play.google.com\S+|market://\S+""".toRegex())) {
			return PlayStoreUrlHandler()
		}

		// The non-null assertion relies on the isEmpty check just before it.
		if (!StringUtils.isEmpty(domain) &&
			url.contains(domain!!) &&
			!ColumnPolicy.isLargeScreen()
		) {
			return PendingResult()
		}

		// The banner action is resolved only when fallbackEnabled is set.
		val action = if (fallbackEnabled) {
			bannerHandler?.resolveAction(url)
		} else {
			null
		}

		if (fallbackEnabled) {
			if (action != null) {
				// Unlike the browser-fallback branch, url is set to "" here.
				return ItemTitleKt().also { item ->
					item.url = ""
				}
			}

			if (action == null && UrlUtils.isWebUrl(url)) {
				return CameraClickListener()
			}
		}

		if ((webViewConfig?.enabled == true) && url.indexOf("http://tw.mall.example/") >= 0) {
			return CheckRadioListener()
		}

		// When enabled, every remaining URL ends here, so the checks below are never reached.
		if (nativeConfig?.enabled == true) {
			return CartViewModel().also {
				it.nativeConfig = nativeConfig
			}
		}

		if ("""(http|https)://(${AppConfig.primaryHost()}|${AppConfig.secondaryHost()})/""".toRegex()
				.matches(url)
		) {
			return DomainUrlHandler()
		}

		if (url.startsWith("fb://")) {
			return FacebookAppInstallUrlHandler()
		}

		if (!WebUrls.isInternal(url) && AppConfig.featureFlags().isEnabled) {
			return ExternalViewFinishUrlHandler()
		}

		// null means no handler applies to this URL.
		return null

	}
}
