/*
 * Tests the QuasaTra app object that the welcome flow sets up, and the data store it drives
 * through events. A switch saved through QuasaTraSwitch decides whether launching the app replaces
 * the app held in QuasaTraHolder; domainOf reads the app's domain by reflection. publish puts an
 * event on the app's emitter and blocks on the suspend call. The store's subscriber starts
 * asynchronously, so setUntilApplied republishes a SET_DATA event until its value reads back, and
 * tests use it as a barrier before and after the events under test. The last test checks that an
 * unsubscribed listener stops hearing its channel.
 */
package quasatra;

import android.app.Application;

import com.quasatra.app.morpheus.QuasaTraApp;
import com.quasatra.app.morpheus.ServerType;
import com.quasatra.app.morpheus.core.AppGlobal;
import com.quasatra.app.morpheus.core.InfraService;
import com.quasatra.app.morpheus.model.EventPayload;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import config.AppConfig;
import launch.AppDriver;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The design-cloud (QuasaTra) setup of the welcome flow, and the kernel data store it builds. */
@RunWith(RobolectricTestRunner.class)
public class QuasaTraTest {

    private static StubServer stub;

    @BeforeClass
    public static void startServer() throws Exception {
        // Kept so a test can scan every request the stub has recorded.
        stub = AppDriver.server();
    }

    private static void setSwitch(boolean on) {
        Application context = RuntimeEnvironment.getApplication();
        new QuasaTraSwitch(context).setEnable(on);
    }

    private static String domainOf(QuasaTraApp app) throws Exception {
        // Reads a private field, so this throws NoSuchFieldException if AppGlobal has no field of
        // that name.
        Field field = AppGlobal.class.getDeclaredField("infraService");
        field.setAccessible(true);
        return ((InfraService) field.get(app.getAppGlobal())).getDomain();
    }

    private static Map<String, Object> payload(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // Takes an even count of arguments, keys at even positions and values after them. For
        // example, ("path", "a", "value", 1) gives {path=a, value=1}; an odd count throws when the
        // last key has no value.
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    /** Publishes on the app's event bus and returns once the event is on the bus. */
    private static void publish(QuasaTraApp app, String type, Map<String, Object> payload) throws Exception {
        EventPayload event = new EventPayload(type, payload);
        // runBlocking runs the suspend publish on the calling thread and returns only once it has
        // completed.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> app.getEventEmitter().publish("dataStore", event, continuation));
    }

    /** Sets path to value until the app's "dataStore" subscriber (started asynchronously) has applied it. */
    private static Object setUntilApplied(QuasaTraApp app, String path, Object value) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        Object seen = null;
        // Tries for up to 5 s: each round publishes, sleeps 50 ms, then reads the path back.
        // Values are compared with equals, so value must be non-null; on timeout the last value
        // seen is returned, which may be null.
        while (System.currentTimeMillis() < end && !value.equals(seen)) {
            publish(app, "SET_DATA", payload("path", path, "value", value));
            Thread.sleep(50);
            seen = app.getAppGlobal().getDataStore().getData(path);
        }
        return seen;
    }

    @Test
    public void withTheSwitchOnTheWelcomeFlowSetsUpTheAppOnTheShopDomain() throws Exception {
        setSwitch(true);
        QuasaTraApp before = null;
        // getApp throws while no app has been set, in which case before stays null.
        try { before = QuasaTraHolder.INSTANCE.getApp(); } catch (RuntimeException notSetYet) { }

        new AppDriver().run(AppDriver.launcherIntent(null), 3000, 30000);

        QuasaTraApp app = QuasaTraHolder.INSTANCE.getApp();
        // Compared by identity, so the launch must have put a new object into the holder.
        if (before == app) throw new AssertionError("the holder was not given a new app");
        assertEquals(AppConfig.INSTANCE.domain(), domainOf(app));
        // Working: its kernel applies data store events published on the "dataStore" channel.
        assertEquals("Torlanix Shop", setUntilApplied(app, "welcome.shop", "Torlanix Shop"));
        // No recorded request may go to a host containing ".example".
        for (String request : stub.requests()) {
            if (request.contains(".example")) throw new AssertionError("called " + request);
        }
    }

