/*
 * Builds a bare AppCompatActivity with the app theme, puts a CouponKeyinLayout in it and wires a
 * CouponCodePresenter from the application's coupon service provider; tests then type codes and
 * press the button. Results are checked in three ways: the toast and cleared input on success, the
 * member's coupon id list fetched straight from the stub server, and the message of the latest
 * dialog on refusal. Replies are let through by a fixed run of looper idles and sleeps, not by
 * polling for a condition.
 */
package coupon.redeem;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanix.NyApplication;
import com.torlanix.module.coupon.service.CouponCodeDataSource;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.prefs.PreferencesWrapper;
import app.rx.CompositeDisposableHelper;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Redeem by code: the code entry box with its presenter as the app joins them (member 1001 logged
 * in) against the stub server; WELCOME2026 adds coupon 3004 to the member's coupons, another code
 * shows the server's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponRedeemTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private CouponKeyinLayout keyin() {
        NyApplication app = (NyApplication) RuntimeEnvironment.getApplication();
        // Stored with commit() before the presenter is built, so a read of the member id through
        // PreferencesWrapper sees it.
        app.getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup(), which runs onCreate; AppCompat views need an
        // AppCompat-derived theme when they are created.
        controller.get().setTheme(com.torlanix.R.style.MainTheme);
        AppCompatActivity activity = controller.setup().get();
        CouponKeyinLayout layout = new CouponKeyinLayout(activity);
        activity.setContentView(layout);
        // The presenter gets the layout as its view, and the layout gets the presenter, so the
        // button click reaches the presenter and its result comes back to the layout.
        layout.setPresenter(new CouponCodePresenter(app.appComponent.couponServiceProvider.get(), layout,
                new CompositeDisposableHelper(), true, new PreferencesWrapper(app), new CouponCodeDataSource()));
        return layout;
    }

    /**
     * Always spends 50 rounds of idle plus a 20 ms sleep, about 1 s, without stopping early; a
     * reply slower than that would reach the assertions too late.
     */
    private static void redeem(CouponKeyinLayout layout, String code) throws InterruptedException {
        layout.inputEditText.setText(code);
        layout.getButton.performClick();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String memberCoupons() throws Exception {
        // Reads the member's coupons over HTTP, past the app, so the check sees the server's own
        // state; the base URL comes from the torlanix.host system property.
        try (InputStream in = new URL(System.getProperty("torlanix.host") + "/webapi/CouponV2/GetMemberCouponIdList?shopId=1&memberId=1001").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void goodCodeIsRedeemedAndBadCodeRefused() throws Exception {
        CouponKeyinLayout layout = keyin();
        // The precondition shows that coupon 3004 appears only because of this redeem; it relies
        // on the server not already holding it.
        assertFalse(memberCoupons().contains("3004"));

        redeem(layout, "WELCOME2026");
        assertEquals("Coupon collected", ShadowToast.getTextOfLatestToast());
        // A successful redeem empties the entry box.
        assertEquals("", layout.inputEditText.getText().toString());
        assertTrue(memberCoupons().contains("3004"));

        redeem(layout, "NOSUCHCODE");
        // A refused code is shown in a dialog; android.R.id.message is the platform TextView
        // holding an AlertDialog's message.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("This coupon code is not valid.", message.getText().toString());
    }
}
