/*
 * Checks that tapping the member zone's card opens the barcode dialog as a child of the zone
 * fragment, and that the dialog draws an image. It also confirms that the member's card code
 * "M1001-8826" was saved in preferences. The dialog's card-manager link must start the card
 * manager, and its close button removes the dialog from the zone's child fragment manager.
 */
package app.brivanor.barcode;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.brivanor.barcode.membarcode.MemberBarCodeDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.brivanor.MemberZoneTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The member barcode dialog from the app's start: the member zone's card opens it, the
 * VIP read keeps the member's card code (member_zone2.json) and the dialog draws it; its link opens
 * the member card manager.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberBarCodeTest extends MemberZoneTestBase {

    @Test
    public void theZonesCardShowsTheMembersBarcode() throws Exception {
        MainActivity main = openZone();
        // The zone fragment is kept because the dialog is looked up in the zone's child fragment
        // manager, not the activity's.
        Fragment zone = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        main.findViewById(R.id.brivanor_card).performClick();
        idle();
        MemberBarCodeDialogFragment dialog = (MemberBarCodeDialogFragment) zone.getChildFragmentManager()
                .findFragmentByTag(MemberBarCodeDialogFragment.TAG);
        ImageView image = dialog.requireView().findViewById(R.id.member_barcode_image);
        // The barcode is drawn after the view exists, so the test polls until the ImageView has a
        // drawable.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) idle();
        assertNotNull(image.getDrawable());
        // If the code was never stored, getString returns the empty default and the assertion
        // fails.
        assertEquals("M1001-8826", RuntimeEnvironment.getApplication().getSharedPreferences("com.torlanix.brivanor", Context.MODE_PRIVATE)
                .getString("com.login.member.barcode", ""));

        // The queue is emptied so that started() returns only the intent from the link's tap.
        while (started() != null) { }
        dialog.requireView().findViewById(R.id.member_barcode_card_manager).performClick();
        assertEquals(com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity.class.getName(), started().getComponent().getClassName());
        dialog.requireView().findViewById(R.id.member_barcode_close).performClick();
        idle();
        // After close and an idle, no fragment with the dialog's tag remains.
        org.junit.Assert.assertNull(zone.getChildFragmentManager().findFragmentByTag(MemberBarCodeDialogFragment.TAG));
    }
}
