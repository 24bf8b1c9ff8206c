/*
 * One Robolectric test of the brand sale page opened by its route: brand 31's name, products and
 * prices from the stub server, a product tap starting the product page, and sharing through a
 * shortened link. It then opens brand 32 and brand 99 with the same driver to check the empty and
 * unavailable messages. open routes with the brand id, asserts that the started activity is
 * BrandTelreMexActivity and starts it; BrandScreens reads and taps the Compose texts.
 */
package com.torlanix.productbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.compose.ui.semantics.SemanticsNode;
import com.torlanix.base.router.args.brands.BrandSalePageArg;
import com.torlanix.productbrand.category.BrandTelreMexActivity;
import java.util.Arrays;
import java.util.Map;
import launch.AppDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import routes.BrandRoutesKt;

/** The brand sale page by its route: the brand's name and products from the server; a product opens its page. */
@RunWith(RobolectricTestRunner.class)
public class BrandSalePageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static Activity open(AppDriver driver, int brandId) throws Exception {
        // The route argument holds only the brand id; its other two fields are null.
        BrandRoutesKt.brandSalePageRoute(new BrandSalePageArg(null, brandId, null)).routeWithCallback(RuntimeEnvironment.getApplication(), null);
        Intent opened = BrandScreens.nextStarted();
        assertNotNull("the brand route opened nothing", opened);
        assertEquals(BrandTelreMexActivity.class.getName(), opened.getComponent().getClassName());
        return driver.start(opened);
    }

    @Test
    public void brandPageShowsItsProductsAndAProductOpensItsPage() throws Exception {
        AppDriver driver = new AppDriver();
        driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        Activity page = open(driver, 31);
        Map<String, SemanticsNode> nodes = BrandScreens.await(page, "Canvas Sneakers", "Leather Boots");
        // Each product's price must show as its own text, formatted as in "NT$1,280".
        assertTrue(nodes.keySet().toString(), nodes.keySet().containsAll(Arrays.asList("Torlanix Basics",
                "Canvas Sneakers", "NT$1,280", "Running Shoes", "NT$2,450", "Leather Boots", "NT$3,600")));
        BrandScreens.tap(nodes.get("Running Shoes"));
        Intent product = BrandScreens.nextStarted();
        assertNotNull("the product opened nothing", product);
        // The check is on the string form of the extras, so it passes if any extra holds 21002.
        assertTrue(String.valueOf(product.getExtras()), String.valueOf(product.getExtras()).contains("21002"));

        // Share (app/oblenor's action) shortens the page's link, with its order and view mode, and shares it.
        BrandScreens.tap(nodes.get("Share"));
        Intent chooser = BrandScreens.nextStarted();
        assertNotNull("share opened nothing", chooser);
        assertEquals("Torlanix Basics\nhttps://shop.torlanix.test/s/tlx7Kq2", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The request body sent to the shop's short link endpoint is parsed as JSON to read its
        // LongUrl field.
        String longUrl = com.google.gson.JsonParser.parseString(AppDriver.server().body("POST /webapi/ShortLink/Create/" + app.shopconfig.AppConfig.getShopId()))
                .getAsJsonObject().get("LongUrl").getAsString();
        // The long URL must carry the page's category 0, the order Newest and view mode 2.
        assertTrue(longUrl, longUrl.contains("category/0?shopId=") && longUrl.contains("order=Newest") && longUrl.contains("viewMode=2"));

        // Brand 32 shows its name with the empty message instead of products.
        Map<String, SemanticsNode> empty = BrandScreens.await(open(driver, 32), "This brand has no products yet");
        assertTrue(empty.keySet().toString(), empty.containsKey("Urban Bags") && empty.containsKey("This brand has no products yet"));
        // Brand 99 shows the unavailable message.
        Map<String, SemanticsNode> invalid = BrandScreens.await(open(driver, 99), "This brand is not available");
        assertTrue(invalid.keySet().toString(), invalid.containsKey("This brand is not available"));
    }
}
