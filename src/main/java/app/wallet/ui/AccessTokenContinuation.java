/*
 * Holds resume state for the suspending emptyResult function. When resumed, it records the outcome
 * and calls that function again with itself as the continuation.
 */
package app.wallet.ui;

import com.garravio.sdk.wallet.WalletExtensionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "com.garravio.sdk.wallet.ext.ExtKt",
    f = "Ext.kt",
    l = {92},
    m = "emptyResult")
public final class AccessTokenContinuation extends ContinuationImpl {
  public int label;
  public Object result;

  public AccessTokenContinuation() {
    super(null);
    // Always throws NullPointerException, so working instances come only from the Continuation
    // constructor.
    throw null;
  }

  public AccessTokenContinuation(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object resumeResult) {
    this.result = resumeResult;
    // Setting the sign bit on label marks this call as a resumption before the function is entered
    // again.
    this.label |= Integer.MIN_VALUE;
    return WalletExtensionsKt.emptyResult(this, null);
  }
}
