/*
 * Launches the app from its launcher intent against the stub server and checks how the main screen
 * reacts to the VIP member display settings. With info security on, it shows a
 * screenshot-detection prompt once, stores consent in preferences, and requests the screen-capture
 * permission when the prompt is accepted. fromTheStart waits until the server log shows a new
 * settings request, then idles the main looper so the response gets handled. The later tests reset
 * state on the main screen (prompt flags, preference keys, the brandListConfig ready flag) and
 * feed VipSettingsObserver directly. They cover declining, an earlier consent, a non-success
 * return code mapped to null, and a failed request.
 */
package app.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.torlanix.MainActivity;
import com.torlanix.base.melrabex.ScreenshotRequestDialog;
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings;
import com.torlanix.data.model.brivanor.VIPMemberDisplaySettingsData;
import com.torlanix.data.model.brivanor.WalletSettingData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appsettings.MemberSessionProvider;
import launch.AppDriver;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VIP display settings check and the screenshot-detection prompt, from the app's start, against the stub server (vip.json). */
@RunWith(RobolectricTestRunner.class)
public class VipScreenshotTest {

    /**
     * Prefix of the logged request line; startsWith lets any path or query follow the trailing
     * slash.
     */
    private static final String REQUEST = "GET /webapi/VipMember/GetVIPMemberDisplaySettings/";
    /**
     * The tests expect this preference to be true once the prompt has been shown, and remove it
     * when the prompt must be allowed again.
     */
    private static final String CONSENT_KEY = "com.torlanix.reuqest.screenshot.detect.permission";

    /**
     * Shared by every test of the class and assigned once in startServer.
     */
    private static StubServer stub;
    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        stub = AppDriver.server();
    }

    /**
     * Counts the settings requests logged so far, so a caller can wait for one more than an
     * earlier snapshot.
     */
    private static int count() {
        int n = 0;
        for (String r : stub.requests()) if (r.startsWith(REQUEST)) n++;
        return n;
    }

    /** Starts the app and runs the looper until the main screen has handled the server's VIP settings. */
    private MainActivity fromTheStart() throws Exception {
        // Taken before the launch, so the wait below ends only on a request from this launch and
        // not from an earlier test.
        int before = count();
        Activity main = driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        assertEquals(MainActivity.class, main.getClass());
        // Waits at most ten seconds; on a timeout it falls through, and the assertions fail
        // instead of hanging.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && count() <= before) Thread.sleep(20);
        // Ten sleep-then-idle rounds give main-looper work posted from other threads time to
        // arrive and run.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (MainActivity) main;
    }

    private static ScreenshotRequestDialog prompt(MainActivity main) {
        // Null when the prompt was never shown or has been dismissed, which the tests read as "no
        // prompt".
        return (ScreenshotRequestDialog) main.getSupportFragmentManager().findFragmentByTag("screenshotRequestDialog");
    }

    private static VIPMemberDisplaySettingsData settings(boolean infoSecurity) {
        // Only the last argument, info security, varies between tests; the other values are fixed.
        return new VIPMemberDisplaySettingsData(true, false, true, new WalletSettingData(true), infoSecurity);
    }

    @Test
    public void infoSecurityFromTheServerAsksForScreenshotDetection() throws Exception {
        MainActivity main = fromTheStart();

        assertTrue(main.brandListConfig.getVipReady());
        assertTrue(MemberSessionProvider.getInfoSecurityEnabled());
        ScreenshotRequestDialog dialog = prompt(main);
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(main.getScreenshotPrompted());
        // The consent key is already true while the prompt is showing, before any button is
        // pressed.
        assertTrue(main.getPrefsHolder().getSharedPreferences().getBoolean(CONSENT_KEY, false));

        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting requests exactly this one permission, and the prompt fragment is gone
        // afterwards.
        assertArrayEquals(new String[]{"android.permission.DETECT_SCREEN_CAPTURE"},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertNull(prompt(main));
    }

    @Test
    public void declineClosesThePromptAndTheNotificationStepGoesOn() throws Exception {
        MainActivity main = fromTheStart();
        // The notification prompt may already be up from the start, so it is dismissed and its
        // flag and preference cleared; that way only the decline below can bring it back.
        androidx.fragment.app.DialogFragment asked = (androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("postNotificationDialog");
        if (asked != null) asked.dismissNow();
        main.setPostNotificationPrompted(false);
        main.getPrefsHolder().getSharedPreferences().edit().remove("com.torlanix.reuqest.post.notification.permission").commit();
        ((AlertDialog) prompt(main).getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(prompt(main));
        // After the decline the notification step shows its own prompt again.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("postNotificationDialog"));
    }

    @Test
    public void anEarlierPromptIsNotRepeated() throws Exception {
        MainActivity main = fromTheStart();
        // Only the in-memory flag is cleared while CONSENT_KEY stays stored, so the stored key
        // alone must stop a second prompt.
        prompt(main).dismissNow();
        main.setScreenshotPrompted(false);

        new com.torlanix.VipSettingsObserver(main).onNext(settings(true));
        shadowOf(Looper.getMainLooper()).idle();

        // Consent still reads true even though no new prompt appears.
        assertTrue(main.getScreenshotConsent());
        assertNull(prompt(main));
    }

    @Test
    public void aReturnCodeOtherThanSuccessTurnsInfoSecurityOff() throws Exception {
        MainActivity main = fromTheStart();
        prompt(main).dismissNow();
        main.setScreenshotPrompted(false);
        // All three prompt guards are cleared and the ready flag reset, so only the mapped
        // settings decide the outcome.
        main.getPrefsHolder().getSharedPreferences().edit().remove(CONSENT_KEY).commit();
        main.brandListConfig.setVipReady(false);

        // The return code is not the success code, so the function is expected to yield null even
        // though the data has info security on.
        Object mapped = new VipSettingsFunction(VipSettingsDataMapper.INSTANCE)
                .apply(new VIPMemberDisplaySettings("API0002", "error", settings(true)));
        assertNull(mapped);
        // The observer gets the null directly and must still turn info security off and mark the
        // step ready.
        new com.torlanix.VipSettingsObserver(main).onNext(mapped);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(MemberSessionProvider.getInfoSecurityEnabled());
        assertTrue(main.brandListConfig.getVipReady());
        assertNull(prompt(main));
    }

    @Test
    public void aFailedCheckStillMarksTheStepReady() throws Exception {
        MainActivity main = fromTheStart();
        main.brandListConfig.setVipReady(false);

        // The ready flag is checked right after onError without idling the looper, so the failure
        // path must set it synchronously.
        new com.torlanix.VipSettingsObserver(main).onError(new java.io.IOException("offline"));

        assertTrue(main.brandListConfig.getVipReady());
    }
}
