/*
 * Starts the app, waits for the main screen's referral-message request and its handling, then
 * checks the shown ReferralDialog and what was stored in brandListConfig. Two tests then call
 * referralCodeObserver directly, once with a message that has no title and once with an error.
 * They check that the data or the ready mark is stored, that no dialog opens, and that the
 * completion action runs. Dialogs left over from start-up are dismissed first, so the checks cover
 * only these direct calls.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.torlanix.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import dialog.ReferralDialog;
import launch.AppDriver;
import model.ReferralData;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's referral message, from the app's start, against the stub server (referral.json). */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    private static final String REQUEST = "GET /webapi/Referral/GetReferralMessage/";

    private static StubServer stub;
    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        stub = AppDriver.server();
    }

    /**
     * Counts by prefix; callers compare against a count taken before their start, since the shared
     * server keeps every earlier request.
     */
    private static int count() {
        int n = 0;
        for (String r : stub.requests()) if (r.startsWith(REQUEST)) n++;
        return n;
    }

    /** Starts the app and runs the looper until the main screen has handled the server's referral answer. */
    private MainActivity fromTheStart() throws Exception {
        int before = count();
        Activity main = driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        assertEquals(MainActivity.class, main.getClass());
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && count() <= before) Thread.sleep(20);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (MainActivity) main;
    }

    private static List<ReferralDialog> shownReferralDialogs() {
        List<ReferralDialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Filtering on isShowing leaves out dialogs that were shown earlier and have since
            // been dismissed.
            if (d instanceof ReferralDialog && d.isShowing()) shown.add((ReferralDialog) d);
        }
        return shown;
    }

    @Test
    public void theServersReferralMessageShowsAndItsButtonClosesIt() throws Exception {
        MainActivity main = fromTheStart();

        List<ReferralDialog> shown = shownReferralDialogs();
        // Exactly one showing dialog means that a single start-up answer opened no duplicate.
        assertEquals(1, shown.size());
        ReferralDialog dialog = shown.get(0);
        assertEquals("Invite friends to Torlanix Shop",
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .startsWith("Share your referral code"));
        // The ready mark and the stored data are set by the same handling that showed the dialog.
        assertTrue(main.brandListConfig.getReferralReady());
        assertEquals("Invite friends to Torlanix Shop", main.brandListConfig.getReferralData().getTitle());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aMessageWithoutTitleShowsNoDialogButIsKept() throws Exception {
        MainActivity main = fromTheStart();
        for (ReferralDialog d : shownReferralDialogs()) d.dismiss();

        // The title is empty: the observer keeps the data but shows nothing, and the second
        // argument is an empty completion action.
        new com.torlanix.referralCodeObserver(main, () -> { }).onNext(new ReferralData("", "Share your code"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shownReferralDialogs().isEmpty());
        assertEquals("Share your code", main.brandListConfig.getReferralData().getMessage());
    }

    @Test
    public void aFailedCheckStillCompletesWithoutDialog() throws Exception {
        MainActivity main = fromTheStart();
        for (ReferralDialog d : shownReferralDialogs()) d.dismiss();
        boolean[] completed = {false};

        // Reset to false first, so the check below shows that onError marks it ready again.
        main.brandListConfig.setReferralReady(false);
        // No looper run follows before the assertions, so the completion action and the ready mark
        // must be set during the onError call itself.
        new com.torlanix.referralCodeObserver(main, () -> completed[0] = true).onError(new java.io.IOException("offline"));

        assertTrue(completed[0]);
        assertTrue(main.brandListConfig.getReferralReady());
        assertTrue(shownReferralDialogs().isEmpty());
    }
}
