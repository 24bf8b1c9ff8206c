package app.wallet.ui;

/**
 * Same setup as CoreJsonHolder, but a separate instance built at its own class load.
 */
public final class LegacyJsonHolder {
  public static final uq.b0_2 moshi;

  static {
    uq.b0_2.a_2 builder = new uq.b0_2.a_2();
    builder.b(new wq.b_2());
    moshi = new uq.b0_2(builder);
  }
}
