/*
 * Models keypad input for PIN entry as three cases: a shared Backspace, a shared Clear, and a
 * Digit that carries an int.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class PinInput {
  @StabilityInferred(parameters = 1)
  public static final class Backspace extends PinInput {
    /**
     * Backspace and Clear have no equals override, so match them by identity against instance or
     * by type.
     */
    public static final Backspace instance;

    static {
      Backspace backspace = new Backspace();
      instance = backspace;
    }
  }

  @StabilityInferred(parameters = 1)
  public static final class Clear extends PinInput {
    public static final Clear instance;

    static {
      Clear clear = new Clear();
      instance = clear;
    }
  }

  @StabilityInferred(parameters = 1)
  public static final class Digit extends PinInput {
    public final int value;

    /**
     * Any int is stored as given, with no range check.
     */
    public Digit(int value) {
      this.value = value;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Digit)) {
        return false;
      }
      Digit digit = (Digit) other;
      // Equality and hash depend only on value; for example, two Digit(7) objects are equal and
      // both hash to 7.
      return this.value == digit.value;
    }

    @Override
    public int hashCode() {
      return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder("Digit(value=");
      return androidx.activity.IntToStringTail.finish(sb, this.value, ')');
    }
  }
}
