/*
 * Checks the store pickup flow started from the shopping cart. The test stores a member id,
 * selects the Store Pickup service and opens the cart from the fourth bottom-bar button. The
 * cart's store row starts the pickup map page, whose store names are found by walking the view
 * tree. One test searches, picks and confirms a store, then checks the server request, the saved
 * store and the reopened cart. The other rebuilds the page through an ActivityController to check
 * it after recreation. The service type is set back to Normal after each test.
 */
package com.torlanix.px.selectstore.pickupmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import launch.AppDriver;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Store pickup chosen on the PX pages: the cart's store row opens the pickup map, "search this
 * area" searches around the map's centre, and the picked store becomes the member's.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailStorePickupMapTest {

    /**
     * Each test gets its own driver, since JUnit creates a new instance per test.
     */
    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Both tests select Store Pickup on the process-wide singleton, which would otherwise carry
     * into later tests.
     */
    @After
    public void onlineShopAgain() {
        retail.SelectedServiceType.INSTANCE.update(service.ServiceType.Normal);
    }

    /**
     * Polls for at most 10 s of real time. After the condition holds, or the time runs out, it
     * runs a further 300 ms of main-looper time, so work posted right after the change also
     * completes.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Launches the app and checks it lands on MainActivity. It waits until the bottom bar has more
     * than three buttons, drains earlier started intents, presses the fourth and expects the cart
     * activity. It returns once the store row exists.
     */
    private Activity openCart() throws Exception {
        Activity main = driver.run(AppDriver.launcherIntent(null), 2000, 30000);
        assertEquals(MainActivity.class, main.getClass());
        ViewGroup bar = main.findViewById(R.id.bottom_navigation_view);
        await(() -> bar.getChildCount() > 3);
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) { }
        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), next.getComponent().getClassName());
        Activity cart = driver.start(next);
        await(() -> cart.findViewById(R.id.shoppingcart_retail_store_selector) != null);
        return cart;
    }

    @Test
    public void theCartsStoreRowOpensThePickupMapWhosePickedStoreBecomesTheMembers() throws Exception {
        // commit writes the member id synchronously, so it is stored before the cart reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        // With Store Pickup selected, the cart shows the store row.
        retail.SelectedServiceType.INSTANCE.update(service.ServiceType.RetailStore);
        Activity cart = openCart();
        View row = cart.findViewById(R.id.shoppingcart_retail_store_selector);
        assertNotNull("no store row in the cart", row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the store row opened nothing", opened);
        Activity page = driver.start(opened);
        assertEquals(ContentFragmentHolderActivity.class, page.getClass());
        View root = page.getWindow().getDecorView();

        // The first search (the map's start): the stores around it, the camera then on the nearest.
        await(() -> find(root, "Harbour Road Store") != null);
        assertNotNull(find(root, "Station Square Store"));
        assertTrue(find(root, "Riverside Store") == null);

        // "Search this area" hides itself and searches around the camera's centre (Station Square Store).
        View searchLayout = page.findViewById(R.id.retail_store_pickup_search_layout);
        // The search button hides its layout and searches again, after which Riverside Store
        // appears.
        page.findViewById(R.id.retail_store_pickup_search).performClick();
        await(() -> find(root, "Riverside Store") != null && searchLayout.getVisibility() == View.GONE);
        assertEquals(View.GONE, searchLayout.getVisibility());

        // Pick Riverside Store and confirm: the server makes it the member's store, the page closes.
        find(root, "Riverside Store").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.retail_store_pickup_confirm).performClick();
        await(page::isFinishing);
        assertTrue(page.isFinishing());
        // The confirm sends a SwitchLocation request for the shop. Its body, as recorded by the
        // shared server, names store 101, the Riverside Store picked above.
        assertTrue(AppDriver.server().body("POST /webapi/RetailStore/SwitchLocation/" + app.shopconfig.AppConfig.getShopId()).contains("\"StoreId\":101"));
        assertEquals("Riverside Store", store.StoreSelectionPrefs.getInstance(page).getStoreName());

        // The cart's store row shows it when the cart shows again.
        Activity again = openCart();
        await(() -> find(again.getWindow().getDecorView(), "Store pickup: Riverside Store") != null);
        assertNotNull(find(again.getWindow().getDecorView(), "Store pickup: Riverside Store"));
    }

    /** The pickup map page survives its recreation (a rotation): it shows the stores again. */
    @Test
    public void thePickupMapPageSurvivesRecreation() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        retail.SelectedServiceType.INSTANCE.update(service.ServiceType.RetailStore);
        openCart().findViewById(R.id.shoppingcart_retail_store_selector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The page is built with an ActivityController rather than the driver, because recreate
        // needs the controller. setup runs create, start and resume.
        ActivityController<ContentFragmentHolderActivity> page = Robolectric.buildActivity(ContentFragmentHolderActivity.class, opened).setup();
        await(() -> find(page.get().getWindow().getDecorView(), "Harbour Road Store") != null);
        assertNotNull(find(page.get().getWindow().getDecorView(), "Harbour Road Store"));

        // Recreate destroys the activity and builds a new one, so page.get() is read inside each
        // lambda rather than cached.
        page.recreate();
        await(() -> find(page.get().getWindow().getDecorView(), "Harbour Road Store") != null);
        assertNotNull(find(page.get().getWindow().getDecorView(), "Harbour Road Store"));
    }
}
