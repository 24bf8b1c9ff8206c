package app.wallet;

import android.app.Activity;
import android.webkit.WebView;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.FragmentActivity;

import com.garravio.sdk.wallet.ActivationFragment;
import com.garravio.sdk.wallet.AddCreditCardFragment;
import com.garravio.sdk.wallet.PayOfflineFragment;
import com.garravio.sdk.wallet.WalletExtras;
import com.torlanix.R;
import com.torlanix.views.NyBottomNavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import app.wallet.ui.VerifyStateHolder;
import launch.AppDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue #18 (w18b 29b): on the pay page a credit card that takes instalments shows the instalment
 * banner; its tap (AddStackNavigator) opens the card's instalments, which load the server's card link.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletInstalmentBannerTest extends WalletTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.server();
        newRun();
    }

    @AfterClass
    public static void restore() throws Exception {
        newRun();
    }

    private static void newRun() throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("torlanix.host") + "/wallet-sdk/m16c/new-run").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.getOutputStream().write("{}".getBytes());
        assertEquals(200, post.getResponseCode());
    }

    @Test
    public void theInstalmentBannerOpensTheCardPage() throws Exception {
        Activity main = driver.run(AppDriver.launcherIntent(null), 2000, 30000);
        NyBottomNavigationView bar = main.findViewById(R.id.bottom_navigation_view);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && bar.getChildCount() < 6) idle(50);
        bar.getChildAt(5).performClick();
        Activity screen = follow(main, "Welcome to Torlanix Pay");
        screen.findViewById(R.id.next_step).performClick();
        FragmentActivity wallet = (FragmentActivity) screen;
        end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end
                && !(wallet.getSupportFragmentManager().findFragmentById(R.id.content_fragment) instanceof ActivationFragment)) idle(50);
        idle(1000);
        VerifyStateHolder<?, ?> code = ((ActivationFragment) wallet.getSupportFragmentManager().findFragmentById(R.id.content_fragment)).getVerifyViewModel();
        code.getVerifyCodeState().getValue().getOnVerifyCodeChange().invoke("123456");
        code.verify();
        screen = follow(screen, "Set your passcode");
        for (String digit : "135790".split("")) tapText(screen.findViewById(R.id.content_fragment), digit);
        screen = follow(screen, "Enter the passcode again");
        for (String digit : "135790".split("")) tapText(screen.findViewById(R.id.content_fragment), digit);
        screen = follow(screen, "Your wallet is ready");

        // The pay page on the credit card: card-4242 takes instalments, so the banner shows.
        welcome.getHandler().openPage(new WalletPage.StoredValue(null, WalletExtras.MembershipCard), false, false);
        screen = follow(screen, "Pay in store");
        FragmentActivity activity = (FragmentActivity) screen;
        PayOfflineFragment pay = (PayOfflineFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (pay.getViewModel().getStateData().getValue() == null
                || pay.getViewModel().getStateData().getValue().getQrCode() == null)) idle(50);
        pay.getViewModel().onPayTypeSelected(com.garravio.sdk.wallet.data.paytype.PayType.CreditCard);
        SemanticsNode banner = null;
        for (int i = 0; i < 400 && banner == null; i++) {
            for (Map.Entry<String, SemanticsNode> text : composeTexts(screen).entrySet()) {
                if (text.getKey().contains("See instalments")) banner = text.getValue();
            }
            if (banner == null) Thread.sleep(25);
        }
        assertNotNull("the instalment banner", banner);
        click(banner);

        // The card's instalments: the server's card link in the card page.
        end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end
                && !(activity.getSupportFragmentManager().findFragmentById(R.id.content_fragment) instanceof AddCreditCardFragment)) idle(50);
        idle(500);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_fragment) instanceof AddCreditCardFragment);
        assertEquals(config.AppConfig.getWalletHost() + "wallet/credit-card",
                shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
