/*
 * Opens a payment web page in WebViewContentActivity and feeds its web view client a cart link
 * carrying err=NoSpace, then follows the started activity to the store stock query screen. result
 * clicks one of the query's choices, starts the result activity, and reads its texts from the
 * Compose semantics tree. It stops once the awaited store name appears or 15 s pass. query must
 * run first, and the same query activity serves both choices in turn.
 */
package com.torlanix.storestock;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.R;
import com.torlanix.web.WebViewWithControlsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import launch.AppDriver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart page's err=NoSpace link opens the store stock query; its by-area and overseas choices
 * open the result with the stores' stock from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreStockResultTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @SuppressWarnings("deprecation")
    private FragmentActivity query() throws Exception {
        Intent page = new Intent(app, com.torlanix.web.WebViewContentActivity.class)
                .putExtras(new com.torlanix.base.router.args.WebActivityArgs(null, new android.os.Bundle(), config.AppConfig.getWebHost() + "V2/Pay/Index?k=pay-key").toBundle());
        FragmentActivity web = (FragmentActivity) new AppDriver().start(page);
        shadowOf(Looper.getMainLooper()).idle();
        WebViewWithControlsFragment fragment = (WebViewWithControlsFragment) web.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Clearing the queue makes the activity read below the one the link started.
        shadowOf(app).clearNextStartedActivities();
        WebView view = fragment.getWebView();
        // A true return means the client handled the err=NoSpace link itself instead of letting
        // the web view load it.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, config.AppConfig.getWebHost() + "V2/ShoppingCart/Index?err=NoSpace"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("err=NoSpace opened nothing", next);
        FragmentActivity holder = (FragmentActivity) new AppDriver().start(next);
        shadowOf(Looper.getMainLooper()).idle();
        return holder;
    }

    /**
     * Clicks the choice view, starts the activity it opened, and returns every text in that
     * activity's Compose tree.
     */
    private List<String> result(FragmentActivity query, int choice, String awaited) throws Exception {
        query.findViewById(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the choice opened nothing", next);
        FragmentActivity result = (FragmentActivity) new AppDriver().start(next);
        List<String> texts = new ArrayList<>();
        // The wait is bounded by a 15 s deadline, polled every 30 ms, rather than by a count of
        // rounds.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && !texts.contains(awaited)) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            // The root is null until Compose content is attached, and the list stays empty for
            // that round.
            RootForTest root = composeRoot(result.getWindow().getDecorView());
            if (root != null) collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        // On timeout the started component and the plain view texts are appended, so the failing
        // assertion's message shows which screen actually opened.
        if (!texts.contains(awaited)) texts.add(next.getComponent() + " " + AppDriver.texts(result));
        return texts;
    }

    @Test
    public void theNoSpacePageOpensTheStockByAreaAndOverseas() throws Exception {
        FragmentActivity query = query();
        List<String> area = result(query, R.id.store_stock_query_by_area, "Torlanix 台北信義店");
        // Besides the store name, the area result must show this stock label and the advisory text
        // below.
        assertTrue(area.toString(), area.contains("少量"));
        assertTrue(area.toString(), area.contains("Stock changes often: call the store before you go."));
        List<String> overseas = result(query, R.id.store_stock_query_overseas, "Torlanix 香港銅鑼灣店");
        assertTrue(overseas.toString(), overseas.contains("售完"));
    }

    /**
     * Returns the first view, depth-first, that implements RootForTest, which is the view hosting
     * the Compose content, or null.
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
     * Reads the Text property from unmerged nodes, so each node contributes its own strings in
     * pre-order. One node may add several strings.
     */
    private static void collect(SemanticsNode node, List<String> texts) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            node.getConfig().get(SemanticsProperties.INSTANCE.getText()).forEach(t -> texts.add(t.getText()));
        }
        for (SemanticsNode child : node.getChildren()) collect(child, texts);
    }
}
