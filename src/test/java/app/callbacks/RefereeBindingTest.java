package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.torlanix.MainActivity;

import config.AppConfig;
import launch.AppDriver;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The referee-binding result on the main screen: a link naming Action=EmployeeReferralCode binds
 * its code (stub data referee_ref.json) and RefereeBindingObserver shows the result.
 */
@RunWith(RobolectricTestRunner.class)
public class RefereeBindingTest {

    private static final String REQUEST = "POST /webapi/Referee/InsertReferee/";

    private static StubServer stub;
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        stub = AppDriver.server();
    }

    @After
    public void closeMain() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private static String link(String code) {
        return AppConfig.getWebHost() + "V2/Referee/Bind?Action=EmployeeReferralCode&code=" + code;
    }

    private static int count() {
        int n = 0;
        for (String r : stub.requests()) if (r.startsWith(REQUEST)) n++;
        return n;
    }

    /** Runs the main looper until the binding call has been answered and its result handled. */
    private static void awaitBinding(int before) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && count() <= before) Thread.sleep(20);
        for (int i = 0; i < 15; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The main screen as the welcome page hands a link over to it. */
    private MainActivity mainWith(String data) {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setData(Uri.parse(data))).setup();
        return controller.get();
    }

    private static AlertDialog shownAlert(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                TextView message = d.findViewById(android.R.id.message);
                if (message != null && message.getText().toString().contains(text)) return (AlertDialog) d;
            }
        }
        return null;
    }

    /** The app opened with a new member's referral link binds the code and welcomes the new member. */
    @Test
    public void aReferralLinkFromTheStartBindsAndWelcomesTheNewMember() throws Exception {
        int before = count();
        new AppDriver().run(AppDriver.launcherIntent(link("NEW01")), 1500, 30000);
        awaitBinding(before);

        assertEquals(before + 1, count());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.torlanix.R.string.employee_referral_code_binding_success_new_member),
                ShadowToast.getTextOfLatestToast());
    }

    /** A member who was already registered gets the plain success message. */
    @Test
    public void anExistingMemberGetsThePlainSuccessMessage() throws Exception {
        int before = count();
        mainWith(link("EMP02"));
        awaitBinding(before);

        assertEquals(RuntimeEnvironment.getApplication().getString(com.torlanix.R.string.referee_binding_succeed_title),
                ShadowToast.getTextOfLatestToast());
    }

    /** A member who already has a referee sees a dialog naming that referee and its store. */
    @Test
    public void anAlreadyBoundMemberSeesTheRefereesNameAndStore() throws Exception {
        int before = count();
        mainWith(link("EMP03"));
        awaitBinding(before);

        AlertDialog dialog = shownAlert("Lin Mei-Hua");
        assertTrue(dialog != null);
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("Taipei Main Store"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** A code the server refuses (neither bound nor already bound) shows the data-error toast, no result. */
    @Test
    public void aRefusedCodeShowsNoResult() throws Exception {
        int before = count();
        mainWith(link("BAD09"));
        awaitBinding(before);

        assertEquals(before + 1, count());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.torlanix.R.string.data_error),
                ShadowToast.getTextOfLatestToast());
        assertNull(shownAlert("referee"));
    }

    /** A link that names no referral action, or carries no code, binds nothing. */
    @Test
    public void otherLinksBindNothing() throws Exception {
        int before = count();
        ShadowToast.reset();
        mainWith(AppConfig.getWebHost() + "V2/Referee/Bind?Action=Other&code=NEW01");
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getWebHost() + "V2/Referee/Bind?Action=EmployeeReferralCode")));
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(before, count());
        assertNull(shownAlert("referee"));
    }
}
