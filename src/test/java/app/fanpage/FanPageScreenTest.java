/*
 * Exercises the fan page end to end in Robolectric. Its holder activity is opened from the side
 * menu or by route, the test waits for the stub server's posts to bind in the RecyclerView, then
 * rows are clicked and the started intents checked. Redirect lookups finish in the background, so
 * showFanPage and nextStarted poll the main looper with short sleeps and 10-second limits. Every
 * activity a test starts goes into started; tearDown unregisters their fragments from EventCenter,
 * finishes them and restores the side menu's scroll position and offset saved in setUp. Server
 * request counts taken before a click show whether a tap went to the network.
 */
package app.fanpage;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.base.router.args.WebActivityArgs;
import com.torlanix.navigationpage.NavigationPageActivity;
import com.torlanix.nineyirouter.Router;
import com.torlanix.web.WebViewContentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.sidebar.ExpandedPositions;
import events.EventCenter;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fan page (FanPageFragment with FanpageAdapter): the side menu's fan-page entry opens it, it
 * shows the stub server's posts, and a tap on a link post opens where the link leads once its
 * redirect is looked up; then the other taps of a post.
 */
@RunWith(RobolectricTestRunner.class)
public class FanPageScreenTest {

    /**
     * The route Router.build resolves to the fan page's holder activity.
     */
    private static final String ROUTE = "com.torlanix.fanpage.FanPageFragment";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Activities the current test started, in start order; the first test reads its last entry as
     * the fan page screen.
     */
    private final List<Activity> started = new ArrayList<>();
    /**
     * ExpandedPositions holds shared values that opening the side menu may change, so they are
     * saved before each test and restored after it.
     */
    private int scrollPosition;
    private int scrollOffset;

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Before
    public void setUp() {
        scrollPosition = ExpandedPositions.getScrollPosition();
        scrollOffset = ExpandedPositions.getScrollOffset();
    }

