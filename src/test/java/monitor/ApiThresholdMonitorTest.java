/*
 * Checks that the app's OkHttp client reports API calls slower than the shop's threshold. call
 * saves the threshold and interval into the shop-config preferences, makes one GET through the
 * client, then polls the stub server for a POST to the api-load path whose body names the called
 * path. A threshold of 0 makes any call count as slow, while 60000 ms is expected to keep the call
 * unreported.
 */
package monitor;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.torlanix.retrofit.TorlaNixApiClient;
import config.AppConfig;
import launch.AppDriver;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An API call of the app's client slower than the shop's threshold is reported with the call. */
@RunWith(RobolectricTestRunner.class)
public class ApiThresholdMonitorTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.torlanix.shopconfig", Context.MODE_PRIVATE);
    }

    @After
    public void restore() {
        // Removes both keys so that no later test runs with these limits.
        prefs().edit().remove("pageLoadThresholdMillis").remove("pageLoadIntervalMillis").commit();
    }

    private String call(String path, int thresholdMillis, int intervalMillis) throws Exception {
        prefs().edit().putInt("pageLoadThresholdMillis", thresholdMillis).putInt("pageLoadIntervalMillis", intervalMillis).commit();
        // try-with-resources closes the response and releases its connection; the body is never
        // read.
        try (Response ignored = TorlaNixApiClient.INSTANCE.getOkHttpClient().newCall(new Request.Builder().url(AppConfig.getApiHost() + path).build()).execute()) {
            // answered
        }
        // Up to 40 checks, 50 ms apart, for about 2 s. The body must contain the path, so a report
        // about another call does not match, and null means no matching report arrived.
        for (int i = 0; i < 40; i++) {
            String body = AppDriver.server().body("POST /agatha/v1/api-load");
            if (body != null && body.contains(path)) return body;
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void slowCallIsReportedWithItsRequest() throws Exception {
        // A threshold of 0 makes even a prompt answer count as slow; the body must name the GET
        // method and the 0 threshold.
        String body = call("webapi/Sweep22/Slow", 0, 0);
        assertTrue(body, body != null && body.contains("\"method\":\"GET\"") && body.contains("\"thresholdMillis\":0"));
    }

    @Test
    public void callUnderTheThresholdIsNotReported() throws Exception {
        assertFalse(call("webapi/Sweep22/Fast", 60000, 60000) != null);
    }
}
