/*
 * Checks a category page opened from the side menu's "Women's Apparel" > "Tops" entry. The page's
 * sub-category chips take the shop's keyword-tag text colour when one is set, and each chip
 * reloads the product list. Picking "Dresses", for which the server has no products, shows the
 * empty view. Picking "Tops" again hides it. The colour is written into the CMS settings before
 * launch, and the side menu's two levels are opened by text, each awaited.
 */
package com.torlanix.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.torlanix.navigationpage.NavigationPageActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import launch.AppDriver;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The side menu's "Women's Apparel" > "Tops": the page's sub-category chips pick a sibling and the list follows. */
@RunWith(RobolectricTestRunner.class)
public class SubCategoryChipsTest {

    /**
     * Starts AppDriver's server once before the class's tests, since the menu, chips and lists all
     * load from it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Returns the first TextView in the tree, depth-first, whose text equals the string exactly,
     * or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Polls up to 200 rounds of a 25 ms sleep and 50 ms of main-looper time, returning quietly
     * when the condition still fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** A chip picks its sub-category; the chips' text takes the shop's keyword-tag text colour when it sets one. */
    @Test
    public void aChipPicksItsSubCategory() throws Exception {
        // The colour goes into the shared CMS settings before the app launches, so the chips are
        // styled with it when they are built.
        java.util.Map<String, Object> colours = new java.util.HashMap<>();
        colours.put("keyWordTagTextColor", "#D81B60");
        com.torlanix.cms.CmsContext.getInstance().mergeSettings(colours);
        AppDriver driver = new AppDriver();
        driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        Activity side = driver.start(new Intent(RuntimeEnvironment.getApplication(), NavigationPageActivity.class));
        View decor = side.getWindow().getDecorView();
        // "Women's Apparel" is awaited, then its row is clicked to expand it, and only then does
        // "Tops" appear to be awaited and clicked.
        await(() -> find(decor, "Women's Apparel") != null);
        ((View) find(decor, "Women's Apparel").getParent()).performClick();
        await(() -> find(decor, "Tops") != null);
        ((View) find(decor, "Tops").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("Tops opened nothing", opened);
        Activity page = driver.start(opened);
        View chips = page.findViewById(com.torlanix.R.id.category_sub_category_container);
        RecyclerView list = page.findViewById(com.torlanix.R.id.category_product_list);
        // Both the chips and a non-empty first product list are awaited, so the empty view checked
        // below has settled.
        await(() -> find(chips, "Dresses") != null && list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, chips.getVisibility());
        // getCurrentTextColor returns ARGB, so the set colour is compared with full alpha, as 0xFF
        // in front of D81B60.
        assertEquals(0xFFD81B60, ((TextView) find(chips, "Outerwear")).getCurrentTextColor());
        // Merges a null value for the same key once the colour has been read.
        colours.put("keyWordTagTextColor", null);
        com.torlanix.cms.CmsContext.getInstance().mergeSettings(colours);
        View empty = page.findViewById(com.torlanix.R.id.category_empty);
        // The empty view starts hidden because Tops has products.
        assertEquals(View.GONE, empty.getVisibility());

        find(chips, "Dresses").performClick(); // the server has no dresses
        // The reload after the chip tap is asynchronous, so the empty view is awaited and then
        // asserted.
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Going back to Tops must bring the products back, showing that the list follows every
        // chip pick and not just the first.
        find(chips, "Tops").performClick();
        await(() -> empty.getVisibility() == View.GONE);
        assertEquals(View.GONE, empty.getVisibility());
    }
}
