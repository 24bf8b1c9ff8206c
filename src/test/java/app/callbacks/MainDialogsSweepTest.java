/*
 * Drives two main-screen observers directly with hand-made events and checks what they leave
 * behind: the saved coupon list, a shown dialog fragment or alert, and an activity started from a
 * dialog button. Each test starts its own main screen through main(), and the server is started
 * once for the whole class.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.cytero.CyteRoEvent;
import app.cytero.CyteRoPreferences;
import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.data.model.cytero.CyteRoDetail;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import launch.AppDriver;

/**
 * The main screen's shop-home coupon dialog (CyteRoDialogObserver) and blur notice
 * (BlurNotifyDialogObserver), on the main screen reached from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class MainDialogsSweepTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static MainActivity main() throws Exception {
        return (MainActivity) new AppDriver().run(AppDriver.launcherIntent(null), 1000, 30000);
    }

    @Test
    public void drawnCouponIsSavedAndTheDialogsButtonOpensIt() throws Exception {
        MainActivity main = main();
        CyteRoDetail drawn = new CyteRoDetail();
        drawn.Id = 20265;
        drawn.Name = "Tea coupon NT$50";
        new CyteRoDialogObserver(main).onChanged(new CyteRoEvent.DrawOut(drawn));
        // Runs whatever the observer queued on the main looper, so the saved list and the dialog
        // fragment exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // With no saved list, one shop entry is made and the drawn coupon is its first.
        assertEquals(20265, new CyteRoPreferences(main).getSavedPromotions().ShopCyteRoList.get(0).CyteRoList.get(0).Id);
        // Found by the fragment tag the observer adds it under; with any other tag this lookup
        // returns null.
        Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("ShopHomeDialog");
        assertNotNull(dialog);
        assertEquals("Tea coupon NT$50", ((TextView) dialog.requireView().findViewById(R.id.shop_home_dialog_big_title)).getText().toString());

        Application app = RuntimeEnvironment.getApplication();
        // Drops intents started earlier during start-up, so the next started activity read below
        // can only come from the button click.
        shadowOf(app).clearNextStartedActivities();
        dialog.requireView().findViewById(R.id.shop_home_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the button opened nothing", opened);
        // The default of 0 is returned when the couponId extra is absent, so a missing extra fails
        // here instead of matching.
        assertEquals(20265L, opened.getLongExtra("couponId", 0));
    }

    @Test
    public void blurNoticeClosesOnCancelAndClearsTheDialogState() throws Exception {
        MainActivity main = main();
        // Set to true beforehand, so the later check shows that cancelling the notice is what
        // turns it back to false.
        main.dialogShowing = true;
        new BlurNotifyDialogObserver(main).onChanged(new BlurNotifyState());
        // The notice is shown as a plain dialog rather than a tagged fragment, so it is taken as
        // the most recently shown dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.dialogShowing);
    }
}
