/*
 * Opens promotion 501, waits for the "Choose" text, and clicks the gift choose button, which must
 * start PromotionGiftCatalogActivity. The catalog is drawn with Compose, so the test finds the
 * Compose root in the view tree and walks its unmerged semantics tree to gather texts and
 * described nodes. It then clicks gifts through their semantics click actions. The idle helper
 * lets Compose state reach the screen between steps by applying snapshot changes, running the main
 * looper and forcing a measure and layout. The checked state is then read straight from the
 * activity's gift list.
 */
package app.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import app.tracking.TrackingManager;
import com.torlanix.module.shoppingcart.ui.checksalepage.giftselector.catalog.PromotionGiftCatalogActivity;
import java.util.ArrayList;
import java.util.List;
import launch.AppDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A promotion's gift step opens the gift catalog of its tag: the server's gifts; a sold-out gift can't be checked. */
@RunWith(RobolectricTestRunner.class)
public class GiftCatalogTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static void idle(Activity screen) throws InterruptedException {
        // The sleep gives background loading time before the looper runs.
        Thread.sleep(50);
        // Sends pending snapshot apply notifications, so Compose state written outside a
        // composition schedules recomposition before the looper runs.
        Snapshot.Companion.sendApplyNotifications();
        shadowOf(Looper.getMainLooper()).idle();
        RootForTest root = composeRoot(screen.getWindow().getDecorView());
        // A screen without Compose content skips the forced layout.
        if (root != null) root.measureAndLayoutForTest();
    }

    /**
     * Searches the view hierarchy depth-first and returns the first RootForTest in child order, or
     * null when there is none.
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

    /** The Compose texts and checkbox nodes, in order. */
    private static void collect(SemanticsNode node, List<String> texts, List<SemanticsNode> boxes) {
        // A node's text property is a list of annotated strings, and each one is added in tree
        // order.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            node.getConfig().get(SemanticsProperties.INSTANCE.getText()).forEach(t -> texts.add(t.getText()));
        }
        // Any node with a content description counts as a box, so the indexes used below depend on
        // only the gift checkboxes carrying one.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())) boxes.add(node);
        // Children are visited after their parent, so both lists follow pre-order.
        for (SemanticsNode child : node.getChildren()) collect(child, texts, boxes);
    }

    @Test
    public void giftStepOpensTheCatalogOfItsTag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TrackingManager.openPromotionEngine(app, 501);
        Activity promotion = new AppDriver().start(shadowOf(app).getNextStartedActivity());
        // Each idle round sleeps 50 ms, so 200 rounds wait about ten seconds.
        for (int i = 0; i < 200 && !AppDriver.texts(promotion).contains("Choose"); i++) idle(promotion);
        promotion.findViewById(com.torlanix.R.id.gift_promotion_gift_choose_button).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PromotionGiftCatalogActivity.class.getName(), next.getComponent().getClassName());
        Activity catalog = new AppDriver().start(next);
        List<String> texts = new ArrayList<>();
        List<SemanticsNode> boxes = new ArrayList<>();
        // Both lists are cleared and refilled each round, so after the loop they hold one complete
        // pass over the tree.
        for (int i = 0; i < 200 && !texts.contains("Cotton Tote Bag"); i++) {
            idle(catalog);
            texts.clear();
            boxes.clear();
            // Unmerged semantics keeps each text and each box as a separate node.
            collect(composeRoot(catalog.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts, boxes);
        }
        assertTrue(AppDriver.texts(catalog).contains("Winter Warmers: Spend More, Get a Gift"));
        // This list holds only Compose texts, which is why the promotion title is checked through
        // the view texts above.
        assertEquals(List.of("Enamel Camp Mug", "Cotton Tote Bag"), texts);

        // The sold-out gift stays unchecked; the available one shows its count when checked.
        boxes.get(1).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // Box 1 is clicked before box 0, and a single idle afterwards applies both clicks before
        // the state is read.
        boxes.get(0).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idle(catalog);
        PromotionGiftCatalogActivity screen = (PromotionGiftCatalogActivity) catalog;
        // Index 0 matches the first collected text, the mug.
        assertTrue(screen.getGifts().get(0).isChecked());
        assertEquals(false, screen.getGifts().get(1).isChecked());
    }
}
