/*
 * ViewModel that keeps the current forgotten-passcode flow data in a mutable field, which starts
 * as null.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

@StabilityInferred(parameters = 0)
public final class ForgetPasscodeViewModel extends ViewModel {

  public ForgetPasscodeFlowData forgetPasscodeFlow;
}
