/*
 * Builds a route by its key, attaches a bundle through configureArgs and routes from the
 * Application. It checks that the started Intent targets MainActivity and carries the bundle's
 * string under the same key.
 */
package app.router;

import android.app.Application;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.torlanix.MainActivity;
import com.torlanix.nineyirouter.RouteMeta;
import com.torlanix.nineyirouter.Router;

import kotlin.Unit;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The route table the Application fills from app.router.routes (RouteTableInitializer*). */
@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @Test
    public void routeKeyWithArgumentsOpensItsActivityWithThem() {
        Application app = RuntimeEnvironment.getApplication();
        RouteMeta meta = Router.build("com.torlanix.base.router.args.MainActivity");
        // configureArgs takes a Kotlin function, so the Java lambda must return Unit.INSTANCE.
        meta.configureArgs(info -> {
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("com.torlanix.nineyirouter.args.MainActivity.tab", "home");
            info.setBundle(bundle);
            return Unit.INSTANCE;
        });

        // The callback is null, and Robolectric records the started Intent instead of creating the
        // activity.
        meta.routeWithCallback(app, null);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The bundle's entry arrives in the Intent under its own key.
        assertEquals("home", started.getStringExtra("com.torlanix.nineyirouter.args.MainActivity.tab"));
    }
}
