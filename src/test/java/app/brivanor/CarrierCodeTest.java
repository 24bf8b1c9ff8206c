package app.brivanor;

import androidx.fragment.app.Fragment;
import com.torlanix.brivanor.barcode.dratera.DrateRaDialogFragment;
import com.torlanix.brivanor.barcode.dratera.FinishedUpdateDrateRaDialog;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.brivanor.barcode.dratera.UpdateDrateRaDialog;
import com.torlanix.brivanor.v3.BrivaNorFragmentV3;
import com.torlanix.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The invoice carrier code (dratera/) from the member zone's entry: the dialog reads the
 * saved code, shows the server's refusal of a bad one, and a saved code is what the next read gives.
 */
@RunWith(RobolectricTestRunner.class)
public class CarrierCodeTest extends MemberZoneTestBase {

    @Test
    public void theCarrierCodeIsReadRefusedAndSaved() throws Exception {
        Activity main = openZone();
        BrivaNorFragmentV3 zone = (BrivaNorFragmentV3) ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.content_frame);

        UpdateDrateRaDialog dialog = open(main, zone);
        EditText input = dialog.getCarrierCodeInput();
        assertEquals("/TLX8K2Q", input.getText().toString());

        input.setText("BAD");
        dialog.requireView().findViewById(R.id.dratera_save).performClick();
        TextView error = dialog.getErrorMessageView().getValue();
        for (int i = 0; i < 200 && !dialog.isErrorShown(); i++) idle();
        // The save button (DismissClickListener) refuses a code that is not "/" and seven characters before any server call.
        assertEquals("A carrier code is a slash and 7 capital letters, digits or signs", error.getText().toString());

        input.setText("/ABC1234");
        dialog.requireView().findViewById(R.id.dratera_save).performClick();
        for (int i = 0; i < 200 && zone.getChildFragmentManager().findFragmentByTag("UpdateDrateRaDialog") != null; i++) idle();
        assertNull(zone.getChildFragmentManager().findFragmentByTag("UpdateDrateRaDialog"));
        assertEquals("Invoice carrier code: saved", ((TextView) main.findViewById(R.id.brivanor_drate_ra)).getText().toString());
        // The saved pop-up shows the code; its confirm shows the code's card, whose close ends both.
        Fragment saved = zone.getChildFragmentManager().findFragmentByTag(FinishedUpdateDrateRaDialog.TAG);
        assertEquals("/ABC1234", ((TextView) saved.requireView().findViewById(R.id.dratera_finished_code)).getText().toString());
        saved.requireView().findViewById(R.id.dratera_finished_confirm).performClick();
        idle();
        Fragment card = zone.getChildFragmentManager().findFragmentByTag(DrateRaDialogFragment.TAG);
        assertEquals("/ABC1234", ((TextView) card.requireView().findViewById(R.id.dratera_card_code)).getText().toString());
        card.requireView().findViewById(R.id.dratera_card_close).performClick();
        idle();
        assertNull(zone.getChildFragmentManager().findFragmentByTag(FinishedUpdateDrateRaDialog.TAG));
        assertNull(zone.getChildFragmentManager().findFragmentByTag(DrateRaDialogFragment.TAG));

        UpdateDrateRaDialog again = open(main, zone);
        assertEquals("/ABC1234", again.getCarrierCodeInput().getText().toString());
        // The run's tests share the stub server: the data's code goes back for them.
        again.getCarrierCodeInput().setText("/TLX8K2Q");
        again.requireView().findViewById(R.id.dratera_save).performClick();
        for (int i = 0; i < 200 && zone.getChildFragmentManager().findFragmentByTag("UpdateDrateRaDialog") != null; i++) idle();
    }

    private static UpdateDrateRaDialog open(Activity main, BrivaNorFragmentV3 zone) throws InterruptedException {
        main.findViewById(R.id.brivanor_drate_ra).performClick();
        idle();
        UpdateDrateRaDialog dialog = (UpdateDrateRaDialog) zone.getChildFragmentManager().findFragmentByTag("UpdateDrateRaDialog");
        for (int i = 0; i < 200 && dialog.getCarrierCodeInput().getText().length() == 0; i++) idle();
        return dialog;
    }
}
