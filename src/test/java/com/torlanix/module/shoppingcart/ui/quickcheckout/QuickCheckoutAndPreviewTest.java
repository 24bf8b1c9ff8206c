/*
 * Robolectric tests of the quick-checkout route for a guest and for a member, and of the
 * cart-preview view model. After each test, both the app prefs and the navigation prefs are
 * cleared, so a stored member id or the cart-preview flag does not carry into the other test. The
 * next helper idles the looper and returns the next recorded activity start. The preview test
 * loads sections with runBlocking, then opens a web content activity on a checkout URL. It checks
 * that openPreview turns the cart-preview flag on and that a CartPreview cart link then loads in
 * the same web view.
 */
package com.torlanix.module.shoppingcart.ui.quickcheckout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.base.router.args.WebActivityArgs;
import com.torlanix.nineyirouter.Router;
import com.torlanix.web.WebViewContentActivity;
import com.torlanix.web.WebViewWithControlsFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.prefs.NavigationSettings;
import config.AppConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import launch.AppDriver;
import shoppingcart.preview.ShoppingCartPreviewDataCoroutineKt;
import shoppingcart.preview.ShoppingCartPreviewViewModel;
import shoppingcart.preview.ShoppingCartPreviewWrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Quick checkout from its route (the login interceptor first) and the cart preview: the server's
 * preview sections, and the preview the view model opens making UrlRouter keep cart-preview links
 * in the page's web view.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickCheckoutAndPreviewTest {

    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
    }

    @After
    public void clear() {
        // One test stores a member id and the other turns the cart-preview flag on, so both files
        // are cleared.
        prefs(settings.AppSettings.PREFS).edit().clear().commit();
        prefs(NavigationSettings.PREFS_NAME).edit().clear().commit();
    }

    private static android.content.SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static Intent next() {
        // Idles first so that a start posted through the looper is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theQuickCheckoutRouteAsksAGuestToLogInAndShowsAMemberTheQuickCheckoutPage() throws Exception {
        // With no member id stored, the route goes to some activity other than the content holder,
        // which is what the guest assertion checks.
        Router.build("com.torlanix.base.router.args.QuickCheckoutWebFragment").start(RuntimeEnvironment.getApplication(), null);
        Intent guest = next();
        assertNotEquals(ContentFragmentHolderActivity.class.getName(), guest.getComponent().getClassName());

        // After the member id is stored, the same route reaches the holder activity with the
        // quick-checkout page.
        prefs(settings.AppSettings.PREFS).edit().putLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 1001L).commit();
        Router.build("com.torlanix.base.router.args.QuickCheckoutWebFragment").start(RuntimeEnvironment.getApplication(), null);
        FragmentActivity host = (FragmentActivity) driver.start(next());
        shadowOf(Looper.getMainLooper()).idle();
        // The page is taken as the first fragment in the host's manager.
        Fragment page = host.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page instanceof QuickCheckoutWebFragment);
        assertEquals(QuickCheckoutWebFragment.pageUrl(), shadowOf(((QuickCheckoutWebFragment) page).getWebView()).getLastLoadedUrl());
    }

    @SuppressWarnings("deprecation")
    @Test
    public void thePreviewShowsTheServersKnownSectionsAndKeepsCartPreviewLinksInThePage() throws Exception {
        ShoppingCartPreviewViewModel model = new ShoppingCartPreviewViewModel();
        // runBlocking waits for the suspend call, so the live data holds the sections before they
        // are read. From Java the continuation is passed explicitly.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ShoppingCartPreviewDataCoroutineKt.getShoppingCartPreviewData(model, continuation));
        List<ShoppingCartPreviewWrapper> sections = model.getPreviewLiveData().getValue();
        // The stub server's preview has one "Default" section with two products.
        assertEquals(1, sections.size());
        assertEquals("Default", sections.get(0).getPreviewType());
        assertEquals(2, sections.get(0).getProductList().size());

        // A checkout page's cart link with CartPreview opens the web cart until a preview is open...
        String link = AppConfig.getWebHost() + "V2/ShoppingCart/Index?err=CheckoutFailed&CartPreview=1";
        // Opens the web content activity on a pay page with key abc, passing no fragment name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewContentActivity.class)
                .putExtras(new WebActivityArgs(null, new Bundle(), AppConfig.getWebHost() + "V2/Pay/Index?k=abc").toBundle());
        FragmentActivity checkout = (FragmentActivity) driver.start(intent);
        shadowOf(Looper.getMainLooper()).idle();
        WebView view = ((WebViewWithControlsFragment) checkout.getSupportFragmentManager()
                .findFragmentById(com.torlanix.R.id.content_frame)).getWebView();
        assertFalse(NavigationSettings.from(checkout).isCartPreviewEnabled());

        // ...then it loads in place.
        model.openPreview(checkout, "Default");
        // openPreview for the "Default" section is what turns the flag on.
        assertTrue(NavigationSettings.from(checkout).isCartPreviewEnabled());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // A true result together with the link as the last loaded URL means the router loaded it
        // in this view instead of leaving the page.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
        assertEquals(link, shadowOf(view).getLastLoadedUrl());
        assertFalse(checkout.isFinishing());
    }
}
