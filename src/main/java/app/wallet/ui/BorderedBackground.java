/*
 * Performs binary polynomial arithmetic on field elements stored as seven longs, plus one
 * rounded-background modifier helper that only delegates. Multiplication splits both operands into
 * 59-bit limbs, multiplies them through a 3-bit lookup table into a 14-word product, and repacks
 * that product into 64-bit words. Squaring writes a 13-word result through BitInterleave.
 * reduceModulo folds a 13-word value back into seven words, and multiplyModulo and powerSquare
 * chain these steps. Callers supply every output array, and a reduced result keeps only 25 bits in
 * its seventh word.
 */
package app.wallet.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

public final class BorderedBackground {
  /** Splits a 7-word field element into 59-bit limbs. */
  public static final void shiftPolynomial(long[] x, long[] z) {
    long x0 = x[0];
    long x1 = x[1];
    long x2 = x[2];
    long x3 = x[3];
    long x4 = x[4];
    long x5 = x[5];
    long x6 = x[6];
    // The mask keeps the low 59 bits. Each following limb joins the spare high bits of one word
    // with the low bits of the next; for example, z[1] holds bits 59 to 117, built from x0>>>59
    // and x1<<5.
    z[0] = 576460752303423487L & x0;
    z[1] = (x1 << 5 | x0 >>> 59) & 576460752303423487L;
    z[2] = (x2 << 10 | x1 >>> 54) & 576460752303423487L;
    z[3] = (x3 << 15 | x2 >>> 49) & 576460752303423487L;
    z[4] = (x4 << 20 | x3 >>> 44) & 576460752303423487L;
    z[5] = (x5 << 25 | x4 >>> 39) & 576460752303423487L;
    // The last limb is left unmasked: six limbs of 59 bits cover 354 bits, and with x[6] under 25
    // bits, shifting by 30 leaves at most 55 bits here.
    z[6] = (x6 << 30) | (x5 >>> 34);
  }

  /**
   * Reorders the arguments to modifier, radius, color for roundedBackgroundOf and returns the
   * modifier it produces.
   */
  public static final Modifier roundedBackground(
      float radiusDp, Modifier modifier, long color) {
    return StoredValueExtensionsKt.roundedBackgroundOf(modifier, radiusDp, color);
  }

  public static final void multiplyPolynomials(long[] x, long[] y, long[] zz) {
    // Both operands are converted into scratch arrays, so x and y are only read.
    long[] longs = new long[7];
    long[] longs2 = new long[7];
    shiftPolynomial(x, longs);
    shiftPolynomial(y, longs2);
    for (int i = 0; i < 7; i++) {
      long factor = longs2[i];
      // Multiples of the factor by every 3-bit polynomial
      long[] table = new long[8];
      table[1] = factor;
      long factorTimes3 = table[3] = (table[2] = factor << 1) ^ factor;
      table[5] = (table[4] = factor << 2) ^ factor;
      table[7] = (table[6] = factorTimes3 << 1) ^ factor;
      // Each limb of x is taken 6 bits at a time. Two table lookups, the second shifted left by 3,
      // give the product of factor with those 6 bits.
      for (int i2 = 0; i2 < 7; i2++) {
        long limb = longs[i2];
        int low = (int) limb;
        long lowPart = table[low & 7] ^ table[low >>> 3 & 7] << 3;
        // The loop uses shifts 54, 48, down to 6, covering the nine higher groups; with the low
        // group handled above, ten groups of 6 bits span the whole 59-bit limb.
        int shift = 54;
        long highPart = 0L;
        do {
          int bits = (int) (limb >>> shift);
          long product = table[bits & 7] ^ table[bits >>> 3 & 7] << 3;
          lowPart ^= product << shift;
          // Java uses only the low 6 bits of a shift count, so for shift 54 this is >>> 10, which
          // recovers the bits that product << 54 pushed out of the word.
          highPart ^= product >>> -shift;
          shift -= 6;
        } while (shift > 0);
        int index = i + i2;
        // Products are added with ^=, so zz must start zeroed and hold at least 14 words, since
        // index + 1 can reach 13.
        zz[index] ^= lowPart & 576460752303423487L;
        zz[index + 1] ^= lowPart >>> 59 ^ highPart << 5;
      }
    }
    long z0 = zz[0];
    long z1 = zz[1];
    long z2 = zz[2];
    long z3 = zz[3];
    long z4 = zz[4];
    long z5 = zz[5];
    long z6 = zz[6];
    long z7 = zz[7];
    long z8 = zz[8];
    long z9 = zz[9];
    long z10 = zz[10];
    long z11 = zz[11];
    long z12 = zz[12];
    long z13 = zz[13];
    // Repacks the fourteen 59-bit columns into 64-bit words. Word k takes column k shifted right
    // by 5k and column k+1 shifted left by 59 - 5k; for example, zz[1] is z1>>>5 ^ z2<<54. zz[13]
    // ends as zero.
    zz[0] = z0 ^ z1 << 59;
    zz[1] = z1 >>> 5 ^ z2 << 54;
    zz[2] = z2 >>> 10 ^ z3 << 49;
    zz[3] = z3 >>> 15 ^ z4 << 44;
    zz[4] = z4 >>> 20 ^ z5 << 39;
    zz[5] = z5 >>> 25 ^ z6 << 34;
    zz[6] = z6 >>> 30 ^ z7 << 29;
    zz[7] = z7 >>> 35 ^ z8 << 24;
    zz[8] = z8 >>> 40 ^ z9 << 19;
    zz[9] = z9 >>> 45 ^ z10 << 14;
    zz[10] = z10 >>> 50 ^ z11 << 9;
    zz[11] = z11 >>> 55 ^ z12 << 4 ^ z13 << 63;
    zz[12] = z12 >>> 60 ^ z13 >>> 1;
    zz[13] = 0L;
  }

