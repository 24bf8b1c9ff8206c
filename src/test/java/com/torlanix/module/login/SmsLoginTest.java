/*
 * Builds LoginMainActivity directly, submits a phone number and follows the SMS checksum page by
 * typing codes, clicking buttons and counting SendVerifyCode posts in the stub server's request
 * log. settle advances both real time, so server responses arrive, and the looper's clock, so
 * countdowns move on. Tests that add a member use ownServer, which points the host property at a
 * private server. tearDown destroys the activity and restores the host. waitForFinish, shown and
 * typeCodeAndGoOn are package-visible so other tests in the package reuse them.
 */
package com.torlanix.module.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.R;
import com.torlanix.module.login.checksum.LoginChecksumFragment;
import com.torlanix.module.login.fragments.LoginRegisterFragment;
import com.torlanix.nineyirouter.routeargs.argsgen.LoginMainActivityArgs;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import launch.AppDriver;
import login.bridge.LoginResourceIds;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SMS-code login and registration from the login page as the app opens it: the unregistered phone
 * 987654321 goes to the SMS-code page, which sends the code (with a reCAPTCHA token), resends it
 * by SMS or voice call after the wait, refuses a wrong code with the server's message, and on the
 * right code 246810 goes on to registration, which adds the member and logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    /**
     * Kept so tearDown can destroy the activity; its bus subscriptions and receivers are static
     * state.
     */
    private ActivityController<LoginMainActivity> controller;
    /**
     * Non-null only after ownServer; tearDown then stops it and restores the host.
     */
    private StubServer own;
    private String defaultHost;

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        if (own != null) {
            own.stop();
            System.setProperty("torlanix.host", defaultHost);
        }
    }

    /** The login page, then the phone 987654321 submitted: the page the app goes on to. */
    private FragmentActivity openSmsPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginMainActivity.class)
                .putExtras(new LoginMainActivityArgs().toBundle());
        controller = Robolectric.buildActivity(LoginMainActivity.class, intent).setup();
        // 300 ms lets the page finish its startup calls before the number is typed.
        settle(300);
        FragmentActivity login = controller.get();
        findEditText(login.findViewById(LoginResourceIds.id_et_phone)).setText("987654321");
        login.findViewById(LoginResourceIds.id_btn_login).performClick();
        // 1500 ms covers the register-status call, the automatic code send and the switch to the
        // checksum page.
        settle(1500);
        return login;
    }

    /**
     * Pairs each real 20 ms sleep with 20 ms of looper time, so timed posts keep roughly in step
     * with the wall clock. For example, settle(1000) runs about 50 rounds and moves the looper
     * clock about 1 s.
     */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Runs the looper until the login activity finishes: the after-login step makes several calls,
     * then shows the first-download gift (stub data), whose confirm closes the login.
     */
    static void waitForFinish(FragmentActivity login) throws InterruptedException {
        // Gives up after 8 s. Each round settles 50 ms and then presses the gift's confirm if it
        // is showing. The isShowing check skips a dismissed dialog that is still the latest one.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && !login.isFinishing()) {
            settle(50);
            AlertDialog present = ShadowAlertDialog.getLatestAlertDialog();
            // The nested check covers a latest dialog with no custom view, such as a plain message
            // dialog.
            View confirm = present == null ? null : shadowOf(present).getView() == null ? null
                    : shadowOf(present).getView().findViewById(R.id.present_comfirm_btn);
            if (confirm != null && present.isShowing()) confirm.performClick();
        }
    }

    static Fragment shown(FragmentActivity activity) {
        // The fragment in the login content frame is the page currently shown; the id is used as
        // spelled.
        return activity.getSupportFragmentManager().findFragmentById(LoginResourceIds.id_login_conetnt_frame);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static void typeCodeAndGoOn(FragmentActivity sms, String code) throws Exception {
        // The checksum id names a container, so the EditText is looked up inside it.
        findEditText(sms.findViewById(R.id.id_et_checksum)).setText(code);
        sms.findViewById(R.id.id_btn_next).performClick();
        settle(1000);
        // One more second of looper time after the real wait lets the check's response and the
        // page change land.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static long count(StubServer server, String request) {
        // Counts exact method-and-path entries in the server's log.
        return server.requests().stream().filter(request::equals).count();
    }

    /** Runs the looper until the server has had that many code requests, for up to 10 s. */
    private static void awaitCount(StubServer server, long sent) throws InterruptedException {
        // Up to 100 rounds of 100 ms, stopping as soon as the count reaches sent.
        for (int i = 0; i < 100 && count(server, "POST /webapi/MemberV2/SendVerifyCode") < sent; i++) settle(100);
    }

    @Test
    public void anUnregisteredPhoneGetsAnSmsCodeAndAWrongCodeIsRefusedThenTheRightOneGoesToRegistration() throws Exception {
        StubServer server = AppDriver.server();
        // The shared server keeps requests across tests, so counts are compared with the count
        // taken before.
        long sentBefore = count(server, "POST /webapi/MemberV2/SendVerifyCode");
        FragmentActivity sms = openSmsPage();

        assertTrue(shown(sms) instanceof LoginChecksumFragment);
        assertTrue(AppDriver.texts(sms).contains("+886 987654321"));
        assertEquals(sentBefore + 1, count(server, "POST /webapi/MemberV2/SendVerifyCode"));
        String sent = server.body("POST /webapi/MemberV2/SendVerifyCode");
        // The body is passed as the failure message, so a failed check prints what was sent.
        assertTrue(sent, sent.contains("\"verifyType\":\"Sms\"") && sent.contains("\"recaptchaToken\":\"stand-in-recaptcha-token-login\""));

        typeCodeAndGoOn(sms, "111111");
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The verification code is wrong. Please check it and try again.", shadowOf(refused).getMessage().toString());
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dismissing the refusal leaves the checksum page in place for another try.
        assertTrue(shown(sms) instanceof LoginChecksumFragment);

        typeCodeAndGoOn(sms, "246810");
        // For a number that is not yet a member, the right code leads to registration.
        assertTrue(shown(sms) instanceof LoginRegisterFragment);
    }

    @Test
    public void resendAndVoiceCallWaitForTheCountdown() throws Exception {
        StubServer server = AppDriver.server();
        // The expected count after the automatic send when the page opens.
        long sent = count(server, "POST /webapi/MemberV2/SendVerifyCode") + 1;
        FragmentActivity sms = openSmsPage();
        awaitCount(server, sent);
        View resend = sms.findViewById(R.id.oversea_btn_resend_checksum);
        View dial = sms.findViewById(R.id.oversea_btn_dial_verify);

        resend.performClick();
        awaitCount(server, sent + 1);
        assertEquals(sent + 1, count(server, "POST /webapi/MemberV2/SendVerifyCode"));
        // Right after a resend, both ways of asking again are disabled while the countdown runs.
        assertFalse(resend.isEnabled());
        assertFalse(dial.isEnabled());

        // 32 s of looper time takes the countdown past its end without real waiting, since the
        // timer runs on the looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        assertTrue(resend.isEnabled());
        assertTrue(dial.isEnabled());
        dial.performClick();
        // The call waits for the number's confirm (quanelor.DialogClickListener).
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("We will call +886 987654321", shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitCount(server, sent + 2);
        assertEquals(sent + 2, count(server, "POST /webapi/MemberV2/SendVerifyCode"));
        // The call goes through the same endpoint and is told apart by its verifyType.
        assertTrue(server.body("POST /webapi/MemberV2/SendVerifyCode").contains("\"verifyType\":\"Voice\""));
    }

    @Test
    public void registeringWithAPasswordAddsTheMemberAndLogsIn() throws Exception {
        ownServer();
        FragmentActivity sms = openSmsPage();
        typeCodeAndGoOn(sms, "246810");
        assertTrue(AppDriver.texts(sms).contains("8 to 20 characters"));

        findEditText(sms.findViewById(R.id.id_et_passwd)).setText("short");
        // A password that is too short hides the finish button.
        assertEquals(View.GONE, sms.findViewById(R.id.id_btn_finish).getVisibility());
        findEditText(sms.findViewById(R.id.id_et_passwd)).setText("Spring2026");
        // The shop's settings ask the opt-ins split: the member takes e-mail news only.
        android.view.ViewGroup options = sms.findViewById(R.id.options_check_group);
        assertEquals(View.VISIBLE, options.getVisibility());
        ((android.widget.CheckBox) options.getChildAt(1)).setChecked(true);
        sms.findViewById(R.id.id_btn_finish).performClick();
        waitForFinish(sms);

        String body = own.body("POST /webapi/MemberV2/RegisterMember");
        assertTrue(body, body.contains("\"cellPhone\":\"987654321\"") && body.contains("\"password\":\"Spring2026\""));
        assertTrue(body, body.contains("\"isNotifySms\":false") && body.contains("\"isNotifyEmail\":true"));
        assertTrue(config.AppConfig.isLoggedIn());
        assertTrue(sms.isFinishing());
    }

    /** A server of this test's own, so that its registrations stay out of the other tests' members. */
    private StubServer ownServer() throws Exception {
        // A fresh server on the default data, so registrations here are not seen by the shared
        // server.
        own = new StubServer(StubServer.defaultDataDir());
        defaultHost = System.getProperty("torlanix.host");
        System.setProperty("torlanix.host", own.start(0));
        return own;
    }

    /** The number becomes a member meanwhile (registered from elsewhere). */
    private static void registerElsewhere(StubServer server, String phone) throws Exception {
        // Posts straight to whichever server the host property names, bypassing the app. When
        // called after ownServer, that is this test's server.
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(
                System.getProperty("torlanix.host") + "/webapi/MemberV2/RegisterMember").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(("{\"cellPhone\":\"" + phone + "\"}").getBytes());
        // A 200 answer shows the registration was accepted.
        assertEquals(200, post.getResponseCode());
    }

    @Test
    public void theRightCodeOfANumberThatIsAMemberLogsIn() throws Exception {
        StubServer server = ownServer();
        FragmentActivity sms = openSmsPage();
        // The number becomes a member after the checksum page opened but before the code is typed,
        // so the right code logs in instead of showing registration.
        registerElsewhere(server, "987654321");

        typeCodeAndGoOn(sms, "246810");
        waitForFinish(sms);

        assertTrue(config.AppConfig.isLoggedIn());
        assertTrue(sms.isFinishing());
    }

    @Test
    public void aRegistrationTheServerRefusesShowsItsMessage() throws Exception {
        StubServer server = ownServer();
        FragmentActivity sms = openSmsPage();
        typeCodeAndGoOn(sms, "246810");
        // Registered after the register page appeared, so the app's own RegisterMember call is
        // refused.
        registerElsewhere(server, "987654321");

        findEditText(sms.findViewById(R.id.id_et_passwd)).setText("Spring2026");
        sms.findViewById(R.id.id_btn_finish).performClick();
        settle(1500);

        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This number is already a member of Torlanix Shop. Please log in.", shadowOf(refused).getMessage().toString());
        // After the refusal the activity stays open.
        assertFalse(sms.isFinishing());
    }
}
