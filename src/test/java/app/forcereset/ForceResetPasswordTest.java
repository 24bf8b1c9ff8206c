package app.forcereset;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torlanix.base.views.custom.CustomInputTextLayout;
import com.torlanix.module.login.LoginMainActivity;
import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.nineyirouter.Router;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.router.LoginRouteIds;
import launch.AppDriver;
import routeargs.ForceResetPasswordExtras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The forced password reset (ForceResetPasswordFragment), routed into the login page the way the
 * password login opens it: the shop's rules are shown and the length is checked, the server refuses
 * a password used before, accepts a new one, and the login then finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceResetPasswordTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** Opens the forced reset in the login page's content frame, by its route, for member 912345678. */
    private static void openReset(Activity login) throws Exception {
        RouteMeta meta = Router.build(LoginRouteIds.routingForceResetPasswordFragment);
        meta.configureArgs(new ForceResetPasswordExtras("886", 1, "912345678", 0));
        meta.configureArgs(InfoConfigurator.Companion.getInstance());
        meta.routeWithCallback(login, null);
        settle(1000);
    }

    /** Types the password, presses confirm and returns the message of the dialog that follows. */
    private static String submit(Activity login, String password) throws Exception {
        ShadowAlertDialog.reset();
        ((CustomInputTextLayout) login.findViewById(com.torlanix.R.id.force_reset_password_input)).getInputTextView().setText(password);
        login.findViewById(com.torlanix.R.id.force_reset_password_button).performClick();
        settle(1500);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void rulesAreShownTheLengthIsCheckedAndANewPasswordFinishesTheLogin() throws Exception {
        // Logged out, a members-only link the app is opened with reaches the login page.
        Activity login = new AppDriver().run(AppDriver.launcherIntent(
                "https://torlanix.page.link/?link=" + config.AppConfig.getWebHost() + "myaccount/invitingfriends"), 2000, 30000);
        assertEquals(LoginMainActivity.class, login.getClass());

        openReset(login);
        assertEquals("・Password length: 8 to 20 characters",
                ((TextView) login.findViewById(com.torlanix.R.id.passwd_length_rule)).getText().toString());
        assertEquals("・Letters and digits\n・No spaces",
                ((TextView) login.findViewById(com.torlanix.R.id.passwd_rules_description)).getText().toString());

        int sent = AppDriver.server().requests().size();
        assertEquals("The password's length does not match the rules.", submit(login, "short"));
        List<String> requests = AppDriver.server().requests();
        assertFalse(requests.subList(sent, requests.size()).contains("POST /webapi/MemberV2/FinishTorlaNixMemberResetPassword"));
        assertEquals("Please choose a password you have not used before.", submit(login, "Torlanix2026"));
        assertFalse(login.isFinishing());

        submit(login, "Winter2027");
        assertTrue(AppDriver.server().body("POST /webapi/MemberV2/FinishTorlaNixMemberResetPassword")
                .contains("cellPhone=912345678&password=Winter2027"));
        // The after-login step (as for a password login): the member's present, then logged in.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().findViewById(com.torlanix.R.id.present_comfirm_btn).performClick();
        settle(500);
        assertTrue(login.isFinishing());
        assertTrue(config.AppConfig.isLoggedIn());
        assertEquals("Logged in.", ShadowToast.getTextOfLatestToast());
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit().clear().commit();
        // Reset once, the same password is now one used before.
        assertEquals("Please choose a password you have not used before.", submitAgain("Winter2027"));
    }

    /** A second forced reset of the same member, in a new login page. */
    private String submitAgain(String password) throws Exception {
        Activity login = new AppDriver().start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginMainActivity.class)
                .putExtras(new com.torlanix.nineyirouter.routeargs.argsgen.LoginMainActivityArgs().toBundle()));
        openReset(login);
        return submit(login, password);
    }
}
