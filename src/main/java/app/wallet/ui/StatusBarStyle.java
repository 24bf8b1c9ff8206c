/*
 * Immutable pair of a status bar color int and a light flag, with equality, hash and text built
 * from both fields.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StatusBarStyle {
  public final int colorInt;
  public final boolean isLight;

  public StatusBarStyle(int colorInt, boolean isLight) {
    super();
    this.colorInt = colorInt;
    this.isLight = isLight;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof StatusBarStyle)) {
      return false;
    }
    StatusBarStyle statusBarTheme = (StatusBarStyle) other;
    if (this.colorInt != statusBarTheme.colorInt) {
      return false;
    }
    return this.isLight == statusBarTheme.isLight;
  }

  @Override
  public int hashCode() {
    // For example, color 0 with isLight true hashes to 1231 + 0 * 31 = 1231.
    return Boolean.hashCode(this.isLight)
        + Integer.hashCode(this.colorInt) * 31;
  }

  @Override
  public String toString() {
    // The text begins with WalletStatusBarTheme rather than this class name.
    StringBuilder sb = new StringBuilder("WalletStatusBarTheme(colorInt=");
    sb.append(this.colorInt);
    sb.append(", isLight=");
    return androidx.compose.animation.BooleanToStringTail.finish(sb, this.isLight, ')');
  }
}
