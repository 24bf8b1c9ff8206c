package app.wallet.ui;

/**
 * Built once when the class loads; every caller shares the same jsonParser instance.
 */
public final class CoreJsonHolder {
  public static final uq.b0_2 jsonParser;

  static {
    uq.b0_2.a_2 builder = new uq.b0_2.a_2();
    builder.b(new wq.b_2());
    jsonParser = new uq.b0_2(builder);
  }
}
