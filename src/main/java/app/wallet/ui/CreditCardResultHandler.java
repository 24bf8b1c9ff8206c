/*
 * Passes an API response to one captured callback, as a suspend lambda body that never suspends.
 * create and invoke each make a fresh instance that carries the callback and holds the response in
 * result. invoke then runs that instance's body at once, with Unit as the resume value.
 */
package app.wallet.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c =
        "com.garravio.sdk.wallet.creditcard.CreditCardManageViewModel$handleCreditCardResult$6",
    f = "CreditCardManageViewModel.kt",
    l = {},
    m = "invokeSuspend")
public final class CreditCardResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Function1<Object, Unit> $callback;
  public Object result;

  public CreditCardResultHandler(
      Function1<Object, Unit> function1, Continuation<? super CreditCardResultHandler> continuation) {
    super(2, (Continuation) continuation);
    this.$callback = function1;
  }

  @Override
  public final Continuation<Unit> create(Object apiResponse, Continuation<?> completion) {
    CreditCardResultHandler handler =
        new CreditCardResultHandler(this.$callback, (Continuation) completion);
    handler.result = apiResponse;
    return (Continuation<Unit>) (Continuation) handler;
  }

  @Override
  public final Object invoke(Object response, Object continuation) {
    // An argument that is not an ApiResponse fails this cast with ClassCastException.
    ApiResponse apiResponse = (ApiResponse) response;
    Continuation cont = (Continuation) continuation;
    // Builds the instance directly rather than through create, setting the same fields, so the
    // cast response and continuation go straight in.
    CreditCardResultHandler handler = new CreditCardResultHandler(this.$callback, cont);
    handler.result = apiResponse;
    return handler.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object resumeResult) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows a failed resume value; the Unit passed by invoke goes through.
    ResultKt.throwOnFailure(resumeResult);
    ApiResponse it = (ApiResponse) this.result;
    // The callback receives the response exactly as stored, including null if null was passed in.
    this.$callback.invoke(it);
    return Unit.INSTANCE;
  }
}
