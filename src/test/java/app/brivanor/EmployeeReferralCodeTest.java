/*
 * Long-presses the member name in the member zone and checks the pop-up fragment found by its tag:
 * the title, the employee's name, the employee-code line, a bitmap QR image, and that the pop-up
 * cannot be cancelled. Clicking the pop-up's close button must then remove the fragment from the
 * manager.
 */
package app.brivanor;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.brivanor.v3.BrivaNorFragmentV3;
import com.torlanix.referee.EmployeeReferralCodePopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The employee referral-code pop-up: a long press on the member zone's member name
 * shows the employee's name, code and referral QR code; the close button is the only way out.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployeeReferralCodeTest extends MemberZoneTestBase {

    @Test
    public void aLongPressOnTheMemberShowsTheReferralCode() throws Exception {
        MainActivity main = openZone();
        TextView name = main.findViewById(R.id.brivanor_member_name);
        // Polls for up to 200 idle rounds and finds the view again each round, because right after
        // the zone opens it may be missing or not yet long-clickable.
        for (int i = 0; i < 200 && (name == null || !name.isLongClickable()); i++) {
            idle();
            name = main.findViewById(R.id.brivanor_member_name);
        }
        // performLongClick returns true only when a long-click listener handled the press.
        assertTrue(name.performLongClick());
        idle();
        EmployeeReferralCodePopup popup = (EmployeeReferralCodePopup) main.getSupportFragmentManager().findFragmentByTag("EmployeeReferralCodePopup");
        assertEquals("Employee referral code", ((TextView) popup.requireView().findViewById(R.id.employee_referral_title)).getText().toString());
        assertEquals("Chen Wei-Ting", ((TextView) popup.requireView().findViewById(R.id.employee_referral_name)).getText().toString());
        assertEquals("Employee code: E2741", ((TextView) popup.requireView().findViewById(R.id.employee_referral_employee_code)).getText().toString());
        assertTrue(((ImageView) popup.requireView().findViewById(R.id.employee_referral_qr_code)).getDrawable() instanceof BitmapDrawable);
        // A pop-up that is not cancelable ignores back and outside taps, so its close button is
        // the only way to dismiss it.
        assertEquals(false, popup.isCancelable());

        popup.requireView().findViewById(R.id.employee_referral_close).performClick();
        idle();
        // By the time the idle ends, the pending removal has run, so looking up the tag finds
        // nothing.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("EmployeeReferralCodePopup"));
    }
}
