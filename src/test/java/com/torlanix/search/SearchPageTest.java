/*
 * Drives the search page that the home page's search box opens, and checks hot keywords,
 * suggestions, results, sorting, the empty state with recommendations, history and the filter
 * sheet against the server's answers. openSearch launches the app, waits for the home list and
 * clicks the first item of view type 17. After that, the search page is the fragment in
 * content_frame of the same activity. Every wait goes through waitFor, which idles the main looper
 * until a condition holds or 30 s pass, then fails with the shown texts and the server's request
 * log.
 */
package com.torlanix.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.MainActivity;
import com.torlanix.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import launch.AppDriver;
import search.page.SearchHistoryRepo;

/**
 * Search from the home page's search box: hot keywords and suggestions from the server, a keyword's
 * products, the empty state of a keyword that finds nothing, and the history (newest first; clear).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /**
     * Static so the static waitFor can add the screen's texts to its failure message; it stays
     * null until openSearch first runs.
     */
    private static Activity shown;

    private static void waitFor(String what, BooleanSupplier done) throws Exception {
        // The deadline is wall-clock time, so time spent in idle() counts against the 30 s.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        // Tests the condition once more after the loop, so a condition met right at the deadline
        // still passes. On failure the message carries the texts and every request the server got.
        assertTrue(what + " " + (shown == null ? "" : AppDriver.texts(shown)) + " " + AppDriver.server().requests(), done.getAsBoolean());
    }

    private static boolean shows(Activity activity, String... texts) {
        // True only if every given text is among the activity's texts; with no texts given it is
        // always true.
        return AppDriver.texts(activity).containsAll(Arrays.asList(texts));
    }

    /** Starts the app (the welcome screen stores the shop's settings), then taps the home page's search box. */
    private static Activity openSearch() throws Exception {
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 2000, 30000);
        shown = main;
        RecyclerView home = main.findViewById(R.id.cms_view_recycler_view);
        waitFor("the home page loaded", () -> home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder box = null;
        // Retries for up to 10 s. Each position is scrolled to and the looper idled so its row
        // gets bound. If the first type-17 holder is not bound yet,
        // findViewHolderForAdapterPosition gives null, the inner loop still breaks, and the outer
        // loop tries again after 30 ms.
        for (long end = System.currentTimeMillis() + 10000; box == null && System.currentTimeMillis() < end; ) {
            for (int i = 0; i < home.getAdapter().getItemCount(); i++) {
                home.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                if (home.getAdapter().getItemViewType(i) == 17) {
                    box = home.findViewHolderForAdapterPosition(i);
                    break;
                }
            }
            Thread.sleep(30);
        }
        assertNotNull("the home page shows a search box", box);
        // The search page replaces the content of this same activity, which is why main is
        // returned and later looked up for its fragment.
        box.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Whether a text view under the laid-out screen shows [text]. */
    private static boolean shownAfterLayout(Activity main, String text) {
        View root = main.getWindow().getDecorView();
        // Forces a measure and layout pass at a fixed 1080 x 1920, so rows a list creates only
        // during layout exist as children before the tree is searched.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return findText(root, text);
    }

    private static boolean findText(View view, String text) {
        // Exact match on the whole text, unlike findViewsWithText; contentEquals compares against
        // any CharSequence.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (findText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static SearchPageFragment page(Activity main) {
        // Casts whatever fragment sits in content_frame, so it holds only while the search page is
        // in front.
        return (SearchPageFragment) ((androidx.fragment.app.FragmentActivity) main)
                .getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void search(Activity main, String keyword) {
        EditText input = main.findViewById(R.id.search_page_input);
        input.setText(keyword);
        // Sends the search action to the field, as the keyboard's search key would, then idles so
        // the posted work runs.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(Activity main) {
        ((androidx.activity.ComponentActivity) main).getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchBoxOpensSearchWithResultsEmptyStateAndHistory() throws Exception {
        Activity main = openSearch();
        waitFor("hot keywords", () -> shows(main, "shoes", "bag", "socks"));
        // The shop's search-page recommendation (welcome.json, Insider) shows its products' row below the list.
        waitFor("the recommended products' row", () -> shownAfterLayout(main, "Stainless Vacuum Bottle 500ml"));

        // Typing asks the server for suggestions.
        ((EditText) main.findViewById(R.id.search_page_input)).setText("sh");
        // Suggestions arrive as HistoryItem entries in the page's adapter, so the wait reads
        // adapter items instead of view texts.
        waitFor("suggestions", () -> page(main).getAdapter().getItems().stream()
                .anyMatch(i -> i instanceof searchitem.HistoryItem && ((searchitem.HistoryItem) i).getKeyword().equals("shoe bag")));

        search(main, "shoes");
        waitFor("the keyword's products", () -> shows(main, "Canvas Sneakers", "NT$1,280", "Running Shoes", "Leather Boots"));
        assertEquals(View.GONE, main.findViewById(R.id.search_result_empty).getVisibility());

        // Sorting by price asks the server again: the dearest first.
        main.findViewById(R.id.search_result_sort_price_desc).performClick();
        waitFor("the results by price", () -> AppDriver.texts(main).indexOf("Leather Boots") < AppDriver.texts(main).indexOf("Canvas Sneakers"));

        // A product opens its product page.
        RecyclerView results = main.findViewById(R.id.search_result_list);
        // Position 0 is the first result in the current sort; the click records a product page
        // start, which is checked by class only.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.torlanix.product.ProductPageActivity.class.getName(), opened.getComponent().getClassName());

        // Returns from the results to the search page, so the next search starts from there.
        back(main);
        search(main, "zzz");
        waitFor("the empty state", () -> main.findViewById(R.id.search_result_empty).getVisibility() == View.VISIBLE);
        assertTrue(shows(main, "No products found for \"zzz\""));
        // The list is emptied, not just hidden behind the empty view.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.search_result_list)).getAdapter().getItemCount());

        // Back on the search page with an empty box: the history, newest first.
        back(main);
        ((EditText) main.findViewById(R.id.search_page_input)).setText("");
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("the history", () -> shows(main, "Search history"));
        SearchPageFragment page = page(main);
        // History entries are KeywordItem items, separate from the HistoryItem suggestions above.
        waitFor("the history's keywords", () -> page.getAdapter().getItems().stream().anyMatch(i -> i instanceof searchitem.KeywordItem));
        List<String> history = new ArrayList<>();
        for (Object item : page.getAdapter().getItems()) {
            if (item instanceof searchitem.KeywordItem) history.add(((searchitem.KeywordItem) item).getKeyword());
        }
        // Only the two keywords searched, latest first; the typed prefix that only fetched
        // suggestions is not stored.
        assertEquals(Arrays.asList("zzz", "shoes"), history);

        main.findViewById(R.id.clear_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One idle is enough for the header and entries to leave the screen.
        assertFalse(AppDriver.texts(main).contains("Search history"));
        assertFalse(AppDriver.texts(main).contains("zzz"));
    }

    /** A keyword that finds nothing: the empty state, and below it the products the shop recommends for that keyword. */
    @Test
    public void aKeywordWithNoResultShowsTheRecommendedProducts() throws Exception {
        Activity main = openSearch();
        search(main, "thermos");
        waitFor("the empty state", () -> main.findViewById(R.id.search_result_empty).getVisibility() == View.VISIBLE);
        waitFor("the recommended products' row", () -> shownAfterLayout(main, "Insulated Food Jar 750ml"));
        // reduce keeps the last matching request in the server's log, so an earlier recommendation
        // request is not the one checked.
        String asked = AppDriver.server().requests().stream()
                .filter(r -> r.startsWith("POST /fts/Brilaza/GetRecommendProducts/W2i/")).reduce((a, b) -> b).orElse("");
        // The request body must carry the keyword as a JSON string.
        assertTrue(asked, AppDriver.server().body(asked).contains("\"thermos\""));
    }

    @Test
    public void historyKeepsTheTenLatestKeywordsOnceEach() {
        // Works on the repository alone, with no screen launched.
        SearchHistoryRepo repo = new SearchHistoryRepo(RuntimeEnvironment.getApplication());
        // Eleven keywords, one over the ten kept, so the oldest, k1, drops out.
        for (int i = 1; i <= 11; i++) repo.addHistory("k" + i);
        // Re-adding a kept keyword moves it instead of duplicating it: k5 leaves its place and
        // goes to the end.
        repo.addHistory("k5");
        // getHistory returns the oldest first here: k1 dropped, k5 moved last, ten entries in all.
        List<String> expected = new ArrayList<>(Arrays.asList("k2", "k3", "k4", "k6", "k7", "k8", "k9", "k10", "k11", "k5"));
        assertEquals(expected, repo.getHistory());
    }

    /** The results' filter sheet: a lowest price and a category narrow the keyword's products; Close just closes. */
    @Test
    public void resultsFilterSheetNarrowsByPriceAndCategory() throws Exception {
        Activity main = openSearch();
        search(main, "lamp");
        RecyclerView list = main.findViewById(R.id.search_result_list);
        // Also waits for all four rows, so the later count of one is compared against a fully
        // loaded list.
        waitFor("the lamps", () -> shows(main, "Desk Lamp Mini", "Desk Lamp Pro") && list.getAdapter().getItemCount() == 4);
        androidx.fragment.app.Fragment results = ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.content_frame);

        main.findViewById(R.id.search_result_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is a child fragment of the results fragment, found by its tag.
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) results.getChildFragmentManager().findFragmentByTag("TagFilter");
        View content = sheet.requireView();
        ArrayList<View> category = new ArrayList<>();
        waitFor("the keyword's categories", () -> {
            // Adds into category on each round, so once the label shows, the list is non-empty and
            // its first view is clicked below.
            content.findViewsWithText(category, "Desk lamps (2)", View.FIND_VIEWS_WITH_TEXT);
            return !category.isEmpty();
        });
        category.get(0).performClick();
        RecyclerView rows = content.findViewById(R.id.product_filter_recycler_view);
        // Measures and lays out the filter list by hand, 320 wide and at most 470 high, so its
        // rows exist as children. The first child of row 0 then receives the lowest price.
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 320, 470);
        ((EditText) ((android.view.ViewGroup) rows.getChildAt(0)).getChildAt(0)).setText("500");
        content.findViewById(R.id.search_filter_apply).performClick();
        waitFor("the filtered lamps", () -> shows(main, "Desk Lamp Pro") && !shows(main, "Desk Lamp Mini") && !shows(main, "Floor Lamp"));
        // Of the four lamps, one passes both the chosen category and the lowest price of 500.
        assertEquals(1, list.getAdapter().getItemCount());

        // The sheet opens again with its choice kept; Close leaves the results as they are.
        main.findViewById(R.id.search_result_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh lookup by tag, since a new sheet instance is shown; the kept category shows as
        // the checked label.
        View again = ((androidx.fragment.app.DialogFragment) results.getChildFragmentManager().findFragmentByTag("TagFilter")).requireView();
        waitFor("the kept category", () -> {
            ArrayList<View> kept = new ArrayList<>();
            again.findViewsWithText(kept, "✓ Desk lamps (2)", View.FIND_VIEWS_WITH_TEXT);
            return !kept.isEmpty();
        });
        again.findViewById(R.id.search_filter_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Close removes the sheet fragment and leaves the list at one row, with no new search.
        assertTrue(results.getChildFragmentManager().findFragmentByTag("TagFilter") == null);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
