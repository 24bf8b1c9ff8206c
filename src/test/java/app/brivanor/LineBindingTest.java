package app.brivanor;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.linecorp.linesdk.auth.LineLoginResult;
import com.linecorp.linesdk.widget.LoginButton;
import com.torlanix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * LINE binding from the member zone: the zone offers it while LINE is unbound
 * (member_photo.json); the entry pop-up shows the joining reward by its discount type, the consent's button waits for
 * the box, a cancelled LINE sign-in binds nothing, a signed-in one binds (a toast) and
 * reloads the zone, which then no longer offers it.
 */
@RunWith(RobolectricTestRunner.class)
public class LineBindingTest extends MemberZoneTestBase {

    @Test
    public void theZoneBindsLineThroughTheEntryTheConsentAndTheLineSignIn() throws Exception {
        FragmentActivity main = openZone();
        for (int i = 0; i < 200 && (main.findViewById(R.id.brivanor_line_binding) == null
                || main.findViewById(R.id.brivanor_line_binding).getVisibility() != View.VISIBLE); i++) idle();
        main.findViewById(R.id.brivanor_line_binding).performClick();

        View entry = dialogView(main, "lineBindingEntryDialog");
        assertEquals("Bind LINE and get NT$50", ((TextView) entry.findViewById(R.id.txt_title)).getText().toString());
        // The joining reward's first showing is remembered (LineJoiningRewardLoader).
        assertTrue(main.getSharedPreferences("com.torlanix.brivanor", 0).getBoolean("com.login.have.done.line.binding.coupon.dialog", false));
        entry.findViewById(R.id.dialog_positive_btn).performClick();

        // The consent: its button does nothing until the box is ticked; a cancelled sign-in binds nothing.
        View consent = dialogView(main, "lineBindingPrivacyDialog");
        assertTrue(!consent.findViewById(R.id.dialog_positive_btn).isClickable());
        consent.findViewById(R.id.checkbox_agree).performClick();
        assertTrue(consent.findViewById(R.id.dialog_positive_btn).isClickable());
        consent.findViewById(R.id.dialog_positive_btn).performClick();
        for (int i = 0; i < 20; i++) idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("lineBindingResultPopup"));

        // Signed in to LINE: the bind call answers bound, and OK reloads the zone without the entry.
        main.findViewById(R.id.brivanor_line_binding).performClick();
        dialogView(main, "lineBindingEntryDialog").findViewById(R.id.dialog_positive_btn).performClick();
        consent = dialogView(main, "lineBindingPrivacyDialog");
        consent.findViewById(R.id.checkbox_agree).performClick();
        LoginButton.setNextResult(LineLoginResult.success("line-token"));
        consent.findViewById(R.id.dialog_positive_btn).performClick();
        // Bound without a coupon (API0002): a toast, and the zone reloads.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) idle();
        assertEquals("LINE bound", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 200 && main.findViewById(R.id.brivanor_line_binding).getVisibility() == View.VISIBLE; i++) idle();
        assertEquals(View.GONE, main.findViewById(R.id.brivanor_line_binding).getVisibility());
    }

    private static View dialogView(FragmentActivity main, String tag) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
            if (dialog != null && dialog.getView() != null && !dialog.isRemoving()) return dialog.getView();
            idle();
        }
        throw new AssertionError("no " + tag);
    }
}
