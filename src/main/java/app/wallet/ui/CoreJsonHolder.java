/*
 * Builds a parser instance with only the reflection-based adapter factory when the class loads,
 * and shares it through jsonParser.
 */
package app.wallet.ui;

public final class CoreJsonHolder {
  public static final uq.WalletMoshi jsonParser;

  static {
    uq.WalletMoshi.Builder builder = new uq.WalletMoshi.Builder();
    builder.addFactory(new wq.KotlinReflectAdapterFactory());
    jsonParser = new uq.WalletMoshi(builder);
  }
}
