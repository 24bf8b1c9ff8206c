package wv;

/**
 * Spreads a word's bits over twice its width (bit i to bit 2i): the squaring step of binary
 * polynomials (written from app.wallet.ui.BorderedBackground).
 */
public final class a_2 {
  /** 32 bits spread over 64. */
  public static long b(int x) {
    long r = 0;
    for (int i = 0; i < 32; i++) {
      if (((x >>> i) & 1) != 0) r |= 1L << (2 * i);
    }
    return r;
  }

  /** 64 bits of [x] spread over zz[off] (low half) and zz[off + 1] (high half). */
  public static void c(long[] zz, int off, long x) {
    zz[off] = b((int) x);
    zz[off + 1] = b((int) (x >>> 32));
  }
}
