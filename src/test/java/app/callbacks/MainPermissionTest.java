/*
 * Starts the app, waits until the main screen has asked for the VIP display settings and handled
 * the answer, then confirms the screenshot or notification prompt and checks which permission
 * requests reach the system. refuse() plays the system's part: it sets the rationale flag, clears
 * the activity's open-request mark and delivers an all-denied result, so any retry shows up as a
 * new last request. Comparing the last request object by identity before and after a step tells
 * whether that step asked the system again. The prompts are looked up by fragment tag, so they
 * must already be attached when the start-up wait ends.
 */
package app.callbacks;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.torlanix.MainActivity;
import com.torlanix.base.melrabex.ScreenshotRequestDialog;
import com.torlanix.postnotification.PostNotificationDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.helper.PermissionHelperV2;
import launch.AppDriver;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's permission requests through its helper (PermissionHelperV2): the screenshot
 * prompt's MainPermissionCallback and the notification prompt's MainPostLoadAction and
 * PermissionCallback, from the app's start against the stub server (vip.json: info security on).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainPermissionTest {

    /**
     * Matched by prefix in vipRequests(), so text after this path in a logged request still
     * counts.
     */
    private static final String VIP_REQUEST = "GET /webapi/VipMember/GetVIPMemberDisplaySettings/";
    private static final String SCREENSHOT = "android.permission.DETECT_SCREEN_CAPTURE";
    /**
     * Key under which the app records that the notification permission was asked; the tests clear
     * and read it directly.
     */
    private static final String NOTIFICATION_ASKED = "com.torlanix.reuqest.post.notification.permission";

    private static StubServer stub;
    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        stub = AppDriver.server();
    }

    /**
     * The server and its request log are shared by every test in the class, so callers compare
     * against a count taken before their own start.
     */
    private static int vipRequests() {
        int n = 0;
        for (String r : stub.requests()) if (r.startsWith(VIP_REQUEST)) n++;
        return n;
    }

    /** Starts the app and runs the looper until the main screen has handled the server's VIP settings. */
    private MainActivity fromTheStart() throws Exception {
        int before = vipRequests();
        Activity main = driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        assertEquals(MainActivity.class, main.getClass());
        // Polls the log for up to 10 s; on timeout the method still returns, and the prompt
        // lookups in the test are what fail.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && vipRequests() <= before) Thread.sleep(20);
        // Ten rounds of a 30 ms sleep followed by a looper run, about 300 ms in all, let the
        // server's answer arrive and be handled on the main thread.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (MainActivity) main;
    }

    /**
     * Presses the positive button and drains the looper, so the permission request it triggers is
     * recorded before the caller reads it.
     */
    private static void confirm(androidx.fragment.app.DialogFragment prompt) {
        ((AlertDialog) prompt.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the last request the way the system does, refusing every permission in it. */
    private static ShadowActivity.PermissionsRequest refuse(MainActivity main, boolean systemWouldAskAgain) {
        // The request answered is whichever the activity made last, and the same object is
        // returned so callers can compare by identity.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        for (String permission : request.requestedPermissions) {
            // The rationale flag is what the screen's callback sees when deciding on a retry; true
            // marks a refusal the system would still ask about.
            shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(permission, systemWouldAskAgain);
        }
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // The system's answer ends the open request (Activity.dispatchRequestPermissionsResult).
        try {
            // Clearing the flag lets a retry made from the result callback count as a new request,
            // instead of overlapping the one being answered.
            java.lang.reflect.Field open = Activity.class.getDeclaredField("mHasCurrentPermissionsRequest");
            open.setAccessible(true);
            open.setBoolean(main, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Delivered straight to the activity in the form the system uses, with every entry set to
        // PERMISSION_DENIED.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    @Test
    public void aRefusedScreenshotPermissionIsAskedForAgainUnlessTheScreenSkipsRetries() throws Exception {
        MainActivity main = fromTheStart();
        ScreenshotRequestDialog prompt = (ScreenshotRequestDialog) main.getSupportFragmentManager().findFragmentByTag("screenshotRequestDialog");
        confirm(prompt);
        ShadowActivity.PermissionsRequest first = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{SCREENSHOT}, first.requestedPermissions);
        assertEquals(PermissionHelperV2.REQUEST_CODE, first.requestCode);

        // A refusal the system would still ask about: MainPermissionCallback asks again.
        refuse(main, true);
        ShadowActivity.PermissionsRequest second = shadowOf(main).getLastRequestedPermission();
        // A different object proves that the refusal produced a fresh request, not just the first
        // one still being the last.
        assertNotSame(first, second);
        assertArrayEquals(new String[]{SCREENSHOT}, second.requestedPermissions);

        // With skipPermissionRetry set the retry is dropped.
        main.skipPermissionRetry = true;
        refuse(main, true);
        assertSame(second, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void theNotificationRequestsEndStoresThatItWasAskedAndAsksNoMore() throws Exception {
        MainActivity main = fromTheStart();
        PostNotificationDialog prompt = (PostNotificationDialog) main.getSupportFragmentManager().findFragmentByTag("postNotificationDialog");
        confirm(prompt);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(PermissionHelperV2.DEFAULT, request.requestedPermissions);
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);

        // PermissionCallback never asks again itself: a refusal ends the request, which stores the flag.
        main.getPrefsHolder().getSharedPreferences().edit().remove(NOTIFICATION_ASKED).commit();
        main.setPostNotificationPrompted(false);
        refuse(main, true);
        // The same object means PermissionCallback sent no new request after the refusal.
        assertSame(request, shadowOf(main).getLastRequestedPermission());
        assertTrue(main.getPrefsHolder().getSharedPreferences().getBoolean(NOTIFICATION_ASKED, false));
        // The notification step goes on and finds it asked: no new prompt.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("postNotificationDialog"));
    }

    @Test
    public void anAlreadyGrantedPermissionCompletesWithoutAskingTheSystem() throws Exception {
        MainActivity main = fromTheStart();
        // Granted before the prompt is confirmed, so the helper finds the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SCREENSHOT);
        ScreenshotRequestDialog prompt = (ScreenshotRequestDialog) main.getSupportFragmentManager().findFragmentByTag("screenshotRequestDialog");
        ShadowActivity.PermissionsRequest before = shadowOf(main).getLastRequestedPermission();
        confirm(prompt);
        // The last request is unchanged, so confirming asked the system for nothing.
        assertSame(before, shadowOf(main).getLastRequestedPermission());
    }
}
