package app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.garravio.sdk.wallet.ManageFragment;
import com.garravio.sdk.wallet.StoredValueFragment;
import com.torlanix.R;
import launch.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallet's Home is one page under both names (WalletFragment = ManageFragment):
 * after activation, "Go to my wallet" opens it, and its stored-value card opens the card's top-up page
 * through OpenStoredValueLambda.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletHomeJoinTest extends WalletTestBase {

    /** The first row of [view] that shows [text] in its line. */
    private static TextView row(View view, String text) {
        if (view instanceof TextView && view.getTag() instanceof String && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theHomesStoredValueCardOpensItsTopUp() throws Exception {
        Activity screen = activateNewWallet();
        FragmentActivity wallet = (FragmentActivity) screen;
        screen.findViewById(R.id.activate_success_exit).performClick();
        idle(300);
        assertTrue(wallet.getSupportFragmentManager().findFragmentById(R.id.content_fragment) instanceof ManageFragment);

        // The Home's stored-value card (its balance, NT$300) opens its top-up page.
        TextView card = null;
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (card = row(screen.findViewById(R.id.content_fragment), "300")) == null) idle(50);
        assertNotNull(AppDriver.texts(screen).toString(), card);
        card.performClick();
        idle(300);
        assertTrue(wallet.getSupportFragmentManager().findFragmentById(R.id.content_fragment) instanceof StoredValueFragment);
        assertEquals(card.getTag(), wallet.getSupportFragmentManager().findFragmentById(R.id.content_fragment).requireArguments().getString("param3"));
        waitFor(screen, "NT$300");
    }
}
