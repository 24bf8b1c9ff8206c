package app.brivanor;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.brivanor.v3.BrivaNorFragmentV3;
import com.torlanix.referee.EmployeeReferralCodePopup;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The employee referral-code pop-up (issue #16): a long press on the member zone's member name
 * shows the employee's name, code and referral QR code; the close button is the only way out.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeeReferralCodeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @After
    public void logOut() {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().remove(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID).commit();
    }

    @Test
    public void aLongPressOnTheMemberShowsTheReferralCode() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        MainActivity main = (MainActivity) new AppDriver().run(AppDriver.launcherIntent(null), 2000, 30000);
        ViewGroup bar = main.findViewById(R.id.bottom_navigation_view);
        for (int i = 0; i < 200 && bar.getChildCount() < 5; i++) idle();
        bar.getChildAt(4).performClick();
        TextView name = main.findViewById(R.id.brivanor_member_name);
        for (int i = 0; i < 200 && (name == null || !name.isLongClickable()); i++) {
            idle();
            name = main.findViewById(R.id.brivanor_member_name);
        }
        assertTrue(name.performLongClick());
        idle();
        EmployeeReferralCodePopup popup = (EmployeeReferralCodePopup) main.getSupportFragmentManager().findFragmentByTag("EmployeeReferralCodePopup");
        assertEquals("Employee referral code", ((TextView) popup.requireView().findViewById(R.id.employee_referral_title)).getText().toString());
        assertEquals("Mei Lin", ((TextView) popup.requireView().findViewById(R.id.employee_referral_name)).getText().toString());
        assertEquals("Employee code: E2741", ((TextView) popup.requireView().findViewById(R.id.employee_referral_employee_code)).getText().toString());
        assertTrue(((ImageView) popup.requireView().findViewById(R.id.employee_referral_qr_code)).getDrawable() instanceof BitmapDrawable);
        assertEquals(false, popup.isCancelable());

        popup.requireView().findViewById(R.id.employee_referral_close).performClick();
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("EmployeeReferralCodePopup"));
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }
}
