/*
 * Value type for four fragment transition animation ids, enter, exit, popEnter and popExit, with
 * equality, hash and text built field by field.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class FragmentAnimation {
  public final int enter;
  public final int exit;
  public final int popEnter;
  public final int popExit;

  public FragmentAnimation() {
    this(0);
  }

  public FragmentAnimation(int i) {
    super();
    // Both constructors store -1 in all four fields, so every instance carries the same values and
    // any two instances compare equal.
    this.enter = -1;
    this.exit = -1;
    this.popEnter = -1;
    this.popExit = -1;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof FragmentAnimation)) {
      return false;
    }
    FragmentAnimation fragmentAnimation = (FragmentAnimation) other;
    if (this.enter != fragmentAnimation.enter) {
      return false;
    }
    if (this.exit != fragmentAnimation.exit) {
      return false;
    }
    if (this.popEnter != fragmentAnimation.popEnter) {
      return false;
    }
    return this.popExit == fragmentAnimation.popExit;
  }

  @Override
  public int hashCode() {
    // The hash starts from enter times 31, feeds exit and then popEnter through HashCodes.combine,
    // and adds the hash of popExit last.
    return Integer.hashCode(this.popExit)
        + HashCodes.combine(
            this.popEnter,
            HashCodes.combine(
                this.exit, Integer.hashCode(this.enter) * 31));
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("FragmentAnimation(enter=");
    sb.append(this.enter);
    sb.append(", exit=");
    sb.append(this.exit);
    sb.append(", popEnter=");
    sb.append(this.popEnter);
    sb.append(", popExit=");
    // finish receives the builder, popExit and the closing parenthesis to complete the text.
    return androidx.activity.IntToStringTail.finish(sb, this.popExit, ')');
  }
}