  public static final void squarePolynomial(long[] x, long[] zz) {
    // Each of x[0..5] is passed with output offset 2i, filling the word pairs zz[0..11]. Only the
    // low 32 bits of x[6] reach zz[12], which covers a reduced element whose top word holds 25
    // bits.
    for (int i = 0; i < 6; i++) {
      wv.BitInterleave.expand64To128(zz, i << 1, x[i]);
    }
    zz[12] = wv.BitInterleave.expand32to64((int) x[6]);
  }

  public static final void multiplyModulo(long[] x, long[] y, long[] z) {
    // A fresh zeroed 14-word scratch array meets the start-at-zero rule of multiplyPolynomials.
    long[] longs = new long[14];
    multiplyPolynomials(x, y, longs);
    reduceModulo(longs, z);
  }

  public static final void reduceModulo(long[] xx, long[] z) {
    // Reads only xx[0..12] and ignores xx[13], so both a multiply result, whose last word is zero,
    // and a 13-word square can be passed in.
    long x0 = xx[0];
    long x1 = xx[1];
    long x2 = xx[2];
    long x3 = xx[3];
    long x4 = xx[4];
    long x5 = xx[5];
    long x6 = xx[6];
    long x7 = xx[7];
    long x12 = xx[12];
    // Words 12 and 11 are folded first into t7 and t6, because their folds land in words 7 and 6,
    // which must themselves be folded or masked afterwards.
    long t7 = x7 ^ x12 >>> 2;
    long x11 = xx[11];
    long t6 = x6 ^ (x12 >>> 25 ^ x12 << 62) ^ x11 >>> 2;
    long x10 = xx[10];
    long x9 = xx[9];
    long x8 = xx[8];
    // Bits of t6 above bit 25 leave the top word as carry and re-enter at z[0], and shifted left
    // by 23 at z[1]; the mask then keeps 25 bits in z[6].
    long carry = t6 >>> 25;
    z[0] = x0 ^ t7 << 39 ^ carry;
    z[1] = carry << 23 ^ (x1 ^ x8 << 39 ^ (t7 >>> 25 ^ t7 << 62));
    z[2] = x2 ^ x9 << 39 ^ (x8 >>> 25 ^ x8 << 62) ^ t7 >>> 2;
    z[3] = x3 ^ x10 << 39 ^ (x9 >>> 25 ^ x9 << 62) ^ x8 >>> 2;
    z[4] = x4 ^ x11 << 39 ^ (x10 >>> 25 ^ x10 << 62) ^ x9 >>> 2;
    z[5] = x5 ^ x12 << 39 ^ (x11 >>> 25 ^ x11 << 62) ^ x10 >>> 2;
    z[6] = t6 & 0x1ffffffL;
  }

  /**
   * Squares and reduces x repeatedly. At least one squaring always happens, even when repetitions
   * is zero or negative; for example, repetitions 3 gives one squaring before the loop and two
   * inside it.
   */
  public static final void powerSquare(long[] x, long[] z, int repetitions) {
    long[] longs = new long[13];
    squarePolynomial(x, longs);
    reduceModulo(longs, z);
    int remaining = repetitions - 1;
    if (remaining > 0) {
      do {
        // z serves as input again here: squarePolynomial only reads it and writes the scratch
        // array, and reduceModulo then overwrites z from that scratch.
        squarePolynomial(z, longs);
        reduceModulo(longs, z);
        remaining--;
      } while (remaining > 0);
    }
  }
}
