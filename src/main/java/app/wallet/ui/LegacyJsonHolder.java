/*
 * Creates its own parser instance with only the reflection-based factory when the class loads,
 * separate from the instances held by the other holders.
 */
package app.wallet.ui;

public final class LegacyJsonHolder {
  public static final uq.WalletMoshi moshi;

  static {
    uq.WalletMoshi.Builder builder = new uq.WalletMoshi.Builder();
    builder.addFactory(new wq.KotlinReflectAdapterFactory());
    moshi = new uq.WalletMoshi(builder);
  }
}
