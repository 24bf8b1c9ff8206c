/*
 * Builds one shared parser instance when the class loads. It registers five wallet data adapters
 * and then a reflection-based factory on a builder, and only then constructs the instance from
 * that builder.
 */
package app.wallet.ui;

import com.garravio.sdk.wallet.data.bundles.UserBundlesAdapter;
import com.garravio.sdk.wallet.data.paytype.PayResponseAdapter;
import com.garravio.sdk.wallet.data.paytype.PayTypeDataAdapter;
import com.garravio.sdk.wallet.data.paytype.TransactionResponseAdapter;
import com.garravio.sdk.wallet.data.recommend.RecommendationAdapter;

public final class JsonAdapterRegistry {
  /**
   * Assigned once in the static block below, so every caller reads the same instance.
   */
  public static final uq.WalletMoshi moshi;

  static {
    // Same addFactory(new wq.KotlinReflectAdapterFactory()) setup as the other holders, plus five adapters added through addAdapter(...).
    uq.WalletMoshi.Builder builder = new uq.WalletMoshi.Builder();
    builder.addAdapter(new UserBundlesAdapter());
    builder.addAdapter(new RecommendationAdapter());
    builder.addAdapter(new PayResponseAdapter());
    builder.addAdapter(new TransactionResponseAdapter());
    builder.addAdapter(new PayTypeDataAdapter());
    builder.addFactory(new wq.KotlinReflectAdapterFactory());
    // Construction comes last, so any adapter or factory meant for this instance must be
    // registered on the builder before this line.
    moshi = new uq.WalletMoshi(builder);
  }
}
