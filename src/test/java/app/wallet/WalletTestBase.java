/*
 * Shared harness for the Robolectric wallet tests. Class-level setup resets the stub server's
 * per-run wallet state over HTTP before and after each test class. Instance helpers drive the app
 * from launch to the SMS code page and on through activation and passcode entry. Navigation pumps
 * the main looper and starts each activity Robolectric records as started, until a wanted text
 * appears. Compose pages are read through the semantics tree of the first RootForTest under the
 * decor view. The welcome field is assigned only inside follow, so a test must have passed through
 * that activity before using it.
 */
package app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import app.wallet.ui.VerifyStateHolder;
import com.garravio.sdk.wallet.ActivationFragment;
import com.torlanix.R;
import com.torlanix.views.NyBottomNavigationView;
import com.torlanix.wallet.WalletWelcomeActivity;
import launch.AppDriver;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/** What the wallet tests share: the app, the wallet's welcome activity, following the screens it opens. */
abstract class WalletTestBase {

    /**
     * JUnit creates a new test instance per test method, so each test gets its own driver.
     */
    protected final AppDriver driver = new AppDriver();
    protected WalletWelcomeActivity welcome;

    /** Each wallet test starts with the server's new wallet user and leaves the run as it found it. */
    @BeforeClass
    public static void newWalletUser() throws Exception {
        // Starts the stub server before newRun sends its reset request below.
        AppDriver.server();
        newRun();
    }

    @AfterClass
    public static void leaveTheRunAsFound() throws Exception {
        newRun();
    }

