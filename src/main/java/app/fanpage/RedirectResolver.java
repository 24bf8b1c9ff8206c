package app.fanpage;

import android.content.Context;

import app.shopconfig.AppConfig;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.torlanix.event.FanPageRedirectEvent;

import events.EventCenter;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import session.LoginLocaleHelper;

public final class RedirectResolver implements Runnable {

    public final String url;
    public final FanpageContext fanpageContext;

    public RedirectResolver(FanpageContext fanpageContext, String url) {
        this.fanpageContext = fanpageContext;
        this.url = url;
    }

    public final void run() {
        FanpageContext fanpageContext = this.fanpageContext;
        String originalUrl = this.url;
        String redirectUrl;
        HttpURLConnection httpURLConnection = null;
        try {
            // Reads the redirect target without following it.
            URL requestUrl = new URL(originalUrl);
            httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(requestUrl.openConnection());
            Context context = fanpageContext.context;
            if (isShopHost(requestUrl.getHost())) {
                // The cookie is a static cache, loaded from the context only while it is still
                // empty.
                if (LoginLocaleHelper.cookie.isEmpty()) {
                    LoginLocaleHelper.cookie = LoginLocaleHelper.loadCookie(context);
                }
                httpURLConnection.setRequestProperty("Cookie", LoginLocaleHelper.cookie);
            }
            httpURLConnection.setInstanceFollowRedirects(false);
            // Reading a header opens the connection. With no Location header the result is null,
            // and the URL check below turns that back into the original URL.
            redirectUrl = httpURLConnection.getHeaderField("Location");
        } catch (Exception e) {
            e.printStackTrace();
            redirectUrl = originalUrl;
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        fanpageContext.getClass();
        try {
            new URL(redirectUrl);
        } catch (MalformedURLException e2) {
            e2.printStackTrace();
            redirectUrl = originalUrl;
        }
        if (redirectUrl.toLowerCase().startsWith("market://details?id=")) {
            redirectUrl = originalUrl;
        }
        if (originalUrl != null) {
            AppConfig appConfig = AppConfig.INSTANCE;
            // Only a URL that contains both the shop domain and the shop key is posted as given;
            // any other URL is replaced by the resolved target.
            if (!originalUrl.contains(appConfig.getShopDomain()) || !originalUrl.contains(appConfig.getShopKey())) {
                originalUrl = redirectUrl;
            }
        } else {
            originalUrl = redirectUrl;
        }
        EventCenter.getDefault().post(new FanPageRedirectEvent(originalUrl));
    }

    private static boolean isShopHost(String host) {
        String shopDomain = AppConfig.INSTANCE.getShopDomain();
        if (host == null || shopDomain == null || shopDomain.isEmpty()) {
            return false;
        }
        String h = host.toLowerCase();
        String d = shopDomain.toLowerCase();
        // Case-insensitive exact or subdomain match: "m.shop.example" matches "shop.example", but
        // "othershop.example" does not, because of the required leading dot.
        return h.equals(d) || h.endsWith("." + d);
    }
}
