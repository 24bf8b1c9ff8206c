/*
 * Opens the member settings through the routed profile link and checks the loaded name and
 * birthday. It then shows that cancelling the birthday picker keeps the old value, saves a new
 * name and a month-year birthday, and reopens the screen to read them back. A save sets the name,
 * picks the year and month in the dialog's number pickers, confirms the dialog, taps save and
 * waits for the loading view to hide. The original values are saved again at the end, because
 * later tests expect them.
 */
package com.torlanix.brivanor.membersetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import androidx.appcompat.app.AlertDialog;
import com.torlanix.R;
import com.torlanix.event.BrivaNorSettingDatePicker;
import com.torlanix.nineyirouter.NyRouterEngine;
import java.util.ArrayList;
import java.util.List;
import launch.AppDriver;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The /v2/vipmember/profile link opens the member settings: a birthday from the month-year picker and a saved name are read back next time. */
@RunWith(RobolectricTestRunner.class)
public class MemberSettingsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test in this class.
        AppDriver.server();
    }

    @Before
    public void loggedIn() {
        // Writes member id 1001 before each test, synchronously through commit.
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
    }

    /**
     * Navigates from the main activity and launches the intent it started, giving a new settings
     * screen each time. The name field being empty counts as not loaded, so the method waits up to
     * 200 rounds of about 30 ms for it to fill.
     */
    private static Activity open(Activity main) throws Exception {
        NyRouterEngine.getInstance().determine(main, "https://shop.torlanix.test/v2/vipmember/profile").navigate(main, null);
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = new AppDriver().start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        for (int i = 0; i < 200 && name(screen).getText().length() == 0; i++) settle();
        return screen;
    }

    /**
     * One wait step: a 30 ms sleep, then the looper is drained.
     */
    private static void settle() throws InterruptedException {
        Thread.sleep(30);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText name(Activity screen) {
        return screen.findViewById(R.id.member_setting_name);
    }

    private static EditText birthday(Activity screen) {
        // The birthday widget wraps an EditText, and both the click that opens the picker and the
        // read-back go through that field.
        return ((BrivaNorSettingDatePicker) screen.findViewById(R.id.member_setting_birthday)).getEditText();
    }

    /**
     * Collects NumberPickers depth first, in layout order, so the dialog's first picker is used as
     * the year and the second as the month.
     */
    private static void pickers(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) found.add((NumberPicker) view);
        else if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) pickers(((ViewGroup) view).getChildAt(i), found);
    }

    private static void save(Activity screen, String fullName, int year, int month) throws Exception {
        name(screen).setText(fullName);
        birthday(screen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> found = new ArrayList<>();
        pickers(dialog.getWindow().getDecorView(), found);
        found.get(0).setValue(year);
        found.get(1).setValue(month);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.member_setting_save).performClick();
        // The wait lasts only while the loading view is visible, for up to 200 rounds. If the view
        // is never visible, the loop ends at once.
        for (int i = 0; i < 200 && screen.findViewById(R.id.member_setting_loading).getVisibility() == View.VISIBLE; i++) settle();
    }

    @Test
    public void profileLinkOpensTheSettingsWhoseSaveIsReadBackNextTime() throws Exception {
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 1000, 30000);
        Activity screen = open(main);
        assertNotNull(screen);
        assertEquals("Mei Lin", name(screen).getText().toString());
        assertEquals("1990/05/20", birthday(screen).getText().toString());
        // The picker's Cancel (member.picker.ActionClickListener type 0) keeps the birthday.
        birthday(screen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990/05/20", birthday(screen).getText().toString());

        save(screen, "Mia Chen", 1988, 7);
        screen.finish();
        Activity again = open(main);
        assertEquals("Mia Chen", name(again).getText().toString());
        // Picking 1988 and month 7 reads back as 1988/07/01. The picker sets no day, and the date
        // shown carries day 01.
        assertEquals("1988/07/01", birthday(again).getText().toString());

        save(again, "Mei Lin", 1990, 5); // as other tests of this run expect the member
    }
}
