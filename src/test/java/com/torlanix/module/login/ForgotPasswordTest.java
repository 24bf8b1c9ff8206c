/*
 * Drives the forgot-password flow against the shared stub server. submitDetails reuses
 * PasswordLoginTest's route to the password page, opens the multi-factor popup and checks which
 * detail groups are shown. It then fills in the birthday and e-mail and submits them. Each test
 * waits on the main looper for the outcome: either the SMS checksum page, which is followed
 * through SmsLoginTest's helpers to a finished login, or the server's mismatch dialog. The tests
 * share the stub server and the app's login flag, and each opens its own login page.
 */
package com.torlanix.module.login;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.R;
import com.torlanix.module.login.password.ResetPasswordMultiFactorAuthPopup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import launch.AppDriver;
import stubserver.StubServer;

import static com.torlanix.module.login.PasswordLoginTest.dialogText;
import static com.torlanix.module.login.PasswordLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * "Forgot password?" on the password page: the server asks for account details in the
 * multi-factor popup; matching details go on to the reset-password verification, others show the
 * server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * The popup is a child fragment of whichever page is shown, so each top-level fragment's child
     * manager is searched by tag. Null means it is not attached.
     */
    private static ResetPasswordMultiFactorAuthPopup popup(Activity login) {
        for (Fragment page : ((FragmentActivity) login).getSupportFragmentManager().getFragments()) {
            Fragment found = page.getChildFragmentManager().findFragmentByTag("ResetPasswordMultiFactorAuthPopup");
            if (found != null) return (ResetPasswordMultiFactorAuthPopup) found;
        }
        return null;
    }

    /** Opens the popup from the password page and submits these details. */
    private static Activity submitDetails(String birthday, String email) throws Exception {
        Activity login = new PasswordLoginTest().openPasswordPage()[1];
        login.findViewById(R.id.login_password_forget).performClick();
        // Both conditions are needed because the fragment can be added before its view exists, and
        // the next lines read views from that view.
        waitFor(() -> popup(login) != null && popup(login).getView() != null);
        View sheet = popup(login).getView();
        // Birthday and e-mail are visible and the ID-number group is hidden: these are the details
        // the stub server's answer asks for.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.mfa_birthday_group).getVisibility());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.mfa_email_group).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.mfa_id_number_group).getVisibility());
        ((EditText) sheet.findViewById(R.id.mfa_birthday_input)).setText(birthday);
        ((EditText) sheet.findViewById(R.id.mfa_email_input)).setText(email);
        sheet.findViewById(R.id.mfa_submit).performClick();
        return login;
    }

    @Test
    public void matchingDetailsGoOnToTheResetPasswordVerification() throws Exception {
        StubServer server = AppDriver.server();
        // Details that match the stub data lead to the checksum page instead of a dialog.
        FragmentActivity login = (FragmentActivity) submitDetails("1994-05-12", "mia.chen@example.com");
        waitFor(() -> SmsLoginTest.shown(login) instanceof com.torlanix.module.login.checksum.LoginChecksumFragment);

        // The verification request carries the reset-password type, which ties this SMS step to
        // the reset rather than to a plain login.
        assertTrue(server.body("POST /webapi/MemberV2/GetPhoneDialVerifyStatus").contains("verifyType=ResetPassword"));
        // The SMS code sent to the member's phone proves the account: the member is logged in.
        SmsLoginTest.typeCodeAndGoOn(login, "246810");
        // waitForFinish also confirms the first-download gift dialog, which has to be closed
        // before the activity finishes.
        SmsLoginTest.waitForFinish(login);
        assertTrue(config.AppConfig.isLoggedIn());
    }

    @Test
    public void otherDetailsShowTheServersMessage() throws Exception {
        submitDetails("2000-01-01", "someone@example.com");
        // waitFor returns quietly when its 10 s run out, so the assertion below repeats the check
        // to fail if the dialog never came.
        waitFor(() -> dialogText("These details do not match your member data."));

        assertTrue(dialogText("These details do not match your member data."));
    }
}