    /** The stub server's per-run wallet state: a new wallet user, balance 300. */
    protected static void newRun() throws Exception {
        // The host comes from the torlanix.host system property, with the fixed reset path
        // appended.
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("torlanix.host") + "/wallet-sdk/tests/new-run").openConnection();
        post.setRequestMethod("POST");
        // HttpURLConnection refuses getOutputStream unless output is enabled first.
        post.setDoOutput(true);
        post.getOutputStream().write("{}".getBytes());
        // Reading the response code completes the request; any status other than 200 fails the
        // whole class setup.
        assertEquals(200, post.getResponseCode());
    }

    /** From the app's start, the footer's wallet entry and the welcome page's next step: the SMS code page. */
    protected Activity openActivation() throws Exception {
        Activity main = driver.run(AppDriver.launcherIntent(null), 2000, 30000);
        NyBottomNavigationView bar = main.findViewById(R.id.bottom_navigation_view);
        // The footer is polled for up to 10 s because the click below uses child index 5, which
        // needs at least six children.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && bar.getChildCount() < 6) idle(50);
        bar.getChildAt(5).performClick();
        Activity screen = follow(main, "Welcome to Torlanix Pay");
        screen.findViewById(R.id.next_step).performClick();
        FragmentActivity wallet = (FragmentActivity) screen;
        end = System.currentTimeMillis() + 10000;
        // Waits up to 10 s for the content slot to hold an ActivationFragment, then idles a
        // further second before returning.
        while (System.currentTimeMillis() < end
                && !(wallet.getSupportFragmentManager().findFragmentById(R.id.content_fragment) instanceof ActivationFragment)) idle(50);
        idle(1000);
        return screen;
    }

    /** A new user activates with the server's SMS code and sets the passcode 135790: the success page. */
    protected Activity activateNewWallet() throws Exception {
        Activity screen = openActivation();
        VerifyStateHolder<?, ?> code = ((ActivationFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.content_fragment)).getVerifyViewModel();
        // The code is entered through the state's change callback before verify is called, so
        // verify sees "123456".
        code.getVerifyCodeState().getValue().getOnVerifyCodeChange().invoke("123456");
        code.verify();
        screen = follow(screen, "Set your passcode");
        // Splitting on the empty string gives the six one-character strings "1", "3", "5", "7",
        // "9", "0", each tapped in turn.
        for (String digit : "135790".split("")) tapText(screen.findViewById(R.id.content_fragment), digit);
        screen = follow(screen, "Enter the passcode again");
        for (String digit : "135790".split("")) tapText(screen.findViewById(R.id.content_fragment), digit);
        return follow(screen, "Your wallet is ready");
    }

    /**
     * Drains the main looper in 50 ms steps of real time, so work posted from other threads, such
     * as server replies, also runs; idle(1500) makes about 30 passes.
     */
    protected static void idle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Runs the looper and starts the activities asked for until one shows [text]. */
    protected Activity follow(Activity current, String text) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !AppDriver.texts(current).contains(text)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) current = driver.start(next);
            if (current instanceof WalletWelcomeActivity) welcome = (WalletWelcomeActivity) current;
            else Thread.sleep(50);
        }
        assertTrue(AppDriver.texts(current).toString(), AppDriver.texts(current).contains(text));
        return current;
    }

    protected static void tapText(View view, String text) {
        // Clicks every matching TextView in the subtree, not just the first, because the recursion
        // always continues through all children.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) view.performClick();
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tapText(((ViewGroup) view).getChildAt(i), text);
        }
    }

    protected static RootForTest composeRoot(View view) {
        // Depth-first, so the first Compose root reached wins; returns null for a plain view tree.
        if (view instanceof RootForTest) return (RootForTest) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The Compose page's texts (merged tree), after handing it the state changes and laying it out. */
    protected static Map<String, SemanticsNode> composeTexts(Activity activity) {
        // Pending snapshot writes are applied and the looper is idled for 50 ms so recomposition
        // runs before the tree is read; without a Compose root the map stays empty.
        Snapshot.Companion.sendApplyNotifications();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Map<String, SemanticsNode> out = new LinkedHashMap<>();
        RootForTest root = composeRoot(activity.getWindow().getDecorView());
        if (root != null) {
            root.measureAndLayoutForTest();
            collect(root.getSemanticsOwner().getRootSemanticsNode(), out);
        }
        return out;
    }

    protected static void collect(SemanticsNode node, Map<String, SemanticsNode> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            // putIfAbsent keeps the first node in pre-order when two nodes show the same text.
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) out.putIfAbsent(text.getText(), node);
        }
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    protected static SemanticsNode waitFor(Activity activity, String text) throws Exception {
        // At most 400 tries with 25 ms sleeps, about 10 s; each try rebuilds the text map from the
        // current tree.
        for (int i = 0; i < 400; i++) {
            SemanticsNode node = composeTexts(activity).get(text);
            if (node != null) return node;
            Thread.sleep(25); // the server answers on its own thread, in real time
        }
        throw new AssertionError(text + " not in " + composeTexts(activity).keySet());
    }

    protected static void tap(Activity activity, String text) throws Exception {
        waitFor(activity, text).getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    /** The Compose node tagged [tag] (a card of the card list), or null. */
    protected static SemanticsNode tagged(Activity activity, String tag) {
        composeTexts(activity);
        RootForTest root = composeRoot(activity.getWindow().getDecorView());
        return root == null ? null : tagged(root.getSemanticsOwner().getRootSemanticsNode(), tag);
    }

    private static SemanticsNode tagged(SemanticsNode node, String tag) {
        // A node without a test tag yields null, which never equals the tag.
        if (tag.equals(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getTestTag(), () -> null))) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = tagged(child, tag);
            if (found != null) return found;
        }
        return null;
    }

    /** The node under [node] that shows [text]. */
    protected static SemanticsNode under(SemanticsNode node, String text) {
        // Only the given node's subtree is collected, so a text elsewhere on the page is not
        // found.
        Map<String, SemanticsNode> out = new LinkedHashMap<>();
        collect(node, out);
        return out.get(text);
    }

    protected static void click(SemanticsNode node) {
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    /** Scrolls the page's lazy list to [index] (the window shows a card or two). */
    protected static void scrollTo(Activity activity, int index) {
        composeTexts(activity);
        scrollTo(composeRoot(activity.getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode(), index);
    }

    private static boolean scrollTo(SemanticsNode node, int index) {
        // The first node in pre-order with a scroll-to-index action takes the request and its
        // result is returned; a false result lets the search continue with later siblings.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())) {
            return node.getConfig().get(SemanticsActions.INSTANCE.getScrollToIndex()).getAction().invoke(index);
        }
        for (SemanticsNode child : node.getChildren()) if (scrollTo(child, index)) return true;
        return false;
    }
}
