/*
 * One Robolectric test that starts the app, routes to the brand list by its fragment class name,
 * starts the resulting activity and reads its Compose texts through BrandScreens. It checks the
 * group letters and brand names against the stub server's data, that groups or brands lacking a
 * key are left out, the share chooser's text, and that tapping a brand starts the brand page with
 * that brand's id.
 */
package com.torlanix.productbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.compose.ui.semantics.SemanticsNode;
import com.torlanix.nineyirouter.Router;
import java.util.Map;
import launch.AppDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The brand list by its route: the server's brands by group, sharing its link. */
@RunWith(RobolectricTestRunner.class)
public class BrandListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void brandListShowsTheGroupedBrandsAndSharesItsShortLink() throws Exception {
        AppDriver driver = new AppDriver();
        driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        // Routing takes the fragment's class name and a null callback; the activity it starts is
        // picked up by nextStarted.
        Router.build("com.torlanix.base.router.args.brands.BrandListFragment").routeWithCallback(RuntimeEnvironment.getApplication(), null);
        Intent opened = BrandScreens.nextStarted();
        assertNotNull("the brand list route opened nothing", opened);
        Activity list = driver.start(opened);
        // The map's keys are the screen's texts, each mapped to its first node; await returns once
        // both brand names show or after about 30 s.
        Map<String, SemanticsNode> nodes = BrandScreens.await(list, "Torlanix Basics", "Urban Bags");
        assertTrue(nodes.keySet().toString(), nodes.keySet().containsAll(java.util.Arrays.asList("T", "Torlanix Basics", "U", "Urban Bags")));
        // A group without a key and a brand without a tag key are left out.
        assertFalse(nodes.keySet().toString(), nodes.containsKey("No Group") || nodes.containsKey("No Key"));

        // "Share" is a text node; tap climbs to the nearest clickable ancestor.
        BrandScreens.tap(nodes.get("Share"));
        Intent chooser = BrandScreens.nextStarted();
        assertNotNull("share opened nothing", chooser);
        // Sharing goes through a chooser whose EXTRA_INTENT holds the send intent; its text is the
        // page title line followed by the short link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("brands\nhttps://shop.torlanix.test/s/tlx7Kq2", send.getStringExtra(Intent.EXTRA_TEXT));

        BrandScreens.tap(nodes.get("Urban Bags"));
        Intent brand = BrandScreens.nextStarted();
        assertNotNull("the brand opened nothing", brand);
        assertEquals(com.torlanix.productbrand.category.BrandTelreMexActivity.class.getName(), brand.getComponent().getClassName());
        // A default of 0 makes a missing brandId extra fail the check.
        assertEquals(32, brand.getIntExtra("brandId", 0));
    }
}
