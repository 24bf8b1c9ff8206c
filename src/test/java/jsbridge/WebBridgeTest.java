/*
 * Calls the web page's JS bridge object directly, with JSON requests, and checks the answers. open
 * starts the web content activity on a shop web URL, idles the looper so its fragment attaches,
 * and takes the WebView and the interface registered as "WebBridge" from Robolectric's WebView
 * shadow. An answer comes back as a return value, as a triggerWeb script the app evaluates in the
 * WebView, or as both; evaluated() runs pending main-thread work and reads the last script. The
 * tests cover app info, payment, tracking, settings, the finish action, and requests the bridge
 * drops.
 */
package jsbridge;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsTracker;
import com.torlanix.base.router.args.WebActivityArgs;
import com.torlanix.web.WebViewContentActivity;
import com.torlanix.web.WebViewWithControlsFragment;
import config.AppConfig;
import launch.AppDriver;
import locale.LanguagePreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's web page calls the app through its JS bridge; the app answers through triggerWeb. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Set by open() and read by evaluated() and the tracking test, so each test must call open()
     * first.
     */
    private FragmentActivity host;
    private WebView webView;

    private WebBridge open() throws Exception {
        // The args bundle puts the page URL into the activity's extras; the other two arguments
        // are passed as they stand.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewContentActivity.class)
                .putExtras(new WebActivityArgs(null, new android.os.Bundle(), AppConfig.getWebHost() + "v2/activity/summer").toBundle());
        host = (FragmentActivity) new AppDriver().start(intent);
        // The fragment transaction runs on the paused main looper, so without this idle
        // findFragmentById could return null.
        shadowOf(Looper.getMainLooper()).idle();
        webView = ((WebViewWithControlsFragment) host.getSupportFragmentManager()
                .findFragmentById(com.torlanix.R.id.content_frame)).getWebView();
        // The cast relies on the object registered under "WebBridge" being this package's
        // WebBridge type.
        return (WebBridge) shadowOf(webView).getJavascriptInterface("WebBridge");
    }

    private String evaluated() {
        shadowOf(Looper.getMainLooper()).idle();
        // Only the most recent script is returned, so each check sees the latest answer; null
        // means no script has been evaluated in this WebView.
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void getAppInfoAnswersAtOnceAndThroughTriggerWeb() throws Exception {
        WebBridge bridge = open();
        // The callback "r1" comes back as requestCode, and the data field of the triggerWeb
        // payload is exactly the returned string.
        String answer = bridge.getAppInfo("{\"name\":\"GetAppVersion\",\"callback\":\"r1\"}");
        assertTrue(answer, answer.contains("\"appVer\":\"" + AppConfig.getVersion() + "\""));
        assertEquals("javascript:try { triggerWeb('{\"eventType\":\"GetAppVersion\",\"data\":" + answer
                + ",\"requestCode\":\"r1\"}') } catch (e) {}", evaluated());

        // This request has no callback, yet it still gets both a return value and a triggerWeb
        // call; only the start of that call is checked.
        assertEquals("{\"isInstalled\":false}",
                bridge.getAppInfo("{\"name\":\"Check3rdPartyAppStatus\",\"data\":{\"appName\":\"Line\"}}"));
        assertTrue(evaluated().startsWith("javascript:try { triggerWeb('{\"eventType\":\"Check3rdPartyAppStatus\",\"data\":{\"isInstalled\":false}"));
    }

    @Test
    public void paymentAnswersCancelled() throws Exception {
        // The payment request is answered at once as unpaid and Cancelled, with the callback "p1"
        // echoed as requestCode.
        open().payment("{\"name\":\"EasyWallet\",\"data\":{\"amount\":100},\"callback\":\"p1\"}");
        assertEquals("javascript:try { triggerWeb('{\"eventType\":\"EasyWallet\",\"data\":{\"isPaid\":false,"
                + "\"status\":\"Cancelled\"},\"requestCode\":\"p1\"}') } catch (e) {}", evaluated());
    }

    @Test
    public void trackingSettingsAndActionsReachTheApp() throws Exception {
        WebBridge bridge = open();
        List<String> values = new ArrayList<>();
        // Swaps in a tracker that records "value currency" strings, so 99.5 and 1 become "99.5 1".
        // It is set back to null right after so later code records nothing.
        AnalyticsTracker.getInstance().setValueTracker((value, currency) -> values.add(value + " " + currency));
        bridge.sendTracking("{\"name\":\"Value\",\"data\":{\"value\":99.5,\"currency\":1}}");
        AnalyticsTracker.getInstance().setValueTracker(null);
        assertEquals("[99.5 1]", values.toString());

        bridge.setApp("{\"name\":\"CurrencyRate\",\"data\":{\"rates\":[{\"currencyCode\":\"USD\",\"rate\":0.031}]}}");
        // The rate ends up in LanguagePreferences. The null check below shows that setApp
        // evaluates no triggerWeb script.
        assertEquals(0.031, new LanguagePreferences(host).getCurrencyRates().get("USD"), 1e-9);
        assertNull(evaluated());

        bridge.triggerApp("{\"name\":\"Finish\"}");
        // Finish is handled through the main looper, so it has to idle before isFinishing can be
        // true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
    }

    @Test
    public void unknownNamesAndBadJsonGetNoAnswer() throws Exception {
        WebBridge bridge = open();
        assertNull(bridge.getAppInfo("{\"name\":\"NoSuchQuestion\"}"));
        // Unparseable JSON and a null request both give null instead of throwing.
        assertNull(bridge.getAppInfo("not json"));
        assertNull(bridge.getAppInfo(null));
        // A known name on another entry point is not taken either.
        bridge.triggerApp("{\"name\":\"GetAppVersion\"}");
        bridge.payment("{oops");
        // None of the three calls above has evaluated any script.
        assertNull(evaluated());
    }
}
