/*
 * Tests ImageLoader against a local JDK HttpServer that answers any path under /img/ with the same
 * 8 by 6 PNG. setUp builds that PNG in memory, binds the server to a free loopback port and
 * records the base URL; tearDown stops it after each test. await polls a condition for up to ten
 * seconds of wall time while moving the paused main looper forward. RecordingTarget logs target
 * callbacks in order, so tests can check which ones fired and in what sequence.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import com.squareup.picasso.BitmapTarget;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import launch.AppDriver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app's image loader fetches images over HTTP into views and targets. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    /**
     * A fresh server for each test; the memory-cache test stops it early.
     */
    private HttpServer images;
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        // Started before every test, not once per class.
        AppDriver.server();
        // Only the size matters: the tests check a width of 8 and a height of 6, never pixel
        // values.
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        byte[] bytes = png.toByteArray();
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/img/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // The exact length is sent up front, so the client reads a fixed-size body.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        images.start();
        // The port is only known once the server is bound, so the URL is built from the bound
        // address.
        baseUrl = "http://127.0.0.1:" + images.getAddress().getPort() + "/img/";
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges.
        images.stop(0);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // When the deadline passes the loop just ends without failing; the caller's assertions
        // report it.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Picasso batches results on its dispatcher thread with a 200 ms delay on the shared
            // (paused) clock, so the clock is moved on as well.
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // A final idle runs whatever became due after the last check.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void displayImageShowsTheDownloadedImageInTheView() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(context);

        new ImageLoader(context, 0).displayImage(view, baseUrl + "banner.png");
        await(() -> view.getDrawable() instanceof BitmapDrawable);

        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(8, bitmap.getWidth());
        assertEquals(6, bitmap.getHeight());
    }

    @Test
    public void aSecondTargetLoadOfTheSameUrlIsServedFromMemoryWithoutPrepare() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ImageLoader loader = new ImageLoader(context, 0);
        RecordingTarget first = new RecordingTarget();
        loader.loadIntoTarget(baseUrl + "logo.png", first);
        await(() -> first.bitmap != null);
        // A network load calls onPrepare before onLoaded.
        assertEquals(List.of("prepare", "loaded"), first.calls);

        // With the server gone, a second load can only succeed from the loader's memory.
        images.stop(0); // a second download could not succeed
        RecordingTarget second = new RecordingTarget();
        // This is checked right after the call with no await, so a memory hit must reach the
        // target before loadIntoTarget returns, and without onPrepare.
        loader.loadIntoTarget(baseUrl + "logo.png", second);

        assertEquals(List.of("loaded"), second.calls);
        assertNotNull(second.bitmap);
        assertEquals(8, second.bitmap.getWidth());
    }

    @Test
    public void anEmptyUrlFailsTheTargetWithoutARequest() {
        RecordingTarget target = new RecordingTarget();
        new ImageLoader(RuntimeEnvironment.getApplication(), app.res.CommonResIds.blur).loadIntoTarget("", target);
        // An empty URL goes straight to onLoadFailed: no prepare, and no bitmap.
        assertEquals(List.of("failed"), target.calls);
        assertNull(target.bitmap);
    }

    /**
     * Records callback names in call order and keeps the last loaded bitmap.
     */
    private static final class RecordingTarget implements BitmapTarget {
        final List<String> calls = new ArrayList<>();
        Bitmap bitmap;

        @Override public void onLoadFailed() { calls.add("failed"); }
        @Override public void onLoaded(Bitmap loaded) { calls.add("loaded"); bitmap = loaded; }
        @Override public void onPrepare() { calls.add("prepare"); }
    }
}
