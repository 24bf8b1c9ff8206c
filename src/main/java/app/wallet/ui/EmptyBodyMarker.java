/*
 * Single shared WalletScreenMarker value created when the class loads. With no equals override,
 * compare against instance by identity.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class EmptyBodyMarker implements WalletScreenMarker {
  public static final EmptyBodyMarker instance;

  static {
    EmptyBodyMarker marker = new EmptyBodyMarker();
    instance = marker;
  }
}
