/*
 * Starts the app to its main screen, waits for the bottom navigation bar to fill, and reads the
 * page kept under "Home/Footer", expecting one section per bar item. It then loads pages through
 * CustomUiUseCase with an API service whose every call throws. The footer load must return a page
 * equal to the kept one. The FrequentlyUsed load, which has no kept page, must let the IOException
 * reach the caller. runBlocking bridges from Java into the suspend load, with the continuation
 * passed as the last argument.
 */
package app.shopconfig;

import android.app.Activity;
import android.os.Looper;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.data.model.customui.CustomUIPageDataWrapper;
import com.torlanix.data.model.customui.type.CustomUIPageType;
import com.torlanix.data.model.customui.type.CustomUIScreenType;
import com.torlanix.views.NyBottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import customui.CustomUiApiService;
import customui.CustomUiUseCase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The custom-UI pages (CustomUIConfig): the footer page the main screen loaded at the app's start
 * is kept, and a later load whose request fails gets the kept page.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomUIPageCacheTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }

    @Test
    public void aFailedLoadGetsThePageKeptFromTheStart() throws Exception {
        Activity main = new AppDriver().run(AppDriver.launcherIntent(null), 2000, 30000);
        assertEquals(MainActivity.class, main.getClass());
        NyBottomNavigationView bar = main.findViewById(R.id.bottom_navigation_view);
        // Waits up to 200 rounds of 50 ms, about ten seconds, for the bar's first item, so the
        // kept page is read only after the bar is filled.
        for (int i = 0; i < 200 && bar.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        CustomUIPageDataWrapper kept = CustomUIConfigKt.cachedPage(
                new CustomUIConfig(RuntimeEnvironment.getApplication()), RuntimeEnvironment.getApplication(), "Home/Footer");
        assertNotNull(kept);
        // Expects one bar item for each section of the kept page.
        assertEquals(bar.getChildCount(), kept.getSections().size());

        CustomUiApiService down = (shopId, screenType, pageType, cont) -> {
            // Every request throws here, so the return after it never runs and only satisfies the
            // compiler.
            sneaky(new IOException("offline"));
            return null;
        };
        // runBlocking runs the suspend load on the calling thread and returns its result as
        // Object, hence the cast.
        CustomUIPageDataWrapper page = (CustomUIPageDataWrapper) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new CustomUiUseCase(down).load(CustomUIScreenType.Home, CustomUIPageType.Footer, cont));
        // Equality with the kept page shows the failed request fell back to it.
        assertEquals(kept, page);

        // A page never kept is not made up: the failure reaches the caller.
        boolean failed = false;
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> new CustomUiUseCase(down).load(CustomUIScreenType.Home, CustomUIPageType.FrequentlyUsed, cont));
        } catch (Exception e) {
            // Only an IOException counts; any other exception leaves failed false, and the
            // assertion below fails.
            failed = e instanceof IOException;
        }
        assertTrue(failed);
    }
}
