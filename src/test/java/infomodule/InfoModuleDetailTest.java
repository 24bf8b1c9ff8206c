package infomodule;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragmentV2;
import com.torlanix.module.infomodule.ui.list.InfoModuleListFragment;
import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.nineyirouter.Router;
import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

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
 * The info-module detail (InfoModuleDetailFragmentV2 in ContentFragmentHolderActivity): opened by
 * its route from the list, it shows the stub server's article, album or video with the related
 * products; a product opens its product-page route; the share action shares the short link.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoModuleDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    /** Runs the main looper until the screen shows {@code text} (or 10 s pass). */
    private static void waitForText(Activity screen, String text) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !AppDriver.texts(screen).contains(text)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Routes the detail as the list's tap does (type, id and title as arguments), starts the screen it opens and waits for {@code waitFor} (when given). */
    private static Activity openDetail(String type, int id, String title, String waitFor) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouteMeta route = Router.build(InfoModuleListFragment.DETAIL_ROUTE);
        route.getArgs().putString("infomoduleType", type);
        route.getArgs().putInt("infomoduleDetailId", id);
        route.getArgs().putString("com.torlanix.module.infomodule.ui.detail.title", title);
        route.routeWithCallback(app, null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the detail route started nothing", next);
        Activity screen = new AppDriver().start(next);
        if (waitFor != null) waitForText(screen, waitFor);
        return screen;
    }

    private static RecyclerView rows(Activity screen) {
        return screen.findViewById(com.torlanix.R.id.infomodule_detail_recyclerview);
    }

    /** From the side menu's article list, a tap opens the article's detail; a related product opens its product page. */
    @Test
    public void listTapShowsServerArticleAndProductTapOpensProductPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 2000, 30000);
        MenuItem2 entry = new MediaMenuItem(MediaType.Article);
        RouteMeta listRoute = Router.build(entry.getNavigateName());
        listRoute.getArgs().putAll(entry.getBundle());
        listRoute.routeWithCallback(main, null);
        Activity list = new AppDriver().start(shadowOf(app).getNextStartedActivity());
        waitForText(list, "How to Care for Merino Wool");
        RecyclerView listRows = list.findViewById(com.torlanix.R.id.infomodule_list);
        listRows.getChildAt(0).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the list's tap started nothing", next);
        Activity screen = new AppDriver().start(next);
        waitForText(screen, "Gentle Wool Wash 500ml");
        assertEquals(ContentFragmentHolderActivity.class, screen.getClass());
        List<String> texts = AppDriver.texts(screen);
        assertTrue(texts.toString(), texts.contains("How to Care for Merino Wool"));
        assertTrue(texts.toString(), texts.contains("Updated: 2026/11/28"));
        assertTrue(texts.toString(), texts.contains("Featured products"));
        assertTrue(texts.toString(), texts.contains("Torlanix Merino Crew Sweater"));
        assertTrue(AppDriver.server().requests().contains("GET /webapi/InfoModule/GetArticleDetail/3101"));
        // The basket bar holds the related products; with all of them on screen it has slid away.
        android.view.ViewGroup basket = screen.findViewById(com.torlanix.R.id.info_detail_basket_layout);
        assertEquals(2, ((RecyclerView) basket.getChildAt(0)).getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, basket.getVisibility());

        ShadowLog.clear();
        RecyclerView rows = rows(screen);
        // Rows: the article (0), the heading (1), then the products.
        rows.getChildAt(2).performClick();
        // The latest screen the app started.
        android.content.Intent product = null;
        for (android.content.Intent started; (started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) product = started;
        assertNotNull("the product tap opened nothing", product);
        assertEquals(com.torlanix.product.ProductPageActivity.class.getName(), product.getComponent().getClassName());
    }

    /** An album shows its photos in the pager and no basket bar; its product rows sit two to a row. */
    @Test
    public void albumShowsPhotosWithoutBasket() throws Exception {
        Activity screen = openDetail("Album", 4205, "Autumn Knitwear Lookbook", "12 photos from our studio shoot");
        List<String> texts = AppDriver.texts(screen);
        assertTrue(texts.toString(), texts.contains("Autumn Knitwear Lookbook"));
        InfiniteAutoScrollViewPager pager = screen.findViewById(com.torlanix.R.id.infomodule_detail_album_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(pager.isAutoScrolling());
        assertEquals(View.INVISIBLE, screen.findViewById(com.torlanix.R.id.info_detail_basket_layout).getVisibility());
    }

    /** A video without related products has no product heading; a tap on its thumbnail opens the YouTube video. */
    @Test
    public void videoWithoutProductsOpensYoutubeOnThumbnailTap() throws Exception {
        Activity screen = openDetail("video", 5312, "Packing Light: A Weekend Bag Tutorial", "Everything fits in one carry-on");
        List<String> texts = AppDriver.texts(screen);
        assertFalse(texts.toString(), texts.contains("Featured products"));
        assertEquals(1, rows(screen).getAdapter().getItemCount());
        View thumbnail = screen.findViewById(com.torlanix.R.id.infomodule_detail_youtube_thumbnail);
        assertEquals(View.VISIBLE, thumbnail.getVisibility());
        thumbnail.performClick();
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the thumbnail opened nothing", video);
        assertEquals("https://www.youtube.com/watch?v=Tx7kQm2LpVw", video.getDataString());
    }

    /** The share action shares the detail's title with the server's short link of its page. */
    @Test
    public void shareActionSharesShortLink() throws Exception {
        Activity screen = openDetail("Article", 3101, "How to Care for Merino Wool", "Gentle Wool Wash 500ml");
        int before = AppDriver.server().requests().size();
        MenuItem share = shadowOf(screen).getOptionsMenu().findItem(com.torlanix.R.id.menu_item_share);
        assertNotNull("no share item in the detail's menu", share);
        androidx.core.view.MenuItemCompat.getActionProvider(share).onPerformDefaultAction();
        Intent chooser = null;
        long end = System.currentTimeMillis() + 10000;
        while (chooser == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (chooser == null) Thread.sleep(50);
        }
        assertNotNull("sharing opened nothing", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("How to Care for Merino Wool", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("How to Care for Merino Wool\nhttps://shop.torlanix.test/s/tlx7Kq2", send.getStringExtra(Intent.EXTRA_TEXT));
        List<String> requests = AppDriver.server().requests();
        assertTrue(requests.subList(before, requests.size()).toString(),
                requests.subList(before, requests.size()).stream().anyMatch(r -> r.startsWith("POST /webapi/ShortLink/Create/")));
    }

    /** A detail the server refuses shows the server's message and closes the screen. */
    @Test
    public void serverErrorShowsMessageAndCloses() throws Exception {
        Activity screen = openDetail("Article", 3090, "Torlanix Shop Winter Gift Guide", null);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !screen.isFinishing()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(screen.isFinishing());
        assertEquals("This article has been taken down.", ShadowToast.getTextOfLatestToast());
    }
}
