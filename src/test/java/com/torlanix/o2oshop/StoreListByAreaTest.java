/*
 * Launches the main screen, routes to the physical-store destination and starts the activity that
 * routing queued, then waits for the server's full store list. It then opens the area tree dialog
 * from the area bar, expands a city's group and picks one of its areas. The test waits until a
 * store from the full list is gone, then checks that the list holds only that area's stores and
 * that the dialog has closed.
 */
package com.torlanix.o2oshop;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.R;
import com.torlanix.nineyirouter.Router;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.navigation.layer.MenuTarget;
import ixdevo.StoreTreeDialogHelper;
import launch.AppDriver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The side menu's physical-store entry opens the store list: all stores first; picking a city's
 * area in the tree lists that area's stores only.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreListByAreaTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Polls up to 100 times, 30 ms apart, about 3 seconds, idling the main looper each time; on
     * timeout it returns quietly and the assertions after it fail instead.
     */
    private static void settle(Activity activity, String awaited) throws InterruptedException {
        for (int i = 0; i < 100 && !AppDriver.texts(activity).contains(awaited); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void anAreaPickedInTheTreeListsItsStores() throws Exception {
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 1500, 30000);
        // Routing queues the activity start on the shadow application instead of running it, so
        // the intent is read back and started by hand.
        Router.build(MenuTarget.PhysicalStoreInfo.destination().getNavigateName()).routeWithCallback(main, null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the entry opened nothing", next);
        FragmentActivity stores = (FragmentActivity) new AppDriver().start(next);
        settle(stores, "Torlanix Causeway Bay Store");
        List<String> all = AppDriver.texts(stores);
        assertTrue(all.toString(), all.contains("Torlanix Xinyi Store") && all.contains("Torlanix Taichung Store"));

        stores.findViewById(R.id.o2o_location_area_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tree dialog is taken from the helper's companion, not from the activity.
        android.app.Dialog tree = (android.app.Dialog) StoreTreeDialogHelper.Companion.getDialog();
        ExpandableListView list = tree.findViewById(R.id.store_tree_expandable_list);
        // Rows: all stores, Taipei, Taichung, overseas; Taipei's arrow opens its areas.
        list.getAdapter().getView(1, null, list).findViewById(R.id.category_tree_item_dowm_arrow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Child 1 of group 1 is the second area under the group expanded above; clicking it picks
        // that area.
        list.getExpandableListAdapter().getChildView(1, 1, false, null, list).performClick();
        // Repeats settle until Torlanix Xinyi Store leaves the list, which shows the list has been
        // reloaded for the picked area.
        for (int i = 0; i < 100 && AppDriver.texts(stores).contains("Torlanix Xinyi Store"); i++) settle(stores, "");
        List<String> area = AppDriver.texts(stores);
        assertTrue(area.toString(), area.contains("Da'an") && area.contains("Torlanix Da'an Store"));
        assertFalse(area.toString(), area.contains("Torlanix Xinyi Store"));
        // Picking an area also closes the tree dialog.
        assertFalse(tree.isShowing());
    }
}
