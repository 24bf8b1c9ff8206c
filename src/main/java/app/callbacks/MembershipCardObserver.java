/*
 * LiveData observer that forwards each non-null string value to the main activity's card
 * dispatcher as a membership-card stored value, with the shop id taken from the wallet settings.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import app.shopconfig.AppConfig;
import app.wallet.CardDispatcher;
import app.wallet.WalletPage;
import com.torlanix.MainActivity;

public final class MembershipCardObserver implements Observer {

    public final MainActivity activity;

    public MembershipCardObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        String data = (String) value;
        CardDispatcher cardDispatcher = this.activity.cardDispatcher;
        // Values arriving while the activity has no dispatcher are dropped, not queued.
        if (cardDispatcher != null && data != null) {
            WalletPage.StoredValue storedValue = new WalletPage.StoredValue(
                    com.garravio.sdk.wallet.WalletExtras.MembershipCard,
                    data
            );
            cardDispatcher.dispatch(storedValue, true, AppConfig.getInstance().getSettings().getWallet().getShopId());
        }
    }
}
