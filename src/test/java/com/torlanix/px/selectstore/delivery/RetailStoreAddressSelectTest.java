/*
 * Checks the delivery address page that the PX store choice opens in delivery mode. The app's
 * preferences get a location and an address, and the app is launched. The retail store selection
 * is then started from the main activity, and the started intent is opened through AppDriver. The
 * test works on the address fragment nested in that page: the store list popup it shows, the blur
 * and history hiding, and the web intent the notice link starts.
 */
package com.torlanix.px.selectstore.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.torlanix.R;
import com.torlanix.base.router.args.WebActivityArgs;
import com.torlanix.px.selectstore.SelectRetailStoreFragment;
import com.torlanix.px.selectstore.storelistpopup.RetailStoreListPopup;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import launch.AppDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The PX store choice in delivery mode opens the delivery address page: its "stores that deliver
 * here" button lists the stores, a tap on the blur hides the address history, and the notice link
 * opens static page 1002.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailStoreAddressSelectTest {

    /**
     * Each test gets its own driver, since JUnit creates a new instance per test.
     */
    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Polls for at most 10 s of real time, running 50 ms of main-looper time and sleeping 25 ms
     * each round. It returns quietly on timeout.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    @Test
    public void theDeliveryPageListsTheStoresHidesTheHistoryAndOpensTheNotice() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        app.prefs.AnalyticsEventBuilder prefs = app.prefs.AnalyticsEventBuilder.get(application);
        // The location and address are stored before launch, so the page and its store list read
        // them.
        prefs.setLocationId(103);
        prefs.setAddress("No. 5, Songshou Rd.");
        Activity main = driver.run(AppDriver.launcherIntent(null), 2000, 30000);
        // Drains every intent already started during launch, so the next getNextStartedActivity
        // returns the one the selection starts.
        while (shadowOf(application).getNextStartedActivity() != null) { }
        app.tracking.TrackingManager.retailStoreSelection(0, "Back",
                SelectRetailStoreFragment.StoreOption.defaultOptions()).launch(main);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity page = (FragmentActivity) driver.start(shadowOf(application).getNextStartedActivity());
        await(() -> page.findViewById(R.id.retail_store_address_store_list) != null);
        // The page's first fragment hosts the address fragment as its first child fragment; the
        // popup is added to that inner fragment's manager.
        Fragment host = page.getSupportFragmentManager().getFragments().get(0);
        RetailStoreAddressSelectFragment fragment =
                (RetailStoreAddressSelectFragment) host.getChildFragmentManager().getFragments().get(0);

        // The stores that deliver here.
        page.findViewById(R.id.retail_store_address_store_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The popup is found by the "StoreListPopup" tag the address page gives it.
        RetailStoreListPopup popup = (RetailStoreListPopup) fragment.getChildFragmentManager().findFragmentByTag("StoreListPopup");
        await(() -> popup.getView() != null && popup.getAdapter().getItemCount() > 0);
        assertEquals(3, popup.getAdapter().getItemCount());
        assertEquals("Station Square Store", ((TextView) popup.getBinding().getContent().getChildAt(0)
                .findViewById(R.id.retailStoreItemName)).getText().toString());
        // Dismissing and idling removes the popup before the address input is focused.
        popup.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // The address input shows its history over the blur; a tap on the blur hides both.
        View input = page.findViewById(R.id.retail_store_address_input);
        // Focusing the input shows the history; idling runs the posted focus handling before the
        // visibility checks.
        input.requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        View blur = page.findViewById(R.id.retail_store_address_blur);
        View history = page.findViewById(R.id.retail_store_address_history);
        assertEquals(View.VISIBLE, history.getVisibility());
        // One click on the blur hides both the blur and the history at once.
        blur.performClick();
        assertEquals(View.GONE, blur.getVisibility());
        assertEquals(View.GONE, history.getVisibility());

        // The notice link opens static page 1002 in the app's web view.
        page.findViewById(R.id.retail_store_address_notice).performClick();
        // The notice click starts a web activity whose URL extra ends with the static page path
        // for 1002.
        Intent web = shadowOf(application).getNextStartedActivity();
        assertTrue(web.getStringExtra(WebActivityArgs.KEY_URL).endsWith("/V2/StaticPage/1002"));
    }
}
