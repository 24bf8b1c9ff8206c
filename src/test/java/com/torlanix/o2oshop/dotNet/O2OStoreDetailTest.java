/*
 * With a shadow that makes Google Play services report as available, the first test walks from the
 * store list to a store's detail and from its address to the map. It checks the server's phone,
 * hours and title, and the one marker's title and latitude. The second test builds the detail
 * screen's intent for store id 999999, captures it through a context wrapper instead of starting
 * it, then starts it and clicks OK on the dialog that appears. The next() helper starts whichever
 * intent is next in the shadow application's queue of started activities.
 */
package com.torlanix.o2oshop.dotNet;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.Marker;
import com.torlanix.R;
import com.torlanix.nineyirouter.Router;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.navigation.layer.MenuTarget;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A store of the store list opens its detail with the server's address, phone and opening hours;
 * its address opens the store on the map (on a device with Google Play services); a store the
 * server doesn't know shows a dialog whose OK leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = O2OStoreDetailTest.PlayServicesPresent.class)
public class O2OStoreDetailTest {

    /** The device has Google Play services (Robolectric's has none). */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        /**
         * Robolectric runs this in place of the real method while these tests run, so every check
         * for Play services gets SUCCESS and the map path is taken.
         */
        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Polls up to 100 times, 30 ms apart, about 3 seconds, idling the main looper; it gives up
     * quietly and leaves the assertions to fail.
     */
    private static void settle(Activity activity, String awaited) throws InterruptedException {
        for (int i = 0; i < 100 && !AppDriver.texts(activity).contains(awaited); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly;
     * contentEquals also compares styled text. Returns null when no view matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private Activity next() throws Exception {
        return new AppDriver().start(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aStoreOpensItsDetailAndItsAddressTheMap() throws Exception {
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 1500, 30000);
        Router.build(MenuTarget.PhysicalStoreInfo.destination().getNavigateName()).routeWithCallback(main, null);
        Activity stores = next();
        settle(stores, "Torlanix Taichung Store");
        // Clicking the store's name row queues the detail activity, which next() then starts.
        find(stores.getWindow().getDecorView(), "Torlanix Taichung Store").performClick();

        Activity detail = next();
        String address = "No. 301, Taiwan Blvd., West Dist., Taichung";
        // The detail data arrives from the server later, so the test waits for the address before
        // reading the other texts.
        settle(detail, address);
        List<String> texts = AppDriver.texts(detail);
        assertTrue(texts.toString(), texts.contains("04-2321-0103") && texts.contains("Mon-Sat 10:30-21:00"));
        assertEquals("Torlanix Taichung Store", detail.getTitle().toString());

        find(detail.getWindow().getDecorView(), address).performClick();
        FragmentActivity map = (FragmentActivity) next();
        shadowOf(Looper.getMainLooper()).idle();
        // The map screen hosts its fragment in content_frame, and the fragment keeps one marker
        // entry per store it shows.
        CustomMapFragment fragment = (CustomMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertEquals(1, fragment.getMarkers().size());
        Marker marker = fragment.getMarkers().get(0).marker;
        assertEquals("Torlanix Taichung Store", marker.getTitle());
        // Compared with a tolerance of 1e-9 because the latitude is a double.
        assertEquals(24.15, marker.getPosition().latitude, 1e-9);
    }

    @Test
    public void anUnknownStoreShowsADialogWhoseOkLeaves() throws Exception {
        // Store id 999999 is one the test server does not know.
        contextaction.ActivityLauncher launcher = contextaction.ActivityLauncher.of(O2OStoreDetailFragment.class);
        launcher.getBundle().putInt(O2OStoreDetailFragment.ARG_STORE_ID, 999999);
        android.content.Intent[] started = new android.content.Intent[1];
        // The wrapper records the intent instead of starting it, so the test can start it through
        // AppDriver.
        launcher.launch(new android.content.ContextWrapper(app) {
            @Override
            public void startActivity(android.content.Intent intent) {
                started[0] = intent;
            }
        });
        Activity detail = new AppDriver().start(started[0]);
        // Waits up to about 3 seconds for the dialog, which shows only after the server has
        // answered.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK finishes the detail activity.
        assertTrue(detail.isFinishing());
    }
}
