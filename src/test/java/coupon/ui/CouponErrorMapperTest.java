/*
 * Opens the coupon centre for member 1042 with the new centre enabled, then reads the text that
 * Compose draws until the expected error code appears or 200 rounds pass. Compose text is not in
 * the View tree, so each round finds the RootForTest under the decor view and walks its semantics
 * tree, collecting every Text value.
 */
package coupon.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.torlanix.nineyirouter.NyRouterEngine;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.shopconfig.CouponCenterDebugConfig;
import launch.AppDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coupon centre V2's shop list refused with API0009 shows its error code (CouponErrorMapper, API 004, service 09). */
@RunWith(RobolectricTestRunner.class)
public class CouponErrorMapperTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Depth-first search in which the first match wins; it returns null while the Compose content
     * is not attached yet.
     */
    private static RootForTest root(View view) {
        if (view instanceof RootForTest) return (RootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RootForTest found = root(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        // Only nodes that carry the Text property contribute. Their value is a list of
        // AnnotatedStrings, and each one is added as plain text.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            node.getConfig().get(SemanticsProperties.INSTANCE.getText()).forEach(t -> out.add(t.getText()));
        }
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    @Test
    public void refusedShopListShowsItsErrorCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(settings.AppSettings.PREFS, 0).edit()
                .putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1042L).commit();
        // Enabled here, unlike the legacy tests, so the route opens the new centre.
        new CouponCenterDebugConfig(app).setNewCouponCenterEnable(true);
        NyRouterEngine.getInstance().determine(app, "https://shop.example/ecoupon/list").routeWithCallback(app, null);
        shadowOf(Looper.getMainLooper()).idle();
        Activity centre = new AppDriver().start(shadowOf(app).getNextStartedActivity());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 200 && !texts.contains("Error code: CCP004-09"); i++) {
            Thread.sleep(50);
            // Pushes pending snapshot state changes to composition so recomposition can be
            // scheduled; idleFor then advances the main looper clock 50 ms so frames run.
            Snapshot.Companion.sendApplyNotifications();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RootForTest root = root(centre.getWindow().getDecorView());
            // Cleared each round, so the list holds only the latest frame's texts; while no root
            // exists it stays empty and the loop goes on.
            texts.clear();
            if (root == null) continue;
            // Forces any pending measure and layout, so the semantics tree matches the current
            // composition.
            root.measureAndLayoutForTest();
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        assertTrue(texts.toString(), texts.contains("Error code: CCP004-09"));
    }
}
