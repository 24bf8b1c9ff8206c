/*
 * Follows the wallet's pay page to the credit-card instalment banner and checks that tapping it
 * opens AddCreditCardFragment, whose web view loads the wallet host's credit-card address. It uses
 * helpers inherited from WalletTestBase (activateNewWallet, follow, idle, composeTexts, click and
 * the welcome field). It waits by polling with wall-clock deadlines, because the pay state and the
 * Compose banner appear only after background work.
 */
package app.wallet;

import android.app.Activity;
import android.webkit.WebView;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.FragmentActivity;

import com.garravio.sdk.wallet.AddCreditCardFragment;
import com.garravio.sdk.wallet.PayOfflineFragment;
import com.garravio.sdk.wallet.WalletExtras;
import com.torlanix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * On the pay page a credit card that takes instalments shows the instalment
 * banner; its tap (AddStackNavigator) opens the card's instalments, which load the server's card link.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletInstalmentBannerTest extends WalletTestBase {

    @Test
    public void theInstalmentBannerOpensTheCardPage() throws Exception {
        // Starts from a newly activated wallet, which the pay page below depends on.
        Activity screen = activateNewWallet();

        // The pay page on the credit card: card-4242 takes instalments, so the banner shows.
        welcome.getHandler().openPage(new WalletPage.StoredValue(null, WalletExtras.MembershipCard), false, false);
        screen = follow(screen, "Pay in store");
        FragmentActivity activity = (FragmentActivity) screen;
        PayOfflineFragment pay = (PayOfflineFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_fragment);
        // Up to ten seconds of wall time until the pay state exists and holds a QR code; the pay
        // type is switched only after that.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (pay.getViewModel().getStateData().getValue() == null
                || pay.getViewModel().getStateData().getValue().getQrCode() == null)) idle(50);
        pay.getViewModel().onPayTypeSelected(com.garravio.sdk.wallet.data.paytype.PayType.CreditCard);
        SemanticsNode banner = null;
        // At most 400 rounds of 25 ms, about ten seconds. Every Compose text containing "See
        // instalments" is checked, and the last match in a round is kept.
        for (int i = 0; i < 400 && banner == null; i++) {
            for (Map.Entry<String, SemanticsNode> text : composeTexts(screen).entrySet()) {
                if (text.getKey().contains("See instalments")) banner = text.getValue();
            }
            if (banner == null) Thread.sleep(25);
        }
        assertNotNull("the instalment banner", banner);
        // Taps the banner's semantics node rather than an Android view.
        click(banner);

        // The card's instalments: the server's card link in the card page.
        end = System.currentTimeMillis() + 10000;
        // Waits for the card fragment to replace the pay page; after the deadline, the assertion
        // below reports the failure.
        while (System.currentTimeMillis() < end
                && !(activity.getSupportFragmentManager().findFragmentById(R.id.content_fragment) instanceof AddCreditCardFragment)) idle(50);
        // Extra looper time, so the web view's load has run before its last loaded URL is read.
        idle(500);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_fragment) instanceof AddCreditCardFragment);
        assertEquals(config.AppConfig.getWalletHost() + "wallet/credit-card",
                shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
