/*
 * Robolectric tests that drive the app from its launcher through three dialog paths and judge each
 * outcome by a started intent, an alert dialog's message, the login state or the stub server's
 * request log. Every wait goes through waitFor, which pumps Compose snapshots and the main looper
 * until a condition holds. The gift test reaches Compose content by searching the window for its
 * test root and clicking semantics nodes directly. The tests share the stub server started once
 * per class, and change shared preferences, the package manager's camera-rationale flag and the
 * torlanix.host system property, putting the flag and the property back afterwards.
 */
package app.brivanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.FragmentActivity;
import app.tracking.TrackingManager;
import com.torlanix.R;
import com.torlanix.module.login.LoginMainActivity;
import com.torlanix.module.shoppingcart.ui.checksalepage.giftselector.catalog.PromotionGiftCatalogActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import launch.AppDriver;
import login.bridge.LoginResourceIds;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The merged dialog listener's three jobs from the app's own screens: the member photo's camera
 * rationale opens this app's settings (0); the password login that got no answer is sent again
 * from its dialog's Retry (1); the gift selector's out-of-stock dialog resets the choices (2).
 */
@RunWith(RobolectricTestRunner.class)
public class DialogClickListenerTest {

    /**
     * Runs once per class, so every test in this class talks to the same stub server and sees any
     * state an earlier test left on it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Polls up to 300 times with a 30 ms sleep, about nine seconds at most, and returns quietly on
     * timeout, so the failure shows in the assertions that follow.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            // Applies pending Compose state writes so observers are told; the idle that follows
            // then runs any recomposition they scheduled.
            Snapshot.Companion.sendApplyNotifications();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String message(AlertDialog dialog) {
        // Gives an empty string for a missing dialog or message, so waits that compare with equals
        // never hit a null.
        return dialog == null || shadowOf(dialog).getMessage() == null ? "" : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void theCameraRationaleOpensThisAppsSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE)
                .edit().putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        // Makes the platform report that a camera rationale should be shown, which is the branch
        // that brings up the explanation dialog this test answers.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.CAMERA", true);
        FragmentActivity main = (FragmentActivity) new AppDriver().run(AppDriver.launcherIntent(null), 2000, 30000);
        ViewGroup bar = main.findViewById(R.id.bottom_navigation_view);
        // Waits for at least five sections because index 4, the Member tab, is tapped next.
        waitFor(() -> bar.getChildCount() >= 5);
        bar.getChildAt(4).performClick();
        // With a member id saved, the Member tab shows the member zone in place; the photo entry
        // appearing marks it as loaded.
        waitFor(() -> main.findViewById(R.id.brivanor_photo) != null);

        main.findViewById(R.id.brivanor_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_edit_camera).performClick();
        // The photo options dialog is replaced by the appcompat rationale dialog; its positive
        // button is the one that leads to settings.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The data must name this app's own package, not just any settings page.
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
        // Puts the flag back so a later camera request in the same run does not take the rationale
        // branch.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.CAMERA", false);
    }

    /**
     * Depth-first search that returns the first EditText in a view's subtree, or null; the phone
     * field is reached this way through whatever layout wraps it.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aLoginWithoutAnswerIsSentAgainFromRetry() throws Exception {
        AppDriver driver = new AppDriver();
        Activity main = driver.run(AppDriver.launcherIntent(null), 1500, 20000);
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_view)).getChildAt(4).performClick();
        // No member is logged in here, so the Member tab routes to the login screen instead of the
        // member zone.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), next.getComponent().getClassName());
        Activity login = driver.start(next);
        // Waits until some text on the page contains 886, the test's sign that the phone step has
        // rendered.
        waitFor(() -> AppDriver.texts(login).stream().anyMatch(t -> t.contains("886")));
        editText(login.findViewById(LoginResourceIds.id_et_phone)).setText("912345678");
        login.findViewById(LoginResourceIds.id_btn_login).performClick();
        // The password input only exists once the phone step has moved on.
        waitFor(() -> login.findViewById(R.id.login_password_input) != null);

        // The shop can't be reached: the login gets no answer and the page offers to send it again.
        String host = System.getProperty("torlanix.host");
        // Both values are read before the host is swapped, so the finally block can restore the
        // real host.
        String retry = login.getString(R.string.login_password_retry_message);
        try {
            // A loopback port where nothing is expected to listen, so the password request gets no
            // answer and the page shows its retry message.
            System.setProperty("torlanix.host", "http://127.0.0.1:1");
            ((EditText) login.findViewById(R.id.login_password_input)).setText("Torlanix2026");
            login.findViewById(R.id.login_password_btn).performClick();
            waitFor(() -> retry.equals(message(ShadowAlertDialog.getLatestAlertDialog())));
        } finally {
            // Restored in finally, even if the wait throws, so the retry below and later tests
            // reach the stub server again.
            System.setProperty("torlanix.host", host);
        }
        assertEquals(retry, message(ShadowAlertDialog.getLatestAlertDialog()));
        assertFalse(config.AppConfig.isLoggedIn());

        // Retry sends the same login again; the server's answer logs the member in.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The success dialog has a custom view; waiting for its confirm button shows that the
        // retried login has been answered.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().findViewById(R.id.present_comfirm_btn) != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().findViewById(R.id.present_comfirm_btn).performClick();
        waitFor(login::isFinishing);
        assertTrue(config.AppConfig.isLoggedIn());
        assertTrue(login.isFinishing());
    }

    /**
     * Depth-first search for the first view that is a Compose test root, or null when the screen
     * has no Compose content.
     */
    private static RootForTest composeRoot(View view) {
        if (view instanceof RootForTest) return (RootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Pre-order walk that keeps each node with a content description; in the catalog those are the
     * gift boxes, in screen order.
     */
    private static void boxes(SemanticsNode node, List<SemanticsNode> boxes) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())) boxes.add(node);
        for (SemanticsNode child : node.getChildren()) boxes(child, boxes);
    }

    private static List<SemanticsNode> boxes(Activity screen) {
        List<SemanticsNode> found = new ArrayList<>();
        RootForTest root = composeRoot(screen.getWindow().getDecorView());
        if (root == null) return found;
        // Measures and lays out first, so the semantics tree reflects the latest state before it
        // is read.
        root.measureAndLayoutForTest();
        // The unmerged tree keeps each box as its own node with its own click action.
        boxes(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), found);
        return found;
    }

    private static void click(SemanticsNode node) {
        // Runs the node's click action directly, with no touch event, as Compose would on a tap.
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    @Test
    public void theOutOfStockDialogResetsTheGiftChoices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TrackingManager.openPromotionEngine(app, 501);
        Activity promotion = new AppDriver().start(shadowOf(app).getNextStartedActivity());
        waitFor(() -> AppDriver.texts(promotion).contains("Choose"));
        promotion.findViewById(R.id.gift_promotion_gift_choose_button).performClick();
        PromotionGiftCatalogActivity catalog = (PromotionGiftCatalogActivity) new AppDriver().start(shadowOf(app).getNextStartedActivity());
        // The stub data lists two gifts; the second is the sold-out one.
        waitFor(() -> boxes(catalog).size() == 2);

        // A gift is chosen, then the sold-out one is tapped: its dialog's OK starts the choice again.
        click(boxes(catalog).get(0));
        waitFor(() -> catalog.getGifts().get(0).isChecked());
        assertTrue(catalog.getGifts().get(0).isChecked());
        click(boxes(catalog).get(1));
        String noStock = catalog.getString(R.string.gift_selector_no_stock);
        waitFor(() -> noStock.equals(message(ShadowAlertDialog.getLatestAlertDialog())));
        stubserver.StubServer server = AppDriver.server();
        // Counting requests before the OK tap lets the wait below prove that the tap fetched the
        // gifts again rather than just unticking them.
        int reads = server.requests().size();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.requests().size() > reads && catalog.getGifts().size() == 2 && !catalog.getGifts().get(0).isChecked());

        assertTrue(server.requests().size() > reads);
        assertEquals(2, catalog.getGifts().size());
        assertFalse(catalog.getGifts().get(0).isChecked());
        assertFalse(catalog.getGifts().get(1).isChecked());
    }
}
