package launch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric the way a launcher would: starts the manifest's launcher
 * activity, runs the main looper while background work finishes, and follows each activity that
 * the app starts, so that a run ends on the screen the app reaches by itself.
 */
public final class AppDriver {

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    private static StubServer server;

    /**
     * The stub server that every run in this JVM talks to, started on a free port of 127.0.0.1 on
     * first use, with the app's host setting pointed at it. One server for all, since the app keeps
     * its API clients for the life of the process.
     */
    public static synchronized StubServer server() throws IOException {
        if (server == null) {
            server = new StubServer(StubServer.defaultDataDir());
            host = server.start(0);
        }
        // A test class with its own shadows runs in another Robolectric sandbox, which has its own
        // copy of this class and server and points the (JVM-wide) host setting at it: point it back.
        System.setProperty("torlanix.host", host);
        // The device's key store, which the Robolectric host lacks (biometric unlock keeps its key there).
        keystore.AndroidKeyStoreStandIn.install();
        return server;
    }

    private static String host;

    /**
     * Points the app at a second stub server on a copy of the data in which each text pairs[i] is
     * replaced by pairs[i + 1] (a shop with other settings, as `-Dstub.data` gives a run). Stop it
     * and call {@link #server()} to point the app back.
     */
    public static StubServer variant(String... pairs) throws IOException {
        File dir = java.nio.file.Files.createTempDirectory("stubdata").toFile();
        for (File f : StubServer.defaultDataDir().listFiles((d, n) -> n.endsWith(".json"))) {
            String json = new String(java.nio.file.Files.readAllBytes(f.toPath()), java.nio.charset.StandardCharsets.UTF_8);
            for (int i = 0; i + 1 < pairs.length; i += 2) json = json.replace(pairs[i], pairs[i + 1]);
            java.nio.file.Files.write(new File(dir, f.getName()).toPath(), json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        StubServer variant = new StubServer(dir);
        System.setProperty("torlanix.host", variant.start(0));
        return variant;
    }

    /** The launch intent for the manifest's MAIN/LAUNCHER activity, with optional data. */
    public static Intent launcherIntent(String data) {
        Application app = RuntimeEnvironment.getApplication();
        Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(query, 0);
        if (found.isEmpty()) throw new IllegalStateException("the manifest names no launcher activity");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, found.get(0).activityInfo.name);
        if (data != null && !data.isEmpty()) intent.setData(Uri.parse(data));
        return intent;
    }

    /** Starts the activity that the intent names and resumes it. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws ClassNotFoundException {
        forgetEarlierTests();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Robolectric gives each test a new Application but keeps the app's statics for the whole JVM,
     * so the app's activity stack still holds the activities of earlier tests (never destroyed).
     * The app caps that stack by finishing its oldest screen other than the main one, which then
     * is the screen being created. A new process starts with no activities: drop the old ones.
     */
    private static void forgetEarlierTests() {
        Application current = RuntimeEnvironment.getApplication();
        app.helper.ActivityStack.activities.removeIf(activity -> activity.getApplication() != current);
        // A process creates its manifest's content providers (Picasso's) before any activity; Robolectric
        // only when their authority is first asked for.
        try {
            for (android.content.pm.ProviderInfo provider : current.getPackageManager()
                    .getPackageInfo(current.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
                current.getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The price helper reads the currency through the application it was made with.
        app.price.format.PriceFormatHelper.init(current);
        resumeComposeDispatcher();
    }

    /**
     * Compose's main-thread dispatcher also lives for the whole JVM, but Robolectric empties the
     * main looper between tests: one that ended with the dispatcher's message still queued leaves
     * it marked as scheduled with no message, so no Compose screen of a later test recomposes.
     * Post its dispatch again (a dispatch with nothing queued does nothing).
     */
    private static void resumeComposeDispatcher() {
        try {
            Object dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain().get(kotlin.coroutines.ContinuationInterceptor.Key);
            java.lang.reflect.Field callback = dispatcher.getClass().getDeclaredField("dispatchCallback");
            java.lang.reflect.Field handler = dispatcher.getClass().getDeclaredField("handler");
            callback.setAccessible(true);
            handler.setAccessible(true);
            Object dispatch = callback.get(dispatcher);
            ((android.os.Handler) handler.get(dispatcher)).post((Runnable) dispatch);
            android.view.Choreographer.getInstance().postFrameCallback((android.view.Choreographer.FrameCallback) dispatch);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the launcher, then keeps running the looper and starting the activities that the app
     * asks for, until none is asked for within quietMillis or timeoutMillis has passed. Returns the
     * last activity started.
     */
    public Activity run(Intent launch, long quietMillis, long timeoutMillis) throws Exception {
        Activity current = start(launch);
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + timeoutMillis;
        long lastChange = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - lastChange < quietMillis) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = start(next);
                lastChange = System.currentTimeMillis();
            } else {
                Thread.sleep(50);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return current;
    }

    /** The texts that the activity's visible text views show, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
