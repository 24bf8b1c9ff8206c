/*
 * Single shared WalletDestinationMarker value created when the class loads; compare against
 * instance by identity.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class WalletDestinationState implements WalletDestinationMarker {
  public static final WalletDestinationState instance;

  static {
    instance = new WalletDestinationState();
  }
}
