/*
 * Drives checkout for a member, starting each test from a fresh launch with the stub server's cart
 * reset. openCheckout taps the bottom navigation's cart and then the cart's checkout button,
 * ending on the checkout and delivery fragment. The static helpers find views by exact text, walk
 * up from a text to its pay type row, and take the app's next recorded started activity, which is
 * how the tests see hand-offs to other screens and apps. Server effects are checked on the stub
 * server's recorded request bodies. Installed apps are faked by registering a package or a
 * launcher intent with Robolectric's package manager.
 */
package com.torlanix.module.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.shoppingcart.checkout.CheckoutRadioView;
import cartres.CartIds;
import com.torlanix.R;
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment;
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.ShoppingCartDeliveryOtherOptionActivity;
import java.util.List;
import java.util.function.BooleanSupplier;
import launch.AppDriver;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Checkout from the cart's checkout button: pay types, delivery, declarations, the pay chain. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own driver; the driver
     * starts the activities the app only records.
     */
    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Runs before each test: resets the server's cart and stores the member id, so every launch
     * starts as a logged-in member.
     */
    @Before
    public void loggedIn() throws Exception {
        AppDriver.server().resetCart();
        RuntimeEnvironment.getApplication().getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
    }

    /**
     * Uses ShoppingCartTest's polling wait.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        ShoppingCartTest.await(condition);
    }

    /** The app's start, the bottom navigation's Cart, then the cart's checkout button. */
    Activity openCheckout() throws Exception {
        Activity main = driver.run(AppDriver.launcherIntent(null), 2000, 30000);
        ViewGroup bar = main.findViewById(R.id.bottom_navigation_view);
        // At least four items must exist before the item at index 3 is tapped.
        await(() -> bar.getChildCount() > 3);
        // Empties the started-activity queue, so the next read is the cart that the tap opens.
        while (nextStarted() != null) { }
        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity cart = driver.start(nextStarted());
        // The product name shows once the cart has loaded its items.
        await(() -> AppDriver.texts(cart).contains("Ceramic Pour-Over Coffee Set"));
        cart.findViewById(CartIds.shoppingcart_checkout_button).performClick();
        // "LINE Pay" is one of the pay types, so its text means the checkout list has loaded.
        await(() -> AppDriver.texts(cart).contains("LINE Pay"));
        assertTrue(((androidx.fragment.app.FragmentActivity) cart).getSupportFragmentManager()
                .findFragmentById(CartIds.shoppingcart_content_frame) instanceof ShoppingCartCheckoutAndDeliveryFragment);
        return cart;
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly, or null.
     */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the pay type row that shows [name]. */
    static void chooseRow(Activity screen, String name) {
        row(screen, name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks up from the text to the enclosing CheckoutRadioView, the whole pay type row, so clicks
     * and child lookups hit the row and not just its label.
     */
    static View row(Activity screen, String name) {
        View view = text(screen.getWindow().getDecorView(), name);
        while (!(view instanceof CheckoutRadioView)) view = (View) view.getParent();
        return view;
    }

    /**
     * Each call removes the intent it returns from Robolectric's queue, so the next call sees the
     * following intent or null; the drain loops rely on this.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void checkoutListsPayTypesAndDeliveryAndTheOtherOptionsChoiceIsReadBack() throws Exception {
        Activity cart = openCheckout();
        List<String> texts = AppDriver.texts(cart);
        // Each of these texts must appear somewhere on the checkout page, in any order.
        for (String shown : new String[] {"Credit card", "VISA", "Torlanix Bank card 5% off over NT$1,000", "Credit card, 3 instalments",
                "NT$820 per instalment", "3 banks", "Credit card, 6 instalments", "NT$410 per instalment", "Designated bank instalments",
                "2 banks", "ATM transfer", "LINE Pay", "Free shipping", "Free shipping with LINE Pay", "5% back in LINE Points",
                "Cash on delivery", "Pay later", "0% interest for 30 days", "Pay within 30 days, no interest", "Pay at the counter",
                "Home delivery", "Store pick-up"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // ATM's channels show once it is chosen.
        chooseRow(cart, "ATM transfer");
        // Choosing ATM transfer reveals its virtual-account channel.
        assertTrue(AppDriver.texts(cart).contains("Harbour Bank virtual account"));
        text(cart.getWindow().getDecorView(), "3 banks").performClick();
        // Tapping "3 banks" lists the instalment banks in an alert dialog; the check is on the
        // third entry, at index 2.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[2].toString().equals("North Coast Bank"));

        cart.findViewById(R.id.checkout_delivery_other).performClick();
        // The other-options button starts its own activity, which the driver then runs so a choice
        // can be made in it.
        Intent next = nextStarted();
        assertEquals(ShoppingCartDeliveryOtherOptionActivity.class.getName(), next.getComponent().getClassName());
        Activity options = driver.start(next);
        await(() -> text(options.getWindow().getDecorView(), "Store pick-up") != null);
        text(options.getWindow().getDecorView(), "Store pick-up").performClick();
        options.findViewById(R.id.otheroption_done).performClick();
        await(options::isFinishing);
        // Done closes the page at once; the write reaches the server after.
        stubserver.StubServer server = AppDriver.server();
        // String.valueOf turns a body that hasn't been posted yet into "null" instead of throwing,
        // so the wait keeps polling until the write arrives.
        await(() -> String.valueOf(server.body("POST /webapi/ShoppingCartV4/SetDeliveryOption/1")).contains("\"DeliveryTypeId\":2"));
        assertTrue(AppDriver.server().body("POST /webapi/ShoppingCartV4/SetDeliveryOption/1").contains("\"DeliveryTypeId\":2"));
        // The checkout read afresh shows the server's new choice.
        cart.onBackPressed();
        // Going back and tapping checkout again reads the checkout afresh from the server.
        cart.findViewById(CartIds.shoppingcart_checkout_button).performClick();
        await(() -> AppDriver.texts(cart).contains("Store pick-up"));
        ViewGroup delivery = cart.findViewById(R.id.checkout_delivery_group);
        // Store pick-up is the second delivery option, at index 1, and comes back checked.
        assertTrue(((android.widget.RadioButton) delivery.getChildAt(1)).isChecked());
    }

    @Test
    public void linePayAsksTheServerForThePayProcessAndHandsOverToTheInstalledApp() throws Exception {
        Activity cart = openCheckout();
        // Google Pay (stand-in, never ready): the can't-be-used dialog. A card pays on the server's web page.
        chooseRow(cart, "Google Pay");
        cart.findViewById(R.id.checkout_pay).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("GooglePay can't be used now", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Its OK opens the Google Pay app when installed (quanelor.PayAppLaunchClickListener).
        android.content.pm.ResolveInfo wallet = new android.content.pm.ResolveInfo();
        wallet.activityInfo = new android.content.pm.ActivityInfo();
        // A launcher activity registered for this package lets the dialog's OK find an installed
        // app to open.
        wallet.activityInfo.packageName = "com.google.android.apps.walletnfcrel";
        wallet.activityInfo.name = "Wallet";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.google.android.apps.walletnfcrel"), wallet);
        // Drains earlier starts, so the intent read after OK is that app's launch.
        while (nextStarted() != null) { }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.google.android.apps.walletnfcrel", nextStarted().getComponent().getPackageName());
        // Clears the recorded dialogs, so the LINE Pay wait below waits for a new dialog and
        // doesn't see this one.
        ShadowAlertDialog.reset();
        chooseRow(cart, "Credit card");
        cart.findViewById(R.id.checkout_pay).performClick();
        // peekNextStartedActivity waits without consuming, which leaves the intent for nextStarted
        // to take.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // A card payment opens the PayChannel web address for the server's transaction.
        assertTrue(nextStarted().getDataString().endsWith("/V2/PayChannel/TG2612150002"));

        chooseRow(cart, "LINE Pay");
        cart.findViewById(R.id.checkout_pay).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Without the app: the not-installed dialog, no pay process.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With no LINE package installed, paying stops at the install prompt and no pay process is
        // requested.
        assertEquals("LINE Pay: please install LINE Pay first", shadowOf(dialog).getMessage().toString());
        dialog.dismiss();

        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        // Installing a package under LINE's name makes the next pay attempt find LINE present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(line);
        while (nextStarted() != null) { }
        cart.findViewById(R.id.checkout_pay).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent handOver = nextStarted();
        assertNotNull(handOver);
        assertEquals("jp.naver.line.android", handOver.getPackage());
        // The hand-over intent targets the LINE package with the payment URI the server returned,
        // and the pay request names LINE Pay as the chosen type.
        assertEquals("line://pay/payment/TG2612150001", handOver.getDataString());
        assertTrue(AppDriver.server().body("POST /webapi/ShoppingCartV4/RequestPayProcess").contains("\"SelectedPayTypeDef\":\"LinePay\""));
    }

    @Test
    public void offlinePayAndPayLaterDeclarationsShow() throws Exception {
        Activity cart = openCheckout();
        text(cart.getWindow().getDecorView(), "See the terms").performClick();
        Intent declaration = nextStarted();
        // "See the terms" opens the pay-later declaration through ContentFragmentHolderActivity,
        // with its route carried as a RouteMeta extra.
        com.torlanix.nineyirouter.RouteMeta declarationRoute = declaration.getParcelableExtra(com.torlanix.ContentFragmentHolderActivity.EXTRA_ROUTE_META);
        assertEquals("com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.declaration.PayLaterDeclarationFragment", declarationRoute.getName());
        // PayLaterDeclarationArgsInit's interceptor hands the screen the pay-later row's index (the ninth pay type).
        assertEquals(8, declarationRoute.getArgs().getInt("payTypeIndex", -1));
        // The driver starts the declaration screen so the terms text it loads can be read.
        Activity terms = driver.start(declaration);
        await(() -> AppDriver.texts(terms).contains("Pay later is offered by Torlanix Credit. Terms: https://shop.example/paylater-terms"));
        assertTrue(AppDriver.texts(terms).toString(), AppDriver.texts(terms).contains("Pay later is offered by Torlanix Credit. Terms: https://shop.example/paylater-terms"));

        // The pay-later promotion image opens its page.
        ((ViewGroup) row(cart, "Pay later").findViewById(R.id.checkout_promotion_ads_view)).getChildAt(0).performClick();
        // Tapping the first image in the pay-later row's promotion view records a start whose
        // route is the pay promotion web page, with a url argument.
        com.torlanix.nineyirouter.RouteMeta page = nextStarted().getParcelableExtra(com.torlanix.ContentFragmentHolderActivity.EXTRA_ROUTE_META);
        assertEquals(com.torlanix.product.deliverypayment.PayPromotionWebViewFragment.class.getName(), page.getName());
        assertTrue(page.getArgs().getString("url").endsWith("/paylater/promotion"));

        // Pay at the counter is an offline pay type; its payment description opens the offline
        // declarations on the checkout page.
        chooseRow(cart, "Pay at the counter");
        text(cart.getWindow().getDecorView(), "Payment description").performClick();
        await(() -> AppDriver.texts(cart).contains("Bank transfer"));
        List<String> texts = AppDriver.texts(cart);
        // The five texts from the offline heading on must be these, in this order.
        assertEquals(List.of("Declarations for paying offline", "Bank transfer", "Transfer to account 012-345678 within 3 days",
                "Pay at the counter", "Show your order number at any Torlanix store"), texts.subList(texts.indexOf("Declarations for paying offline"), texts.indexOf("Declarations for paying offline") + 5));
    }
}
