/*
 * Opens coupon 3008's detail for a stored member and drives the transfer dialog fragment, which
 * lives in the detail fragment's child manager under the tag "CouponTransferFragment". Input goes
 * through give, which sets the phone field, taps submit and idles once. Answers that depend on the
 * server are awaited with waitFor or dialogSaying. The test steps in order through closing,
 * choosing a country code, local and server-side refusals, and a final transfer that finishes the
 * detail activity.
 */
package com.torlanix.module.coupon.transfer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.R;
import com.torlanix.module.coupon.ui.o2ocoupon.ShopCouponDetailFragment;
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import coupondetail.CouponDetailRoute;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Giving a held coupon to a friend from its detail: Close leaves the detail, the country list changes the dialling code,
 * an empty number or one the server's check finds malformed is refused in place, a number that is not a member gets the server's refusal
 * (and the input is cleared), 0987654321 gets the coupon and the detail closes.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTransferTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Polls up to 10 s, idling the main looper and sleeping 50 ms per round, then asserts once
     * more so a timeout fails with `what`.
     */
    private static void waitFor(String what, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !done.call()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(what, done.call());
    }

    /**
     * The message only has to contain `text`, so a confirmation that includes the code and number
     * matches on those alone.
     */
    private static AlertDialog dialogSaying(String text) throws Exception {
        waitFor("no dialog saying " + text, () -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && d.isShowing()
                    && String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText()).contains(text);
        });
        // Returns the dialog that satisfied the wait, so the caller can press its button.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Only one idle is run, so a result that needs a server reply must be awaited by the caller.
     */
    private static void give(CouponTransferFragment transfer, String number) {
        transfer.phoneInputView.setInput(number);
        transfer.requireView().findViewById(R.id.coupon_transfer_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void givesTheCouponByPhoneFromItsDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        // The detail route records an intent, which AppDriver then starts as a real activity.
        CouponDetailRoute.build(3008L, 0L, "arg_from_other").navigate(app, null);
        Activity detail = new AppDriver().start(shadowOf(app).getNextStartedActivity());
        // The Give button turning visible marks the detail as loaded.
        waitFor("no Give button", () -> detail.findViewById(R.id.coupon_detail_transfer).getVisibility() == View.VISIBLE);
        // The last ShopCouponDetailFragment found becomes the host. If none is found, host stays
        // null and the lookups below throw.
        Fragment host = null;
        for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopCouponDetailFragment) host = f;
        }
        // Close leaves the detail; Give opens the dialog again.
        detail.findViewById(R.id.coupon_detail_transfer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        host.getChildFragmentManager().findFragmentByTag("CouponTransferFragment").requireView().findViewById(R.id.coupon_transfer_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After Close, the tag lookup must return null while the detail activity itself keeps
        // running.
        assertTrue(host.getChildFragmentManager().findFragmentByTag("CouponTransferFragment") == null && !detail.isFinishing());
        detail.findViewById(R.id.coupon_detail_transfer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CouponTransferFragment transfer = (CouponTransferFragment) host.getChildFragmentManager().findFragmentByTag("CouponTransferFragment");
        // The default code is +886, awaited because it may be filled in after the fragment is
        // shown.
        waitFor("no country code", () -> "+886".contentEquals(transfer.phoneInputView.getCodeView().getText()));

        // The country list: Hong Kong's code replaces Taiwan's.
        transfer.phoneInputView.getCodeView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog countries = ShadowDialog.getLatestDialog();
        // The country row is found by its exact text inside the dialog's decor view. If it is not
        // found, the click throws.
        View hk = Views.text(countries.getWindow().getDecorView(), "HK Hong Kong +852");
        hk.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+852", transfer.phoneInputView.getCodeView().getText().toString());

        give(transfer, "");
        // An empty number is refused after a single idle, with no wait, since the check needs no
        // server reply.
        assertTrue(Views.text(transfer.requireView(), "Please enter a mobile number.") != null);
        give(transfer, "123");
        // "123" needs waitFor because the format check depends on the server's reply.
        waitFor("no format error", () -> Views.text(transfer.requireView(), "The mobile number format is wrong.") != null);

        give(transfer, "0911111111");
        // The confirmation shows the chosen code, +852, before the number.
        dialogSaying("+852 0911111111").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialogSaying("This phone number is not a member of the shop.").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the not-a-member refusal the input is empty again.
        assertEquals("", transfer.phoneInputView.getCurrentInput());

        give(transfer, "0987654321");
        dialogSaying("+852 0987654321").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // isFinishing is polled through the method reference until the successful transfer closes
        // the detail.
        waitFor("the detail stayed open", detail::isFinishing);
        assertEquals("Coupon given", ShadowToast.getTextOfLatestToast());
    }

    /** The view under [root] showing [text]. */
    private static final class Views {
        /**
         * A depth-first search in child order that returns the first TextView whose whole text
         * equals `text`, or null.
         */
        static View text(View view, String text) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
            if (view instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View found = text(group.getChildAt(i), text);
                    if (found != null) return found;
                }
            }
            return null;
        }
    }
}
