/*
 * Drives the member binding form through the running app under Robolectric, against the stub
 * server that AppDriver starts. Each test logs member 1001 in by writing its id into the app's
 * preferences, launches the main screen, opens the form from it by route and waits until the
 * profile has loaded. One test saves a name and a birthday picked in the date dialog, confirms the
 * gift dialog and reopens the form to read both back. The other clears the name and checks that
 * confirming the error dialog finishes the form.
 */
package app.memberbinding;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.brivanor.memberbinding.MemberBindingFragment;
import com.torlanix.event.BrivaNorSettingDatePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import launch.AppDriver;
import sp.ActivityUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member binding form (MemberBindingFragment), opened the way the member settings' binding
 * entry opens it: the member's profile from the server, a save with a birthday from the date
 * picker, the open-card gift, and a save the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberBindingTest {

    /**
     * The application whose preferences hold the login state that the hooks write and the save
     * updates.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * The id 1001 matches the id open() passes to the form; commit() writes synchronously, so the
     * value is stored before the app is launched.
     */
    @Before
    public void logIn() {
        app.getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
    }

    /**
     * Removes only the member id, so no test inherits the login of the one before it.
     */
    @After
    public void logOut() {
        app.getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE).edit()
                .remove(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID).commit();
    }

    /**
     * Gives background work time to finish: 30 rounds of a 30 ms sleep, each followed by running
     * the tasks queued on the main looper, about 0.9 s in all.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The form over the main screen, once the member's profile has loaded. */
    private Activity open(Activity from) throws Exception {
        Bundle args = new Bundle();
        args.putLong("com.memberzonesetting.memberid", 1001L);
        // Under Robolectric navigate() only records the intent it starts; the next line starts
        // that recorded intent as a real activity through AppDriver.
        ActivityUtils.createFragmentRoute(MemberBindingFragment.class, args).navigate(from);
        Activity form = new AppDriver().start(shadowOf(app).getNextStartedActivity());
        // Allows up to 100 settle rounds, roughly 90 s, and stops as soon as the loading view
        // hides; the form is returned even if it never hides.
        for (int i = 0; i < 100 && form.findViewById(R.id.member_binding_loading).getVisibility() == View.VISIBLE; i++) settle();
        return form;
    }

    private static EditText name(Activity form) {
        return form.findViewById(R.id.member_binding_name_input);
    }

    private static EditText birthday(Activity form) {
        // The date picker's inner text field; clicking it opens the DatePickerDialog.
        return ((BrivaNorSettingDatePicker) form.findViewById(R.id.member_binding_birthday_picker)).getEditText();
    }

    @Test
    public void aSavedProfileShowsTheOpenCardGiftAndIsReadBackNextTime() throws Exception {
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 1500, 30000);
        Activity form = open(main);
        assertEquals("mia@example.com", ((EditText) form.findViewById(R.id.member_binding_email_input)).getText().toString());

        name(form).setText("Mia Lin");
        birthday(form).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months in updateDate are zero-based, so 2 is March and the field later reads "1990-3";
        // the day is not part of the shown text.
        picker.updateDate(1990, 2, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work left by the confirm click before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-3", birthday(form).getText().toString());

        // Forgets earlier dialogs, so getLatestAlertDialog returns the one this save opens.
        ShadowAlertDialog.reset();
        form.findViewById(R.id.member_binding_save_button).performClick();
        settle();
        AlertDialog gift = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Open-card gift", ((TextView) gift.findViewById(R.id.present_title)).getText().toString());
        gift.findViewById(R.id.present_comfirm_btn).performClick();
        assertTrue(form.isFinishing());
        // The saved name also lands in the app's own preferences under the member full name key.
        assertEquals("Mia Lin", app.getSharedPreferences("com.torlanix.brivanor", Context.MODE_PRIVATE)
                .getString("com.login.member.fullname", null));

        // Reopening from the same main screen loads the profile again, so the values shown come
        // back from the server.
        Activity again = open(main);
        assertEquals("Mia Lin", name(again).getText().toString());
        assertEquals("1990-3", birthday(again).getText().toString());
    }

    @Test
    public void aRefusedSaveShowsTheServersMessageAndClosesTheForm() throws Exception {
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 1500, 30000);
        Activity form = open(main);
        name(form).setText("");
        form.findViewById(R.id.member_binding_save_button).performClick();
        settle();
        // The error is an AppCompat dialog, which ShadowAlertDialog does not track, so it is
        // fetched through ShadowDialog.
        androidx.appcompat.app.AlertDialog error = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please enter your name.", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
    }
}
