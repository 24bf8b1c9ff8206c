/*
 * Contract for a selectable payment option that exposes its pay type, its title, its selected and
 * enabled flags, and a withSelected variant.
 */
package app.wallet.ui;

import com.garravio.sdk.wallet.data.paytype.PayType;

public interface PaymentMethod {
  PayType getPayType();

  String getTitle();

  boolean isSelected();

  boolean isEnabled();

  PaymentMethod withSelected(boolean selected);
}
