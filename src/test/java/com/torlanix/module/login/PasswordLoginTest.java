package com.torlanix.module.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.torlanix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import launch.AppDriver;
import login.bridge.LoginResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Phone and password login from the app's start: the login-guarded member-zone tab of the main screen opens
 * the login page; the member's phone leads to the password page; the right password logs in
 * (toast, login state, the login page closes back to the main screen; the shop's web pages load with
 * the member's login cookie), a wrong one shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The latest dialog shows this text (as its message or in its own view). */
    static boolean dialogText(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null) return false;
        CharSequence message = shadowOf(dialog).getMessage();
        if (message != null && text.equals(message.toString())) return true;
        View view = shadowOf(dialog).getView();
        return view != null && view.findViewById(R.id.present_title) != null
                && text.equals(((android.widget.TextView) view.findViewById(R.id.present_title)).getText().toString());
    }

    static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** From the main screen, the guarded member-zone tab, then the member's phone on the login page. */
    Activity[] openPasswordPage() throws Exception {
        Activity main = driver.run(AppDriver.launcherIntent(null), 1500, 20000);
        // The member zone tab of a guest.
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_view)).getChildAt(4).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), next.getComponent().getClassName());
        Activity login = driver.start(next);
        // The country list from the server comes first.
        waitFor(() -> AppDriver.texts(login).stream().anyMatch(t -> t.contains("886")));
        editText(login.findViewById(LoginResourceIds.id_et_phone)).setText("912345678");
        login.findViewById(LoginResourceIds.id_btn_login).performClick();
        waitFor(() -> login.findViewById(R.id.login_password_input) != null);
        return new Activity[] {main, login};
    }

    static void enterPassword(Activity login, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.login_password_input)).setText(password);
        login.findViewById(R.id.login_password_btn).performClick();
    }

    @Test
    public void theMembersPasswordLogsInAndTheLoginPageClosesBackToTheEntry() throws Exception {
        Activity[] screens = openPasswordPage();
        Activity login = screens[1];
        assertFalse(config.AppConfig.isLoggedIn());

        enterPassword(login, "Torlanix2026");
        // The server's first-download present pops up first; its confirm lets the login finish.
        waitFor(() -> dialogText("A gift for your first download"));
        assertFalse(login.isFinishing());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().findViewById(R.id.present_comfirm_btn).performClick();
        waitFor(login::isFinishing);

        assertTrue(login.isFinishing());
        assertTrue(config.AppConfig.isLoggedIn());
        assertEquals("Logged in.", ShadowToast.getTextOfLatestToast());
        assertFalse(screens[0].isFinishing());
        // The member's hashed phone from the server is the analytics user identifier.
        waitFor(() -> "5f1c0a9e".equals(analytics.AnalyticsTracker.Companion.getPhoneHashedIdentifier()));
        assertEquals("5f1c0a9e", analytics.AnalyticsTracker.Companion.getPhoneHashedIdentifier());

        // The member's auth token from the server is the login cookie: the zone's orders page loads with it.
        ((ViewGroup) screens[0].findViewById(R.id.bottom_navigation_view)).getChildAt(4).performClick();
        waitFor(() -> screens[0].findViewById(R.id.delivery_orders_btn) != null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        screens[0].findViewById(R.id.delivery_orders_btn).performClick();
        androidx.fragment.app.FragmentActivity orders = (androidx.fragment.app.FragmentActivity) driver.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        android.webkit.WebView page = ((com.torlanix.web.WebViewWithControlsFragment) orders.getSupportFragmentManager().findFragmentById(R.id.content_frame)).getWebView();
        assertEquals("auth=tlx-auth-1001-7c2e", shadowOf(page).getLastAdditionalHttpHeaders().get("Cookie"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStaysLoggedOut() throws Exception {
        Activity login = openPasswordPage()[1];

        enterPassword(login, "wrong-pass");
        waitFor(() -> dialogText("The password is incorrect. Please try again."));

        assertTrue(dialogText("The password is incorrect. Please try again."));
        assertFalse(config.AppConfig.isLoggedIn());
        assertFalse(login.isFinishing());
    }
}