    @Test
    public void withTheSwitchOffTheHolderKeepsItsApp() throws Exception {
        setSwitch(false);
        QuasaTraApp kept = new QuasaTraApp(AppConfig.INSTANCE.domain(), "zh-tw", "", ServerType.Development);
        // Set before launch; with the switch off, this exact object must still be in the holder
        // afterwards.
        QuasaTraHolder.INSTANCE.setApp(kept);

        new AppDriver().run(AppDriver.launcherIntent(null), 3000, 30000);

        assertSame(kept, QuasaTraHolder.INSTANCE.getApp());
    }

    @Test
    public void dataStoreEventsAreAppliedInOrderAndUnknownOrValuelessOnesAreDropped() throws Exception {
        QuasaTraApp app = new QuasaTraApp(AppConfig.INSTANCE.domain(), "zh-tw", "", ServerType.Development);
        // A barrier: the subscriber must be running before the events below are published, or the
        // earliest ones could be missed.
        setUntilApplied(app, "cart.id", "c-1");

        publish(app, "PUSH_ARRAY_DATA", payload("path", "cart.items", "value", "sku-1"));
        publish(app, "PUSH_ARRAY_DATA", payload("path", "cart.items", "value", "sku-2"));
        // The two pushes give [sku-1, sku-2], and inserting at index 0 puts sku-0 first.
        publish(app, "INSERT_ARRAY_DATA", payload("path", "cart.items", "value", "sku-0", "index", 0));
        // A REFETCH event and a SET_DATA event without a value must both leave cart.id at c-1.
        publish(app, "REFETCH", payload("path", "cart.id", "value", "c-9"));
        publish(app, "SET_DATA", payload("path", "cart.id"));
        publish(app, "SET_DATA", payload("path", "cart.coupon", "value", "SUMMER"));
        publish(app, "DELETE_DATA", payload("path", "cart.coupon"));
        // Events are applied in order, so once cart.done reads "yes", every earlier event has been
        // handled.
        setUntilApplied(app, "cart.done", "yes");

        assertEquals(Arrays.asList("sku-0", "sku-1", "sku-2"), app.getAppGlobal().getDataStore().getData("cart.items"));
        assertEquals("c-1", app.getAppGlobal().getDataStore().getData("cart.id"));
        assertNull(app.getAppGlobal().getDataStore().getData("cart.coupon"));
    }

    /** A listener unsubscribed from its channel (the same one it subscribed with) lets no later event of the channel out. */
    @Test
    public void anUnsubscribedListenerHearsNoLaterEvents() throws Exception {
        QuasaTraApp app = new QuasaTraApp(AppConfig.INSTANCE.domain(), "zh-tw", "", ServerType.Development);
        // A thread-safe list, since the listener runs on a Default-dispatcher thread while the
        // test thread reads it.
        java.util.List<String> heard = new java.util.concurrent.CopyOnWriteArrayList<>();
        kotlin.jvm.functions.Function1<EventPayload, kotlin.Unit> listener = event -> { heard.add(event.getType()); return kotlin.Unit.INSTANCE; };
        // The subscription is launched rather than run blocking, so the test thread stays free;
        // its Job is cancelled in the finally block.
        kotlinx.coroutines.Job subscription = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getDefault(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> app.getEventEmitter().subscribeWithChannel("unsubscribed",
                        new com.quasatra.app.morpheus.core.eventbus.SubscribeOption(Arrays.asList("*"), null), listener, continuation));
        try {
            // The subscription starts asynchronously, so FIRST is republished up to 100 times, 50
            // ms apart, until the listener has heard something.
            for (int i = 0; i < 100 && heard.isEmpty(); i++) {
                kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> app.getEventEmitter().publish("unsubscribed", new EventPayload("FIRST", payload()), continuation));
                Thread.sleep(50);
            }
            // Must be the same listener object that was subscribed on this channel.
            app.getEventEmitter().unsubscribeWithChannel("unsubscribed", listener);
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> app.getEventEmitter().publish("unsubscribed", new EventPayload("SECOND", payload()), continuation));
            // Gives any delivery of SECOND half a second to arrive before the check.
            Thread.sleep(500);
            assertEquals("FIRST", heard.get(0));
            // heard may hold several FIRST events, but none of type SECOND.
            assertEquals(heard.toString(), false, heard.contains("SECOND"));
        } finally {
            subscription.cancel(null);
        }
    }
}
