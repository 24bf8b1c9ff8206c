/*
 * Immutable set of three color ints, primary, minor and highlight, with equality, hash and text
 * built field by field.
 */
package app.wallet.ui;

import android.graphics.Color;
import androidx.compose.runtime.internal.StabilityInferred;
import com.garravio.sdk.wallet.WalletColor;

@StabilityInferred(parameters = 1)
public final class PayOfflineTheme {
  public final int highlight;
  public final int minor;
  public final int primary;

  public PayOfflineTheme() {
    // Delegates to the int constructor, which reads all three colors from a new WalletColor.
    this(0);
  }

  public PayOfflineTheme(int primary, int minor, int highlight) {
    this.primary = primary;
    this.minor = minor;
    this.highlight = highlight;
  }

  public PayOfflineTheme(int i) {
    // Each color string goes through Color.parseColor, which throws IllegalArgumentException for
    // text it cannot parse, so a badly configured color makes construction fail.
    this(Color.parseColor(new WalletColor().getPrimaryColor()), Color.parseColor(new WalletColor().getMinorColor()), Color.parseColor(new WalletColor().getHighlightColor()));
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PayOfflineTheme)) {
      return false;
    }
    PayOfflineTheme payOfflineThemeColor = (PayOfflineTheme) other;
    if (this.primary != payOfflineThemeColor.primary) {
      return false;
    }
    if (this.minor != payOfflineThemeColor.minor) {
      return false;
    }
    return this.highlight == payOfflineThemeColor.highlight;
  }

  @Override
  public int hashCode() {
    // primary times 31 is combined with minor through HashCodes.combine, and the hash of highlight
    // is added to the result.
    return Integer.hashCode(this.highlight)
        + HashCodes.combine(
            this.minor, Integer.hashCode(this.primary) * 31);
  }

  @Override
  public String toString() {
    // The printed name is WalletThemeColor, so look for that text when finding these values in
    // logs.
    StringBuilder sb = new StringBuilder("WalletThemeColor(primary=");
    sb.append(this.primary);
    sb.append(", minor=");
    sb.append(this.minor);
    sb.append(", highlight=");
    return androidx.activity.IntToStringTail.finish(sb, this.highlight, ')');
  }
}
