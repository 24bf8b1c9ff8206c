/*
 * Robolectric tests of the brand page for brand 31, opened by its route, that drive its banner,
 * category tabs, category tree sheet, sort sheet and filter sheet and check which products show
 * and in what order. Compose texts and taps go through BrandScreens; the sheets are found in the
 * fragment manager by tag and their View rows are clicked with clickRow. products polls until a
 * wanted title shows and an unwanted one is gone, then returns the three known titles in on-screen
 * order. The second test builds the page with an ActivityController so it can recreate it while
 * the filter sheet is open.
 */
package com.torlanix.productbrand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import com.torlanix.base.router.args.brands.BrandSalePageArg;
import com.torlanix.categorytree.CategoryTreeBottomSheetDialogFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import launch.AppDriver;
import multilayer.CategoryTreeItem;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import routes.BrandRoutesKt;

/** The brand page's banner, category tabs and tree sheet, sort sheet and filter sheet, from its route. */
@RunWith(RobolectricTestRunner.class)
public class BrandPageControlsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** The product titles shown (in screen order) once [want] shows and [gone] does not (or after 10 s). */
    private static List<String> products(AppCompatActivity page, String want, String gone) throws Exception {
        // Each round rebuilds the list, so the result reflects the last screen read; after 200
        // rounds it returns whatever that read showed.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            Map<String, SemanticsNode> nodes = BrandScreens.await(page, want);
            titles.clear();
            // Only these three product titles are considered; any other text is ignored.
            for (String t : new String[] {"Canvas Sneakers", "Running Shoes", "Leather Boots"}) if (nodes.containsKey(t)) titles.add(t);
            // The key orders by row, then by column within a row: a title at top 100, left 540
            // gets 1000540 and sorts before one at top 200, left 0 with 2000000.
            titles.sort(java.util.Comparator.comparing(t -> nodes.get(t).getBoundsInRoot().getTop() * 10000 + nodes.get(t).getBoundsInRoot().getLeft()));
            // Passing "-" as gone ends the loop on the first round where "-" is not a shown text.
            if (!nodes.containsKey(gone)) break;
        }
        return titles;
    }

    /**
     * Clicks every TextView whose whole text equals text, depth first, so several matching rows
     * would all be clicked.
     */
    private static void clickRow(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) root.performClick();
        else if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickRow(((ViewGroup) root).getChildAt(i), text);
    }

    /**
     * Returns the first node, depth first, whose content description list holds exactly
     * description, or null.
     */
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
    public void bannerTabsTreeSortAndFilterChangeTheBrandsProducts() throws Exception {
        AppDriver driver = new AppDriver();
        driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        // Opens brand 31; the route's other two arguments are null.
        BrandRoutesKt.brandSalePageRoute(new BrandSalePageArg(null, 31, null)).routeWithCallback(RuntimeEnvironment.getApplication(), null);
        AppCompatActivity page = (AppCompatActivity) driver.start(BrandScreens.nextStarted());
        Map<String, SemanticsNode> nodes = BrandScreens.await(page, "Canvas Sneakers", "Sneakers", "Boots", "Filter");

        // The banner opens its link.
        BrandScreens.tap(described(BrandScreens.composeRoot(page.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode(), "ads_banner"));
        // The banner's started intent must mention "winter" somewhere in its URI.
        Intent banner = BrandScreens.nextStarted();
        assertNotNull("the banner opened nothing", banner);
        assertTrue(banner.toString(), banner.toUri(0).contains("winter"));

        // A category tab shows that category's products; the tree sheet's choice ("all") shows all again.
        BrandScreens.tap(nodes.get("Boots"));
        // Waits until Leather Boots shows and Canvas Sneakers is gone, so the list is read after
        // the tab's reload.
        assertEquals(List.of("Leather Boots"), products(page, "Leather Boots", "Canvas Sneakers"));
        BrandScreens.tap(BrandScreens.await(page, "Categories").get("Categories"));
        // The category tree sheet is the fragment tagged "CategoryTree".
        CategoryTreeBottomSheetDialogFragment tree = (CategoryTreeBottomSheetDialogFragment) page.getSupportFragmentManager().findFragmentByTag("CategoryTree");
        assertNotNull("the tree sheet did not open", tree);
        // The sheet's selection callback is invoked directly with item 0, not by tapping a row.
        tree.getOnCategorySelected().invoke(new CategoryTreeItem(0, "All", null));
        assertEquals(List.of("Canvas Sneakers", "Running Shoes", "Leather Boots"), products(page, "Canvas Sneakers", "-"));

        // The sort sheet orders by price, high to low.
        BrandScreens.tap(BrandScreens.await(page, "Newest").get("Newest"));
        // The sort button shows the current order ("Newest"); its sheet is the dialog fragment
        // tagged "order".
        androidx.fragment.app.DialogFragment order = (androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag("order");
        // The sort rows are Views in the dialog's own window, so they are clicked through that
        // window's decor view.
        clickRow(order.requireDialog().getWindow().getDecorView(), "Price: high to low");
        // Waits until the page's sort label reads the chosen option.
        BrandScreens.await(page, "Price: high to low");
        assertEquals(List.of("Leather Boots", "Running Shoes", "Canvas Sneakers"), products(page, "Leather Boots", "-"));

        // The filter sheet offers the brand's options but its own tag; "On sale" keeps the tagged products.
        BrandScreens.tap(BrandScreens.await(page, "Filter").get("Filter"));
        // The filter sheet is the fragment tagged "filter"; its rows are plain Views.
        View sheet = page.getSupportFragmentManager().findFragmentByTag("filter").requireView();
        clickRow(sheet, "On sale");
        // "Filter (1)" shows once one option is chosen, and Canvas Sneakers must drop out.
        assertEquals(List.of("Leather Boots", "Running Shoes"), products(page, "Filter (1)", "Canvas Sneakers"));
        // Passes only if the sheet is not a ViewGroup or has exactly one child.
        assertFalse(sheet.toString(), sheet instanceof ViewGroup && ((ViewGroup) sheet).getChildCount() != 1);
    }

    /** The filter sheet open while the page is recreated (a rotation) closes instead of ending the app. */
    @Test
    public void aFilterSheetOpenWhenThePageIsRecreatedCloses() throws Exception {
        AppDriver driver = new AppDriver();
        driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        BrandRoutesKt.brandSalePageRoute(new BrandSalePageArg(null, 31, null)).routeWithCallback(RuntimeEnvironment.getApplication(), null);
        Intent opened = BrandScreens.nextStarted();
        // An ActivityController is built from the routed intent's class so the test can call
        // recreate on it.
        org.robolectric.android.controller.ActivityController<? extends android.app.Activity> page = org.robolectric.Robolectric.buildActivity(
                Class.forName(opened.getComponent().getClassName()).asSubclass(android.app.Activity.class), opened).setup();
        BrandScreens.tap(BrandScreens.await(page.get(), "Filter").get("Filter"));
        AppCompatActivity shown = (AppCompatActivity) page.get();
        assertNotNull(shown.getSupportFragmentManager().findFragmentByTag("filter"));
        // recreate destroys the activity and builds a new one; page.get() then returns the new
        // instance.
        page.recreate();
        BrandScreens.await(page.get(), "Canvas Sneakers");
        // The new instance must have no fragment tagged "filter".
        assertEquals(null, ((AppCompatActivity) page.get()).getSupportFragmentManager().findFragmentByTag("filter"));
    }
}
