/*
 * Abstract view of a wallet account: its status result, its token, and enabled and locked flags,
 * all supplied by subclasses.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class WalletAccountState {
    public abstract com.garravio.sdk.wallet.ResultStatus getAccount();

    public abstract String getToken();

    public abstract boolean isEnabled();

    public abstract boolean isLocked();
}
