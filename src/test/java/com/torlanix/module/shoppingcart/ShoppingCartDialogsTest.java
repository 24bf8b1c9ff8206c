/*
 * Robolectric tests that open the cart activity against the stub server and check its toast and
 * alert dialogs. Before each test the server cart is reset and a member id is written to the app
 * prefs, so the member counts as logged in. The open helper waits until the server's first line is
 * on screen before it returns. Each test then either reads the latest toast or finds the alert
 * fragment by its tag, checks its arguments and clicks its positive button. The phantom-member and
 * registration subscribers are built by hand on the open activity and fed results directly. The
 * main looper is idled after each result so that posted dialogs are committed before the test
 * looks them up.
 */
package com.torlanix.module.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import app.res.PhantomMemberSubscriber;
import app.res.VipRegistrationSubscriber;
import app.shoppingcart.salepage.MemberStateHandler;
import app.shoppingcart.salepage.PhantomMemberResultHandler;
import com.torlanix.base.views.dialog.AlertDialogFragment;
import com.torlanix.data.model.brivanor.PhantomMember;
import com.torlanix.data.model.brivanor.RegistrationSettingMember;
import com.torlanix.data.model.brivanor.VIPMemberRegistrationSetting;
import com.torlanix.module.shoppingcart.ui.RegistrationSettingHandler;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;
import java.util.List;
import launch.AppDriver;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The cart screen's dialogs: send to cart (added or failed), phantom member and system busy, registration. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartDialogsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Called once before any test so the driver's server is up; the returned value is not
        // used.
        AppDriver.server();
    }

    @Before
    public void loggedIn() throws Exception {
        // Resets the server cart so lines that an earlier test added or deleted do not change this
        // test's totals.
        AppDriver.server().resetCart();
        // commit() writes synchronously, so the member id 1001 is stored before the activity reads
        // it at start.
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
    }

    /**
     * With a null argument this opens a plain cart; otherwise the JSON goes in as the send-to-cart
     * extra. With the extra, the wait also ends when a dialog shows or the added item appears, so
     * both the success path and the failure path return once settled.
     */
    private ShoppingCartActivity open(String sendToCart) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class);
        if (sendToCart != null) intent.putExtra(ShoppingCartActivity.EXTRA_SEND_TO_CART, sendToCart);
        ShoppingCartActivity cart = (ShoppingCartActivity) new AppDriver().start(intent);
        ShoppingCartTest.await(() -> AppDriver.texts(cart).contains("Ceramic Pour-Over Coffee Set") && (sendToCart == null || dialog(cart) != null
                || AppDriver.texts(cart).contains("Glass Storage Jar 1L")));
        return cart;
    }

    /**
     * findFragmentByTag returns null while no alert is shown, and the tests rely on that to assert
     * that no dialog appeared.
     */
    private static AlertDialogFragment dialog(ShoppingCartActivity cart) {
        return (AlertDialogFragment) cart.getSupportFragmentManager().findFragmentByTag("com.torlanix.dialogs.alertDialog");
    }

    @Test
    public void sendToCartAddsTheItemsOrShowsWhyNot() throws Exception {
        // One unit of SKU 104021 is added to the reset cart. The total moves from the server's
        // NT$2,460 to NT$2,780, so the added line contributes NT$320.
        ShoppingCartActivity cart = open("[{\"SalePageId\":10402,\"SaleProductSKUId\":104021,\"Qty\":1}]");
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.texts(cart).contains("Total NT$2,780"));

        // An empty JSON array gives the failure dialog. Its title and message are read from the
        // fragment's arguments, not from views.
        AlertDialogFragment failed = dialog(open("[]"));
        assertEquals("Could not add to cart", failed.getArguments().getString("title"));
        assertEquals("There is nothing to add to the cart.", failed.getArguments().getString("message"));
    }

    @Test
    public void aCheckedSalePageIsTracedThenAdded() throws Exception {
        // The line is added through the check-sale-page fragment instead of the extra. The
        // assertions below show that this posts an InsertItem with an empty PayType and a
        // TraceSalePage insert under the shop id.
        ShoppingCartActivity cart = open(null);
        com.torlanix.data.model.shoppingcart.v4.TelreMex line = new com.torlanix.data.model.shoppingcart.v4.TelreMex();
        line.SalePageId = 10402;
        line.SaleProductSKUId = 104021;
        cart.getCheckSalePageFragment().addCheckedSalePage(line);
        ShoppingCartTest.await(() -> AppDriver.texts(cart).contains("Glass Storage Jar 1L"));
        assertTrue(AppDriver.texts(cart).contains("Total NT$2,780"));
        assertTrue(AppDriver.server().body("POST /webapi/ShoppingCartV4/InsertItem").contains("\"PayType\":\"\""));
        assertTrue(AppDriver.server().requests().contains("POST /webapi/TraceSalePage/InsertItem/" + app.shopconfig.AppConfig.getShopId()));
    }

    @Test
    public void aPhantomMemberIsLoggedOutAndAFailedCheckShowsTheBusyAlert() throws Exception {
        ShoppingCartActivity cart = open(null);
        assertNull(dialog(cart));
        // The subscriber wraps a result handler around a member-state handler bound to this cart,
        // so its callbacks act on this activity.
        PhantomMemberSubscriber check = new PhantomMemberSubscriber(new PhantomMemberResultHandler(new MemberStateHandler(cart)));
        // A failed check is simulated with an IOException.
        check.onError(new java.io.IOException("offline"));
        // Idling lets the dialog posted by onError be committed before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The system is busy. Please try again later.", dialog(cart).getArguments().getString("message"));
        ((AlertDialog) dialog(cart).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking OK on the busy alert finishes the cart but leaves the member logged in.
        assertTrue(cart.isFinishing());
        assertTrue(config.AppConfig.isLoggedIn());

        // Only a result built with true is shown here, and that result logs the member out.
        check.onNext(new PhantomMember("API0001", true));
        assertFalse(config.AppConfig.isLoggedIn());
    }

    @Test
    public void aMemberWithDataToFillInGetsTheRegistrationDialog() throws Exception {
        ShoppingCartActivity cart = open(null);
        VipRegistrationSubscriber check = new VipRegistrationSubscriber(new RegistrationSettingHandler(cart));
        // The two settings differ only in their sixth and seventh constructor arguments. The first
        // (false, null) shows no dialog; the second (true, true) shows the registration dialog.
        check.onNext(setting(new RegistrationSettingMember(true, false, List.of("Name"), null, null, false, null)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(cart));
        check.onNext(setting(new RegistrationSettingMember(true, false, List.of("Name"), null, null, true, true)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Complete your member data", dialog(cart).getArguments().getString("title"));
        assertEquals("To protect your account, please complete your member data before checkout.", dialog(cart).getArguments().getString("message"));
        ((AlertDialog) dialog(cart).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking OK on the registration dialog finishes the cart.
        assertTrue(cart.isFinishing());
    }

    /**
     * Wraps a member in the registration-setting shape that the subscriber's onNext takes.
     */
    private static VIPMemberRegistrationSetting setting(RegistrationSettingMember member) {
        return new VIPMemberRegistrationSetting("API0001", new VIPMemberRegistrationSetting.Data(member));
    }
}
