/*
 * Immutable value recording whether the forgotten-passcode flow started from a restricted state,
 * together with an optional destination. Its equality, hash and text all depend on both fields.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import com.garravio.sdk.wallet.PasscodeDestination;

@StabilityInferred(parameters = 1)
public final class ForgetPasscodeFlowData {
  public final PasscodeDestination destinationWithCode;
  public final boolean isFromRestricted;

  public ForgetPasscodeFlowData() {
    // Defaults to not restricted and no destination.
    this(false, null);
  }

  public ForgetPasscodeFlowData(
      boolean isFromRestricted, final PasscodeDestination passcodeDestination) {
    super();
    this.isFromRestricted = isFromRestricted;
    this.destinationWithCode = passcodeDestination;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ForgetPasscodeFlowData)) {
      return false;
    }
    ForgetPasscodeFlowData forgetPasscodeFlowData = (ForgetPasscodeFlowData) other;
    if (this.isFromRestricted != forgetPasscodeFlowData.isFromRestricted) {
      return false;
    }
    // Destinations are compared with ==, so two distinct destination objects make the flow data
    // unequal even if they look alike.
    return this.destinationWithCode == forgetPasscodeFlowData.destinationWithCode;
  }

  @Override
  public int hashCode() {
    // Boolean.hashCode gives 1231 for true and 1237 for false. For example, (false, null) hashes
    // to 1237 * 31 = 38347, and a non-null destination adds its own hash to that.
    int hashCode = Boolean.hashCode(this.isFromRestricted);
    final PasscodeDestination destinationWithCode = this.destinationWithCode;
    return destinationWithCode == null ? hashCode * 31 : destinationWithCode.hashCode()
        + hashCode * 31;
  }

  @Override
  public String toString() {
    return "ForgetPasscodeFlowData(isFromRestricted="
        + this.isFromRestricted
        + ", destinationWithCode="
        + this.destinationWithCode
        + ")";
  }
}
