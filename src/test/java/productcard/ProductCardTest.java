/*
 * Exercises the small product cards listed among an article detail's related items, against the
 * stub server. openArticleFromStart launches the app, routes to the side menu's article list the
 * way its menu item would, taps the first row and starts the detail; reopenArticle reaches the
 * same detail directly through its route. waitFor polls while idling the looper, card finds a card
 * by its title, and count tallies the requests the server has recorded, so the tests compare
 * counts taken before and after an action. The tests cover favourite on and off as fresh details
 * read them back, cart adds through the button and through the view model, and a picture tap.
 */
package productcard;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.viewmodel.ProductViewModel;
import app.productcard.SmallProductCardView;

import com.torlanix.base.views.custom.FavoriteButton;
import com.torlanix.module.infomodule.ui.list.InfoModuleListFragment;
import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.nineyirouter.Router;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import launch.AppDriver;
import media.MediaType;
import menu.MediaMenuItem;
import sidebarmenu.MenuItem2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product cards of the info-module detail's related products (reached from the side menu's
 * article list): favourite on and off on the server, add to cart, and a tap on the picture opening
 * the product page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductCardTest {

    /**
     * Used both to find the card and to tell that a detail has finished loading.
     */
    private static final String PRODUCT = "Gentle Wool Wash 500ml";

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Polls for up to 10 s of wall time, idling the looper and sleeping 50 ms each round. A
        // timeout returns without error and leaves the failure to the next assertion; the final
        // idle makes sure work posted in the last round has run.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the app's start: the side menu's articles, then the first article's detail. */
    private static Activity openArticleFromStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 2000, 30000);
        MenuItem2 entry = new MediaMenuItem(MediaType.Article);
        // The route is built from the menu item's navigate name, and its bundle is copied into the
        // route args, just as a menu tap would do.
        RouteMeta listRoute = Router.build(entry.getNavigateName());
        listRoute.getArgs().putAll(entry.getBundle());
        listRoute.routeWithCallback(main, null);
        // Routing only records the intent; AppDriver is what actually starts the list.
        Activity list = new AppDriver().start(shadowOf(app).getNextStartedActivity());
        waitFor(() -> AppDriver.texts(list).contains("How to Care for Merino Wool"));
        ((RecyclerView) list.findViewById(com.torlanix.R.id.infomodule_list)).getChildAt(0).performClick();
        return openDetailStarted();
    }

    /** The article's detail again, by its route (as the list's tap opens it). */
    private static Activity reopenArticle() throws Exception {
        RouteMeta route = Router.build(InfoModuleListFragment.DETAIL_ROUTE);
        route.getArgs().putString("infomoduleType", "Article");
        route.getArgs().putInt("infomoduleDetailId", 3101);
        route.getArgs().putString("com.torlanix.module.infomodule.ui.detail.title", "How to Care for Merino Wool");
        // Routed from the application context with the same args the list's tap passes: type,
        // detail id 3101 and title.
        route.routeWithCallback(RuntimeEnvironment.getApplication(), null);
        return openDetailStarted();
    }

    private static Activity openDetailStarted() throws Exception {
        // getNextStartedActivity consumes the intent it returns, so each call sees the next one;
        // null means nothing was started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the detail was not opened", next);
        Activity screen = new AppDriver().start(next);
        waitFor(() -> AppDriver.texts(screen).contains(PRODUCT));
        return screen;
    }

    /** The card of the related product titled {@code title}. */
    private static SmallProductCardView card(Activity screen, String title) {
        RecyclerView rows = screen.findViewById(com.torlanix.R.id.infomodule_detail_recyclerview);
        // Only the RecyclerView's attached children are scanned, so a card that is not laid out
        // would not be found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof SmallProductCardView) {
                SmallProductCardView card = (SmallProductCardView) rows.getChildAt(i);
                if (title.equals(card.getTitleView().getText().toString())) return card;
            }
        }
        throw new AssertionError("no card of " + title + " in " + AppDriver.texts(screen));
    }

    private static int count(String request) throws Exception {
        int n = 0;
        // Matches by prefix, so any request line that starts with the given method and path
        // counts, whatever follows it. These are running totals, which is why the tests take a
        // count before acting.
        for (String r : AppDriver.server().requests()) if (r.startsWith(request)) n++;
        return n;
    }

    /** Favourite on is kept by the server (a fresh detail shows it on); off again likewise. */
    @Test
    public void favouriteOnAndOffFollowTheServer() throws Exception {
        Activity screen = openArticleFromStart();
        FavoriteButton fav = card(screen, PRODUCT).getAddToFavButton();
        // Waits until the favourite ids have been read at least once, so that the off state
        // checked next comes from the server and not from the card's default.
        waitFor(() -> {
            try { return count("GET /webapi/TraceSalePage/GetItemIds/") > 0; } catch (Exception e) { return false; }
        });
        assertFalse(fav.isFavorite());

        fav.performClick();
        waitFor(fav::isFavorite);
        assertTrue(fav.isFavorite());
        assertTrue(AppDriver.server().requests().toString(), count("POST /webapi/TraceSalePage/InsertItem/") > 0);
        assertEquals("Added to your favourites", ShadowToast.getTextOfLatestToast());

        Activity again = reopenArticle();
        FavoriteButton shown = card(again, PRODUCT).getAddToFavButton();
        // A new detail's card only turns on after it has read the ids from the server.
        waitFor(shown::isFavorite);
        assertTrue("a fresh card reads the favourite from the server", shown.isFavorite());

        shown.performClick();
        waitFor(() -> !shown.isFavorite());
        assertEquals("Removed from your favourites", ShadowToast.getTextOfLatestToast());
        // A card is off by default, so waiting on !isFavorite would pass at once. Waiting for a
        // read beyond this count instead makes sure the removal was actually read.
        int reads = count("GET /webapi/TraceSalePage/GetItemIds/");
        Activity third = reopenArticle();
        FavoriteButton off = card(third, PRODUCT).getAddToFavButton();
        waitFor(() -> {
            try { return count("GET /webapi/TraceSalePage/GetItemIds/") > reads; } catch (Exception e) { return false; }
        });
        assertTrue(count("POST /webapi/TraceSalePage/DeleteItem/") > 0);
        assertFalse("a fresh card reads the favourite's removal from the server", off.isFavorite());
    }

    /** The cart button puts the product in the server's cart: the card shows 1, the app's cart count grows. */
    @Test
    public void addToCartPutsTheProductInTheCartAndTheCountFollows() throws Exception {
        Activity screen = openArticleFromStart();
        SmallProductCardView card = card(screen, PRODUCT);
        // Baseline for checking that exactly one insert is sent.
        int inserts = count("POST /webapi/ShoppingCartV4/InsertItem");
        card.getAddToShoppingCartButton().performClick();
        // Waits for both the app-wide cart count to be set and the card's button to show "1".
        waitFor(() -> ProductViewModel.getCartItemCount().getValue() != null
                && "1".contentEquals(((TextView) card.getAddToShoppingCartButton()).getText()));
        assertEquals(inserts + 1, count("POST /webapi/ShoppingCartV4/InsertItem"));
        // The insert body must carry the product's sale page id.
        assertTrue(AppDriver.server().body("POST /webapi/ShoppingCartV4/InsertItem").contains("\"SalePageId\":880102"));
        assertEquals("1", ((TextView) card.getAddToShoppingCartButton()).getText().toString());
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());
        int first = ProductViewModel.getCartItemCount().getValue();

        // Advances the looper's clock by 1 s, running any work posted within that time, before the
        // second tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        card.getAddToShoppingCartButton().performClick();
        waitFor(() -> "2".contentEquals(((TextView) card.getAddToShoppingCartButton()).getText()));
        assertEquals("2", ((TextView) card.getAddToShoppingCartButton()).getText().toString());
        // The second tap shows "2" on the button and raises the app-wide count by exactly one.
        assertEquals(first + 1, (int) ProductViewModel.getCartItemCount().getValue());
    }

    /** A tap on a card's picture opens the product's sale page route. */
    @Test
    public void pictureTapOpensTheProductPageRoute() throws Exception {
        Activity screen = openArticleFromStart();
        ShadowLog.clear();
        card(screen, PRODUCT).getImageView().performClick();
        // The latest screen the app started.
        android.content.Intent product = null;
        for (android.content.Intent started; (started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) product = started;
        assertNotNull("the product tap opened nothing", product);
        // Compares the class name in the last intent's component with the product page activity.
        assertEquals(com.torlanix.product.ProductPageActivity.class.getName(), product.getComponent().getClassName());
    }

    /** The direct add on a card's view model (addToShoppingCart): into the server's cart, and the card says so. */
    @Test
    public void theFirstCommitsDirectAddPutsTheProductInTheCart() throws Exception {
        SmallProductCardView card = card(openArticleFromStart(), PRODUCT);
        int inserts = count("POST /webapi/ShoppingCartV4/InsertItem");
        // Reset so the wait below can only be ended by the toast from this add.
        ShadowToast.reset();
        // runBlocking drives the suspend function from Java by passing the continuation in; the
        // flag true and the null are passed as they stand.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> app.cart.viewmodel.AddToCartCoroutineKt.addToShoppingCart(card.getVm(), true, null, cont));
        waitFor(() -> "Added to cart".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(inserts + 1, count("POST /webapi/ShoppingCartV4/InsertItem"));
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast());
    }
}
