package com.torlanix.productbrand;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import com.torlanix.base.router.args.brands.BrandSalePageArg;
import java.util.Map;
import launch.AppDriver;
import multilayer.CategoryTreeItem;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import routes.BrandRoutesKt;

/** The brand page's banner, from its route. */
@RunWith(RobolectricTestRunner.class)
public class BrandPageControlsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static SemanticsNode described(SemanticsNode node, String description) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(description)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = described(child, description);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theBannerOpensItsLink() throws Exception {
        AppDriver driver = new AppDriver();
        driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        BrandRoutesKt.brandSalePageRoute(new BrandSalePageArg(null, 31, null)).routeWithCallback(RuntimeEnvironment.getApplication(), null);
        AppCompatActivity page = (AppCompatActivity) driver.start(BrandScreens.nextStarted());
        Map<String, SemanticsNode> nodes = BrandScreens.await(page, "Canvas Sneakers", "Sneakers", "Boots", "Filter");

        // The banner opens its link.
        BrandScreens.tap(described(BrandScreens.composeRoot(page.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode(), "ads_banner"));
        Intent banner = BrandScreens.nextStarted();
        assertNotNull("the banner opened nothing", banner);
        assertTrue(banner.toString(), banner.toUri(0).contains("winter"));
    }
}
