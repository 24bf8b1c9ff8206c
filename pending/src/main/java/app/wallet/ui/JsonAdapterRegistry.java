package app.wallet.ui;

import com.garravio.sdk.wallet.data.bundles.UserBundlesAdapter;
import com.garravio.sdk.wallet.data.paytype.PayResponseAdapter;
import com.garravio.sdk.wallet.data.paytype.PayTypeDataAdapter;
import com.garravio.sdk.wallet.data.paytype.TransactionResponseAdapter;
import com.garravio.sdk.wallet.data.recommend.RecommendationAdapter;

public final class JsonAdapterRegistry {
  public static final uq.b0_2 moshi;

  static {
    // Same b(new wq.b_2()) setup as the other holders, plus five adapters added through a(...).
    uq.b0_2.a_2 builder = new uq.b0_2.a_2();
    builder.a(new UserBundlesAdapter());
    builder.a(new RecommendationAdapter());
    builder.a(new PayResponseAdapter());
    builder.a(new TransactionResponseAdapter());
    builder.a(new PayTypeDataAdapter());
    builder.b(new wq.b_2());
    // Built once at class load. A throwing adapter constructor fails class initialisation.
    moshi = new uq.b0_2(builder);
  }
}
