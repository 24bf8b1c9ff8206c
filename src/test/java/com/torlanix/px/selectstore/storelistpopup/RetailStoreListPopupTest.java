/*
 * Checks the retail store list popup on a plain host screen. The member's location is set to 103,
 * and the intent for the store detail page of store 101 is captured by a ContextWrapper. That
 * intent is started through AppDriver to get a FragmentActivity host. The popup is shown on that
 * host, and the test waits for its list before checking the row order, the distance text, the
 * current-store mark and the footer.
 */
package com.torlanix.px.selectstore.storelistpopup;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.R;
import com.torlanix.o2oshop.dotNet.O2OStoreDetailFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.AnalyticsEventBuilder;
import contextaction.ActivityLauncher;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The retail-store list pop-up lists the stores delivering to the member's address, nearest first,
 * with their distance; the member's store is marked as the current one, so no footer shows.
 * (Shown on a plain host screen; the delivery address page opens it too, RetailStoreAddressSelectTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class RetailStoreListPopupTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void thePopupListsTheStoresAndMarksTheMembersStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The popup lists stores for the stored location, so it is set before anything loads.
        AnalyticsEventBuilder.get(app).setLocationId(103);
        Intent[] started = new Intent[1];
        ActivityLauncher launcher = ActivityLauncher.of(O2OStoreDetailFragment.class);
        launcher.getBundle().putInt(O2OStoreDetailFragment.ARG_STORE_ID, 101);
        // The launcher's startActivity is intercepted, so the intent is only kept and then started
        // through AppDriver, which returns the activity.
        launcher.launch(new ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                started[0] = intent;
            }
        });
        FragmentActivity host = (FragmentActivity) new AppDriver().start(started[0]);
        RetailStoreListPopup popup = new RetailStoreListPopup();
        popup.show(host.getSupportFragmentManager(), "StoreListPopup");
        // Polls up to 100 times, sleeping 30 ms and idling the main looper each time, until the
        // popup has a view and at least one store.
        for (int i = 0; i < 100 && (popup.getView() == null || popup.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = popup.getBinding().getContent();
        assertEquals(3, popup.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Station Square Store", ((TextView) first.findViewById(R.id.retailStoreItemName)).getText().toString());
        assertEquals("0.8 km", ((TextView) first.findViewById(R.id.retailStoreItemDistance)).getText().toString());
        // The first row, the nearest store at 0.8 km, is not the member's store; the second row
        // carries the current mark, and so the footer stays hidden.
        assertEquals(View.GONE, first.findViewById(R.id.retailStoreItemCurrent).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.retailStoreItemCurrent).getVisibility());
        assertEquals(View.GONE, popup.getBinding().getFooter().getVisibility());
    }
}
