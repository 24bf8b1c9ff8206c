/*
 * Single shared ScreenBindingMarker value created when the class loads. With no equals override,
 * compare against instance by identity.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class WalletFeatureState implements ScreenBindingMarker {
  public static final WalletFeatureState instance;

  static {
    WalletFeatureState state = new WalletFeatureState();
    instance = state;
  }
}
