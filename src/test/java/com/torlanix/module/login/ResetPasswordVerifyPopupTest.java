/*
 * Takes one multi-factor popup through its whole life on the shared stub server. It opens the
 * popup from the password page reached through PasswordLoginTest, picks a birthday with the
 * DatePickerDialog and submits with the e-mail blank. It then fills in the e-mail and submits
 * again. Between steps the main looper is idled, so click handlers and dialog callbacks run before
 * views are read. The popup is found with the same tag search ForgotPasswordTest uses, through
 * each page's child fragment manager.
 */
package com.torlanix.module.login;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowDialog;

import launch.AppDriver;

import static com.torlanix.module.login.PasswordLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reset-password check's pop-up through the listeners of app.listeners2: the
 * birthday line opens the date picker, whose date fills the birthday field; a required field left
 * blank shows its warning and submits nothing; filled in, the submit goes on and the pop-up closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordVerifyPopupTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Returns null once the popup has been dismissed, which the waits below depend on.
     */
    private static ResetPasswordMultiFactorAuthPopup popup(Activity login) {
        for (Fragment page : ((FragmentActivity) login).getSupportFragmentManager().getFragments()) {
            Fragment found = page.getChildFragmentManager().findFragmentByTag("ResetPasswordMultiFactorAuthPopup");
            if (found != null) return (ResetPasswordMultiFactorAuthPopup) found;
        }
        return null;
    }

    @Test
    public void theBirthdayPickerFillsTheFieldAndABlankFieldShowsItsWarning() throws Exception {
        Activity login = new PasswordLoginTest().openPasswordPage()[1];
        login.findViewById(R.id.login_password_forget).performClick();
        waitFor(() -> popup(login) != null && popup(login).getView() != null);
        View sheet = popup(login).getView();

        // The divider view carries the click listener that opens the date picker.
        sheet.findViewById(R.id.mfa_divider).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 appears as 05 in the field's year-month-day
        // text.
        picker.updateDate(1994, 4, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1994-05-12", ((EditText) sheet.findViewById(R.id.mfa_birthday_input)).getText().toString());

        // With the birthday set and the e-mail blank, only the e-mail warning shows and the popup
        // stays added, because the blank check stops the submit.
        sheet.findViewById(R.id.mfa_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.mfa_email_warning).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.mfa_birthday_warning).getVisibility());
        assertTrue(popup(login) != null && popup(login).isAdded());

        ((EditText) sheet.findViewById(R.id.mfa_email_input)).setText("mia.chen@example.com");
        sheet.findViewById(R.id.mfa_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, sheet.findViewById(R.id.mfa_email_warning).getVisibility());
        // A valid submit removes the popup, so the lookup turns null before the next page is
        // checked.
        waitFor(() -> popup(login) == null);
        assertFalse(popup(login) != null);
        // The checksum page then takes the login content frame.
        waitFor(() -> SmsLoginTest.shown((FragmentActivity) login) instanceof com.torlanix.module.login.checksum.LoginChecksumFragment);
        assertTrue(SmsLoginTest.shown((FragmentActivity) login) instanceof com.torlanix.module.login.checksum.LoginChecksumFragment);
    }
}
