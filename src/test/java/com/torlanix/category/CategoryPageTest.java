/*
 * Opens the side-menu activity, taps the Home & Kitchen entry and drives the category page that
 * opens. The first test checks a first page of 20 products, loading the next page by scrolling to
 * the end, sorting, filtering with a value typed into the filter dialog, and opening a product.
 * The second test taps the first linear card's cart button and checks the quantity control. Views
 * are found by walking the view tree for a type and a text. RecyclerView rows are measured and
 * laid out by hand at 1080 by 1920, so that view holders exist without a real screen.
 */
package com.torlanix.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;

/** The category page from the side menu's "Home & Kitchen": products, load more, sort, filter, a product's page. */
@RunWith(RobolectricTestRunner.class)
public class CategoryPageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test in this class.
        AppDriver.server();
    }

    /**
     * Depth-first search for the first view that is an instance of type and, when text is given,
     * is a TextView showing exactly that text. A null text matches on type alone.
     */
    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || (view instanceof TextView && text.contentEquals(((TextView) view).getText())))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 tries: each sleeps 25 ms and advances the main looper's clock by 50 ms, so
        // delayed posted work also runs. On timeout it returns without failing, and the caller's
        // assertion reports the problem.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static String firstTitle(RecyclerView list) {
        // Scrolling to the top and forcing measure and layout makes position 0 get a bound view
        // holder. If none exists yet, the method returns null, which keeps the caller's wait
        // polling.
        list.scrollToPosition(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // The row is cast to ProductCardView, so this only works while position 0 holds a product
        // card.
        return row == null ? null : ((app.cart.viewmodel.ProductCardView) row.itemView).getTitleView().getText().toString();
    }

    @Test
    public void sideMenuCategoryListsItsProductsThatSortFilterLoadMoreAndOpen() throws Exception {
        AppDriver driver = new AppDriver();
        driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        Activity side = driver.start(new Intent(RuntimeEnvironment.getApplication(), NavigationPageActivity.class));
        View[] entry = new View[1];
        // entry is a one-element array so that the lambda can store the view it found. The search
        // repeats until the menu text appears.
        await(() -> (entry[0] = find(side.getWindow().getDecorView(), TextView.class, "Home & Kitchen")) != null);
        assertNotNull(AppDriver.texts(side).toString(), entry[0]);
        ((View) entry[0].getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the category entry opened nothing", opened);
        Activity page = driver.start(opened);
        RecyclerView list = page.findViewById(com.torlanix.R.id.category_product_list);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("Ceramic Pour-Over Coffee Set", firstTitle(list));
        // The first page holds 20 items.
        assertEquals(20, list.getAdapter().getItemCount());

        // the list's end loads the next page, then one empty row closes it
        list.scrollToPosition(19);
        // Scrolling to the last of the 20 rows and laying out again brings the list's end into
        // view, which loads the next page. Going by the comment above, the 24 items are 23
        // products plus a closing row at index 23 with view type 3.
        list.layout(0, 0, 1080, 1920);
        await(() -> list.getAdapter().getItemCount() > 23);
        assertEquals(24, list.getAdapter().getItemCount());
        assertEquals(3, list.getAdapter().getItemViewType(23));

        page.findViewById(com.torlanix.R.id.category_sort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sort = ShadowDialog.getLatestDialog();
        find(sort.getWindow().getDecorView(), TextView.class, "Price: low to high").performClick();
        // Waits until re-sorting has changed the first title to the one expected under
        // low-to-high.
        await(() -> "Kitchen Towel No.1".equals(firstTitle(list)));
        assertEquals("Kitchen Towel No.1", firstTitle(list));

        page.findViewById(com.torlanix.R.id.category_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) find(filter.getWindow().getDecorView(), EditText.class, null)).setText("1000");
        find(filter.getWindow().getDecorView(), TextView.class, "Apply").performClick();
        // Waits until exactly two items remain after the filter is applied.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Ceramic Pour-Over Coffee Set", firstTitle(list));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent product = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the product opened nothing", product);
        // The product id is only looked for in the extras' string form, whatever key holds it.
        assertTrue(product.toString() + product.getExtras(), String.valueOf(product.getExtras()).contains("10231"));
    }

    /** The side menu's category lists its products on the linear card: its cart button opens the quantity control. */
    @Test
    public void linearCardAddsToCartThroughTheQuantityControl() throws Exception {
        AppDriver driver = new AppDriver();
        driver.run(AppDriver.launcherIntent(null), 1000, 30000);
        Activity side = driver.start(new Intent(RuntimeEnvironment.getApplication(), NavigationPageActivity.class));
        View[] entry = new View[1];
        await(() -> (entry[0] = find(side.getWindow().getDecorView(), TextView.class, "Home & Kitchen")) != null);
        ((View) entry[0].getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity page = driver.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView list = page.findViewById(com.torlanix.R.id.category_product_list);
        // Waits both for items and for the expected first title, so position 0 is the coffee set's
        // linear card.
        await(() -> list.getAdapter().getItemCount() > 0 && "Ceramic Pour-Over Coffee Set".equals(firstTitle(list)));
        app.productcard.ListProductCardView card = (app.productcard.ListProductCardView) list.findViewHolderForAdapterPosition(0).itemView;
        com.torlanix.category.ui.ProductCartQtyControlView qty = card.findViewById(com.torlanix.R.id.product_cart_qty_control_view);
        card.getAddToShoppingCartButton().performClick();
        // The quantity control appears after the cart tap has been handled, so its visibility is
        // polled.
        await(() -> qty.getVisibility() == View.VISIBLE);
        assertEquals("1", qty.getBinding().getQtyText().getText().toString());
        qty.getBinding().getIncreaseButton().performClick();
        // Checked right after the tap with no wait: 1 from the cart button plus 1 from increase
        // makes 2.
        assertEquals(2, card.getVm().getCurrentProduct().getProductCartQtyWrapper().getProductCartQty());
    }
}
