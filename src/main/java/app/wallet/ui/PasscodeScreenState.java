/*
 * Single shared WalletMarker value created when the class loads. With no equals override, compare
 * against instance by identity.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class PasscodeScreenState implements WalletMarker {
  public static final PasscodeScreenState instance;

  static {
    PasscodeScreenState state = new PasscodeScreenState();
    instance = state;
  }
}
