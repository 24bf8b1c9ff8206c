package wv;

/**
 * Spreads a word's bits over twice its width (bit i to bit 2i): the squaring step of binary
 * polynomials (written from app.wallet.ui.BorderedBackground).
 */
public final class BitInterleave {
  /** 32 bits spread over 64. */
  public static long expand32to64(int x) {
    long r = 0;
    for (int i = 0; i < 32; i++) {
      if (((x >>> i) & 1) != 0) r |= 1L << (2 * i);
    }
    return r;
  }

  /** 64 bits of [x] spread over zz[off] (low half) and zz[off + 1] (high half). */
  public static void expand64To128(long[] zz, int off, long x) {
    zz[off] = expand32to64((int) x);
    zz[off + 1] = expand32to64((int) (x >>> 32));
  }
}