    @After
    public void tearDown() {
        for (Activity activity : started) {
            // finish() alone never stops a screen here: take its fragments off the app-wide bus.
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    // A fragment left registered would keep getting events from later tests.
                    EventCenter.getDefault().unregister(fragment);
                }
            }
            activity.finish();
        }
        // Restores the values captured in setUp, whatever this test's screens did to them.
        ExpandedPositions.setScrollPosition(scrollPosition);
        ExpandedPositions.setScrollOffset(scrollOffset);
    }

    private static View findText(View view, String text) {
        // Views that are not VISIBLE are skipped along with their children, so only text a user
        // could see matches; the first match in depth-first order is returned.
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares against any CharSequence, so styled text still matches by its
        // characters.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void layOut(View view) {
        // Measures and lays out at exactly 1080 by 20000 px, tall enough that the rows the tests
        // look up by position get laid out; before a layout pass, findViewByPosition has nothing
        // to return.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** Starts the fan page's holder and waits until the server's posts are bound. */
    private RecyclerView showFanPage(Intent opened) throws Exception {
        assertNotNull("the fan-page entry opened nothing", opened);
        // Both ways of opening the fan page must start ContentFragmentHolderActivity.
        assertEquals(ContentFragmentHolderActivity.class.getName(), opened.getComponent().getClassName());
        Activity screen = new AppDriver().start(opened);
        // Recorded before the wait, so tearDown cleans the screen up even when the wait fails.
        started.add(screen);
        RecyclerView list = screen.findViewById(com.torlanix.R.id.fanpage_list);
        // Polls for up to 10 seconds: idle delivers posted results, and the sleep gives the
        // background load time; the loop ends early once one post is bound.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && list.getAdapter().getItemCount() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        layOut(list);
        return list;
    }

    /** Opens the fan page by its route, as the side menu's entry names it. */
    private RecyclerView openByRoute() throws Exception {
        Router.build(ROUTE).routeWithCallback(app, null);
        // routeWithCallback starts the holder through the application, whose shadow records the
        // intent for showFanPage.
        return showFanPage(shadowOf(app).getNextStartedActivity());
    }

    /** Runs the looper until the app starts an activity (the link lookup runs in the background). */
    private Intent nextStarted() throws Exception {
        // Returns the first intent started within 10 seconds, or null, which assertOpensInWebView
        // reports as nothing opened.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    private static String host() {
        // The stub server's base address; the expected link addresses are built on it.
        return System.getProperty("torlanix.host");
    }

    private static void assertOpensInWebView(String url, Intent intent) {
        assertNotNull("nothing opened for " + url, intent);
        assertEquals(WebViewContentActivity.class.getName(), intent.getComponent().getClassName());
        // The opened screen must carry exactly this URL in its WebActivityArgs.
        assertEquals(url, WebActivityArgs.fromBundle(intent.getExtras()).getUrl());
    }

    @Test
    public void sideMenuFanPageShowsServerPostsAndALinkPostOpensItsLink() throws Exception {
        // The app is launched first, and the side menu is then started as its own activity.
        started.add(new AppDriver().run(AppDriver.launcherIntent(null), 1000, 30000));
        Activity side = new AppDriver().start(new Intent(app, NavigationPageActivity.class));
        started.add(side);
        RecyclerView menu = side.findViewById(com.torlanix.R.id.sidebar_list);
        View entry = null;
        // Up to 200 rounds of 50 ms looper time, about 10 seconds: each round lays out the menu
        // once its adapter has items and then looks for the visible "Fan page" text.
        for (int i = 0; i < 200 && entry == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0) layOut(menu);
            entry = findText(side.getWindow().getDecorView(), "Fan page");
        }
        // On failure the message lists every text on the side screen.
        assertNotNull(AppDriver.texts(side).toString(), entry);
        ((View) entry.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = showFanPage(shadowOf(app).getNextStartedActivity());
        // showFanPage appended the holder last, so it is the fan page screen.
        Activity screen = started.get(started.size() - 1);

        assertEquals("Fan page", screen.getTitle().toString());
        List<String> texts = AppDriver.texts(screen);
        // Post texts begin at the first page name; the seven texts from there are two posts in
        // server order: name, date and message, and for the second also its link title.
        int first = texts.indexOf("Torlanix Shop");
        assertTrue(texts.toString(), first >= 0);
        assertEquals(Arrays.asList("Torlanix Shop", "2026/12/12",
                "Our winter opening hours: 10:00 to 21:00 every day until the new year. See you at the shop!",
                "Torlanix Shop", "2026/12/10", "The Winter Sale starts today: half price on all knitwear.",
                "Winter Sale - up to 50% off"), texts.subList(first, first + 7));

        // Request count before the click, so the sublist below holds only requests made by this
        // tap.
        int before = AppDriver.server().requests().size();
        ((View) findText(list, "Winter Sale - up to 50% off").getParent()).performClick();
        // nextStarted waits for the background lookup to finish and the web screen to start.
        assertOpensInWebView(host() + "/r/winter-sale", nextStarted());
        // The link was looked up on its host (the shop's site) before it was opened.
        assertTrue(AppDriver.server().requests().subList(before, AppDriver.server().requests().size())
                .contains("GET /r/winter-sale"));
    }

    /** Each post type gets its own row layout: status, photo, link, uploaded video, linked video. */
    @Test
    public void eachPostTypeGetsItsRowAndACarouselReplacesTheLinkBox() throws Exception {
        RecyclerView list = openByRoute();
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        List<Integer> types = new ArrayList<>();
        // View types in adapter order, one per post.
        for (int i = 0; i < adapter.getItemCount(); i++) types.add(adapter.getItemViewType(i));
        // Six posts; the link row type 2 appears twice, at positions 1 and 5.
        assertEquals(Arrays.asList(0, 2, 1, 3, 4, 2), types);

        // The gift guide has child attachments: its pager shows, its plain link box does not.
        View guide = list.getLayoutManager().findViewByPosition(5);
        // Position 5 is only found because layOut gave the list enough height to place it.
        assertNotNull(guide);
        ViewPager pager = guide.findViewById(com.torlanix.R.id.fanpage_link_viewpager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, guide.findViewById(com.torlanix.R.id.fanpage_middle_container).getVisibility());
        // One pager page for each of the guide's two child attachments.
        assertEquals(2, pager.getAdapter().getCount());
        // Position 1 is a link post without children, so it shows the link box and hides the
        // pager.
        View winter = list.getLayoutManager().findViewByPosition(1);
        assertEquals(View.GONE, winter.findViewById(com.torlanix.R.id.fanpage_link_viewpager).getVisibility());
        assertEquals(View.VISIBLE, winter.findViewById(com.torlanix.R.id.fanpage_middle_container).getVisibility());
    }

    /**
     * A carousel page's link is looked up like a link post's; a photo opens its own link at once
     * (no lookup); the top row opens the post's own page; the share button offers the post's link
     * to other apps.
     */
    @Test
    public void otherTapsOfAPost() throws Exception {
        RecyclerView list = openByRoute();

        View guide = list.getLayoutManager().findViewByPosition(5);
        ViewPager pager = guide.findViewById(com.torlanix.R.id.fanpage_link_viewpager);
        // The pager needs its own layout pass before its page views exist to be searched.
        layOut(pager);
        int before = AppDriver.server().requests().size();
        ((View) findText(pager, "Totes").getParent()).performClick();
        assertOpensInWebView(host() + "/r/gift-guide-totes", nextStarted());
        assertTrue(AppDriver.server().requests().subList(before, AppDriver.server().requests().size())
                .contains("GET /r/gift-guide-totes"));

        // Position 2 holds the photo post, type 1 in the list above.
        View photo = list.getLayoutManager().findViewByPosition(2);
        before = AppDriver.server().requests().size();
        photo.findViewById(com.torlanix.R.id.fanpage_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpensInWebView("https://www.facebook.com/104233/photos/880011", shadowOf(app).getNextStartedActivity());
        // An unchanged request count shows the photo's link opened without any server lookup,
        // which is why one idle is enough before reading the started activity.
        assertEquals(before, AppDriver.server().requests().size());

        photo.findViewById(com.torlanix.R.id.fanpage_relativeTop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The top row opens the post's own address, not the photo's.
        assertOpensInWebView("https://www.facebook.com/104233_9003", shadowOf(app).getNextStartedActivity());

        photo.findViewById(com.torlanix.R.id.FBShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Share starts a chooser; its EXTRA_INTENT carries the ACTION_SEND intent with the text.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // A photo has no name of its own: it goes under the page's name.
        assertEquals("Torlanix Shop\nhttps://www.facebook.com/104233/photos/880011", send.getStringExtra(Intent.EXTRA_TEXT));
        // The share click started nothing besides the chooser.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
