package app.brivanor;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.brivanor.barcode.dratera.UpdateDrateRaDialog;
import com.torlanix.brivanor.v3.BrivaNorFragmentV3;
import com.torlanix.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The invoice carrier code (issue #16, dratera/) from the member zone's entry: the dialog reads the
 * saved code, shows the server's refusal of a bad one, and a saved code is what the next read gives.
 */
@RunWith(RobolectricTestRunner.class)
public class CarrierCodeTest {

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
    public void theCarrierCodeIsReadRefusedAndSaved() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 2000, 30000);
        ViewGroup bar = main.findViewById(R.id.bottom_navigation_view);
        for (int i = 0; i < 200 && bar.getChildCount() < 5; i++) idle();
        bar.getChildAt(4).performClick();
        idle();
        BrivaNorFragmentV3 zone = (BrivaNorFragmentV3) ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.content_frame);

        UpdateDrateRaDialog dialog = open(main, zone);
        EditText input = dialog.getCarrierCodeInput();
        assertEquals("/TLX8K2Q", input.getText().toString());

        input.setText("BAD");
        dialog.requireView().findViewById(R.id.dratera_save).performClick();
        TextView error = dialog.getErrorMessageView().getValue();
        for (int i = 0; i < 200 && !dialog.isErrorShown(); i++) idle();
        assertEquals("The carrier code is not valid", error.getText().toString());

        input.setText("/ABC1234");
        dialog.requireView().findViewById(R.id.dratera_save).performClick();
        for (int i = 0; i < 200 && zone.getChildFragmentManager().findFragmentByTag("UpdateDrateRaDialog") != null; i++) idle();
        assertNull(zone.getChildFragmentManager().findFragmentByTag("UpdateDrateRaDialog"));
        assertEquals("Invoice carrier code: saved", ((TextView) main.findViewById(R.id.brivanor_drate_ra)).getText().toString());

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

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }
}
