/*
 * Checks the pop-ups the main screen shows from three server checks (announcements, forced-logout
 * versions, shop enable status), and the app-info query that update prompts send. Each test calls
 * serve first: it copies the default stub data into a temporary directory, writes mainscreen.json
 * with the chosen GraphQL answers, starts a second StubServer on it and points the torlanix.host
 * property at that server. restoreHost stops that server after each test and restores the host.
 * launch starts MainActivity, waits until the server has logged all three checks and runs the
 * looper. The dialog helpers then pick the alert by its message among all shown dialogs.
 */
package com.torlanix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import launch.AppDriver;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's pop-ups from the server's checks, from the screen's entry point. Each test runs against a
 * stub server whose data is the default data with the main screen's answers replaced.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The test's own server; it stays null in a test that never calls serve, and then restoreHost
     * leaves the host property alone.
     */
    private StubServer variant;
    /**
     * The host in use before serve replaced it, put back by restoreHost.
     */
    private String defaultHost;

    /** Before the Application is created, since it reads the host setting when it starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @After
    public void restoreHost() {
        if (variant != null) {
            variant.stop();
            System.setProperty("torlanix.host", defaultHost);
        }
    }

    /** Points the app at a server with the default data but these main-screen GraphQL answers. */
    private void serve(String announcements, String logoutVersions, boolean shopOpen) throws Exception {
        // Passes an empty app-info fragment, so the stub data has no Android_getAppInfo answer.
        serve(announcements, logoutVersions, shopOpen, "");
    }

    /** As above, with the app-info answer (package name, sold outside Google Play) the update prompts ask for. */
    private void serve(String announcements, String logoutVersions, boolean shopOpen, String packageName, boolean nonGooglePlay) throws Exception {
        // The fragment starts with a comma because it is appended after the AppEnableStatus entry
        // inside the graphql object; nonGooglePlay is written as a bare JSON boolean, for example
        // "isNonGooglePlay":true.
        serve(announcements, logoutVersions, shopOpen, ",\"Android_getAppInfo\":{\"data\":{\"appInfo\":{\"asAndroidAppInfo\":{"
                + "\"packageName\":\"" + packageName + "\",\"isNonGooglePlay\":" + nonGooglePlay + "}}}}");
    }

    private void serve(String announcements, String logoutVersions, boolean shopOpen, String appInfo) throws Exception {
        // A fresh temporary directory per call keeps the default data as it is; only its .json
        // files are copied, and mainscreen.json is written beside them.
        File dir = Files.createTempDirectory("mainscreen").toFile();
        for (File f : StubServer.defaultDataDir().listFiles((d, n) -> n.endsWith(".json"))) {
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // One object keyed by GraphQL operation name; announcements and logoutVersions are spliced
        // into JSON arrays as they stand, so "" gives an empty list and two objects joined by a
        // comma give two entries.
        String json = "{\"graphql\":{"
                + "\"AppAnnouncement\":{\"data\":{\"welcomePage\":{\"appAnnouncementList\":{\"actions\":[" + announcements + "]}}}},"
                + "\"AppForcedLogoutVersionList\":{\"data\":{\"welcomePage\":{\"forcedLogoutVersionList\":{\"versionList\":[" + logoutVersions + "]}}}},"
                + "\"AppEnableStatus\":{\"data\":{\"appState\":{\"appEnableStatus\":{\"isEnable\":" + shopOpen + "}}}}" + appInfo + "}}";
        Files.write(new File(dir, "mainscreen.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        variant = new StubServer(dir);
        // The old host is saved before the property is replaced with the string that start returns
        // for the new server.
        defaultHost = System.getProperty("torlanix.host");
        System.setProperty("torlanix.host", variant.start(0));
    }

    /**
     * Starts the main screen (its own entry point) and runs the looper until the server has
     * answered its three checks and the answers have been handled.
     */
    private Activity launch() throws Exception {
        Activity main = new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        long end = System.currentTimeMillis() + 10000;
        // Waits up to 10 seconds for all three operation names in the server's request log. The
        // looper does not run during this wait, so the answers are handled only in the rounds
        // after it.
        while (System.currentTimeMillis() < end && !(variant.requests().contains("GRAPHQL AppAnnouncement")
                && variant.requests().contains("GRAPHQL AppForcedLogoutVersionList")
                && variant.requests().contains("GRAPHQL AppEnableStatus"))) {
            Thread.sleep(20);
        }
        // Ten rounds of a 30 ms sleep and a looper run let the answers be handled and their
        // dialogs be shown.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    /** No dialog with this message was shown (the main screen's daily pop-up ad may still show). */
    private static void assertNoDialogSays(String message) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // Every shown AlertDialog is checked, so dialogs with other messages pass and only one
            // with this exact message fails.
            if (d instanceof AlertDialog) assertNotEquals(message, String.valueOf(shadowOf((AlertDialog) d).getMessage()));
        }
    }

    /** The shown alert dialog with this message (other start-up pop-ups may show beside it). */
    private static AlertDialog dialogSaying(String message) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // String.valueOf turns a missing message into the text "null", so the comparison never
            // throws; the first dialog that matches is returned.
            if (d instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) return (AlertDialog) d;
        }
        throw new AssertionError("no dialog says " + message);
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Runs the looper so work the button's click posts (finishing the screen, starting
        // another) happens before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCloseAppAnnouncementClosesTheAppOnOk() throws Exception {
        serve("{\"code\":\"105\",\"message\":\"Torlanix Shop has moved to a new app.\"}", "", true);

        Activity main = launch();

        AlertDialog dialog = dialogSaying("Torlanix Shop has moved to a new app.");
        assertEquals(main.getString(app.callbacks.StringRes2.announcement_closeapp), shadowOf(dialog).getTitle().toString());
        // On the close-app dialog, OK is expected to finish the main screen.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backingOutOfACloseAppAnnouncementClosesTheAppToo() throws Exception {
        serve("{\"code\":\"105\",\"message\":\"Torlanix Shop has moved to a new app.\"}", "", true);

        Activity main = launch();

        // Cancelling the dialog stands for the back key; the looper run lets its cancel handling
        // finish the screen.
        dialogSaying("Torlanix Shop has moved to a new app.").cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    /** Runs the looper until the update prompt's app-info request has been answered and handled. */
    private void awaitAppInfo() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The app-info request is sent only after the update announcement is handled, so it is
        // awaited separately from launch, up to 10 seconds, then ten looper rounds handle the
        // answer.
        while (System.currentTimeMillis() < end && !variant.requests().contains("GRAPHQL Android_getAppInfo")) {
            Thread.sleep(20);
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The last activity the app started since the test began. */
    private static Intent lastStarted() {
        Intent last = null;
        // Drains every recorded start and keeps the last, or null if none. Calling it once before
        // a click throws away earlier starts, so the call after the click sees only what the click
        // started.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    @Test
    public void anUpdatePromptsOkOpensTheStorePageOfThePackageTheServerNames() throws Exception {
        String own = RuntimeEnvironment.getApplication().getPackageName();
        serve("{\"code\":\"103\",\"message\":\"A new version is out.\"}", "", true, own, false);

        launch();
        awaitAppInfo();

        AlertDialog dialog = dialogSaying("A new version is out.");
        lastStarted();
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent store = lastStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + own, store.getDataString());
    }

    @Test
    public void aRequiredUpdateOfABuildSoldOutsideGooglePlayOpensTheShopsSiteInstead() throws Exception {
        // The app-info answer marks the build as sold outside Google Play, so OK is expected to
        // open the web host rather than a store page.
        serve("{\"code\":\"101\",\"message\":\"This version must be updated.\"}", "", true, RuntimeEnvironment.getApplication().getPackageName(), true);

        launch();
        awaitAppInfo();

        AlertDialog dialog = dialogSaying("This version must be updated.");
        // A required update cannot be dismissed by backing out.
        assertFalse(shadowOf(dialog).isCancelable());
        lastStarted();
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent site = lastStarted();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(config.AppConfig.getWebHost(), site.getDataString());
    }

    @Test
    public void aNoticeAnnouncementIsShownAndOkOnlyClosesIt() throws Exception {
        serve("{\"code\":\"201\",\"message\":\"Delivery takes two more days this week.\"}", "", true);

        Activity main = launch();

        AlertDialog dialog = dialogSaying("Delivery takes two more days this week.");
        assertEquals(main.getString(app.callbacks.StringRes2.announcement_announce), shadowOf(dialog).getTitle().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void anUnknownAnnouncementCodeShowsNothing() throws Exception {
        serve("{\"code\":\"999\",\"message\":\"not for this app\"}", "", true);

        launch();

        assertNoDialogSays("not for this app");
    }

    @Test
    public void aForcedLogoutForThisVersionEndsTheSessionAndRestarts() throws Exception {
        // The installed version name is set to 4.1.0 so that it matches the second entry of the
        // logout list and not the first (4.0.0, message "old"). A member id is stored in the
        // settings before the start.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.versionName = "4.1.0";
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1234L).commit();
        serve("", "{\"version\":\"4.0.0\",\"message\":\"old\"},{\"version\":\"4.1.0\",\"message\":\"Please log in again.\"}", true);

        Activity main = launch();

        AlertDialog dialog = dialogSaying("Please log in again.");
        assertFalse("only the confirm button closes it", shadowOf(dialog).isCancelable());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // After the confirm button: not logged in any more, the welcome page started again and the
        // main screen finishing.
        assertFalse(config.AppConfig.isLoggedIn());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelcomePageActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aForcedLogoutForAnotherVersionShowsNothing() throws Exception {
        // The installed version 4.2.0 appears nowhere in the served list, which holds only 4.1.0.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "4.2.0";
        serve("", "{\"version\":\"4.1.0\",\"message\":\"Please log in again.\"}", true);

        launch();

        assertNoDialogSays("Please log in again.");
    }

    @Test
    public void aClosedShopShowsABlockingNoticeThatFinishesTheScreen() throws Exception {
        // No announcements and no logout versions, but the shop is marked disabled; the dialog's
        // text is the app's shop_closed string.
        serve("", "", false);

        Activity main = launch();

        AlertDialog dialog = dialogSaying(main.getString(app.callbacks.StringRes2.shop_closed));
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }
}
