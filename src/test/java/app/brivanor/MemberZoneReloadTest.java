/*
 * Counts zone loads by the phantom-member request in the mock server's log and uses those counts
 * to wait for each reload. One test fires a refresh through the layout's own listener and waits
 * for the spinner to stop. The other swaps the shared web API service for one that always throws,
 * refreshes to get the error view, restores the service, then taps the error to retry.
 */
package app.brivanor;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.retrofit.apiservice.WebApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import api.coroutines.PromotionApi;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The member zone's load and refresh: pulling the zone down reloads it
 * (BrivaNorRefreshLambda); a failed load shows the error, whose tap retries (RetryLambda →
 * loadNetworkData → BrivaNorLoadLambda).
 */
@RunWith(RobolectricTestRunner.class)
public class MemberZoneReloadTest extends MemberZoneTestBase {

    /**
     * A zone load is counted by log lines that start with this request.
     */
    private static final String PHANTOM = "GET /webapi/VipMember/GetIsPhantomMember";

    @Test
    public void pullToRefreshReloadsTheZone() throws Exception {
        MainActivity main = openZone();
        int loads = waitForLoads(0);
        SwipeRefreshLayout swipe = main.findViewById(R.id.brivanor_swipe_refresh);
        // pull calls the listener directly and skips the gesture that would show the spinner, so
        // the spinner is switched on by hand; the reload must then turn it off.
        swipe.setRefreshing(true);
        pull(swipe);
        waitForLoads(loads);
        for (int i = 0; i < 200 && swipe.isRefreshing(); i++) idle();
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aFailedLoadShowsTheErrorWhoseTapRetries() throws Exception {
        MainActivity main = openZone();
        int loads = waitForLoads(0);
        // Kept so the finally block can restore the real service before the retry.
        WebApiService served = PromotionApi.webApiService;
        View error = main.findViewById(R.id.brivanor_error);
        try {
            // Every call on this proxy throws, so the refresh fails and the error view appears.
            PromotionApi.webApiService = (WebApiService) Proxy.newProxyInstance(WebApiService.class.getClassLoader(),
                    new Class<?>[]{WebApiService.class}, (proxy, method, args) -> { throw new IllegalStateException("offline"); });
            pull(main.findViewById(R.id.brivanor_swipe_refresh));
            for (int i = 0; i < 200 && error.getVisibility() != View.VISIBLE; i++) idle();
            assertEquals(View.VISIBLE, error.getVisibility());
        } finally {
            PromotionApi.webApiService = served;
        }
        error.performClick();
        // The tap hides the error at once, before the retried load finishes.
        assertEquals(View.GONE, error.getVisibility());
        waitForLoads(loads);
        for (int i = 0; i < 200 && main.findViewById(R.id.brivanor_progress).getVisibility() == View.VISIBLE; i++) idle();
        assertEquals(View.GONE, error.getVisibility());
    }

    /** What the zone's pull-down gesture ends in: the layout's refresh listener. */
    private static void pull(SwipeRefreshLayout swipe) throws Exception {
        // The listener field is private, so it is read by reflection and invoked directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Waits for a zone load beyond [after] (its phantom-member check) and returns the count. */
    private static int waitForLoads(int after) throws Exception {
        int n = 0;
        // Recounts the log each round for up to 300 rounds. With after set to 1, it returns once
        // the count reaches 2.
        for (int i = 0; i < 300 && n <= after; i++) {
            idle();
            n = 0;
            for (String r : AppDriver.server().requests()) if (r.startsWith(PHANTOM)) n++;
        }
        assertTrue("no zone load after " + after, n > after);
        // Ten more rounds let the rest of the load settle after its first request.
        for (int i = 0; i < 10; i++) idle();
        return n;
    }
}
