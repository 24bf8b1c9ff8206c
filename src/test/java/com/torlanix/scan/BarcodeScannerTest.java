/*
 * Runs the barcode scanner end to end, with the code the camera reads set through the system
 * property stub.camera.code. Before each test, logIn stores member id 1001 and grants the camera
 * permission; after each test, clear removes the property and the member id. scan launches the
 * app, routes to the scanner, starts it and polls until another activity is started or a dialog
 * exists. The product test follows the started intent into a Compose page and reads its semantics
 * texts, while the other test inspects the dialog.
 */
package com.torlanix.scan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.torlanix.nineyirouter.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The barcode scanner, opened by its route from the main screen with the stand-in camera showing
 * the code of `stub.camera.code`: a product code opens the server's scan result; other text asks
 * to scan again.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerTest {

    /**
     * The test's application, whose preferences, permissions and recorded activity starts every
     * step uses.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Before
    public void logIn() {
        app.getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        // Grants CAMERA on the shadow application, so a permission check in the scanner finds it
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void clear() {
        System.clearProperty("stub.camera.code");
        app.getSharedPreferences(settings.AppSettings.PREFS, Context.MODE_PRIVATE).edit()
                .remove(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID).commit();
    }

    private Intent scan(String code) throws Exception {
        // Set before the app starts, so the scanner started below reads this code.
        System.setProperty("stub.camera.code", code);
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 1500, 30000);
        Router.build("com.torlanix.base.router.args.BarcodeScannerActivity").routeWithCallback(main, null);
        // Routing only records the scanner's start; the test checks its target class and then
        // starts it itself.
        Intent scanner = shadowOf(app).getNextStartedActivity();
        assertEquals(BarcodeScannerActivity.class.getName(), scanner.getComponent().getClassName());
        // Drops dialogs from earlier steps, so getLatestDialog in the loop sees only one shown
        // after the scanner starts.
        ShadowDialog.reset();
        new AppDriver().start(scanner);
        Intent next = null;
        // Ends at the first of three outcomes: an activity start, any dialog, or 100 rounds of 30
        // ms sleeps (about 3 s plus idle time). On a dialog or a timeout, null is returned.
        for (int i = 0; i < 100 && next == null && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void aProductCodeOpensTheScanResultFromTheServer() throws Exception {
        Intent result = scan("4710088412345");
        assertNotNull("the scan opened nothing", result);
        Activity page = new AppDriver().start(result);
        List<String> texts = new ArrayList<>();
        // Rebuilds texts each round, so after the loop it holds the last reading, which the price
        // is then checked against.
        for (int i = 0; i < 100 && !texts.contains("Ceramic Pour-Over Coffee Set"); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            collect(composeRoot(page.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        assertTrue(texts.toString(), texts.contains("NT$1,280"));
    }

    @Test
    public void textThatIsNoProductAsksToScanAgain() throws Exception {
        // Null means the scan started nothing, so the loop ended on a dialog or on the timeout.
        assertEquals(null, scan("hello, shop"));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no rescan dialog", dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing());
        // The dialog's message view must show exactly the rescan string resource.
        assertEquals(app.getString(com.torlanix.R.string.barcode_scanner_rescan_message),
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * Depth-first search of the view tree for the first view that is a Compose root; returns null
     * when the screen has none.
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
     * Adds every text of each node, parents before children, duplicates included.
     */
    private static void collect(SemanticsNode node, List<String> texts) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            node.getConfig().get(SemanticsProperties.INSTANCE.getText()).forEach(t -> texts.add(t.getText()));
        }
        for (SemanticsNode child : node.getChildren()) collect(child, texts);
    }
}
