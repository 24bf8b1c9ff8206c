/*
 * Runs once an add-card request yields a response: it clears the view model's loading flag, passes
 * the response to the success callback, and then dismisses. create copies the captured view model
 * and callbacks into a fresh instance whose result holds the response. invoke builds that instance
 * and runs its body at once, with Unit as the resume value. The body never suspends and returns
 * Unit.
 */
package app.wallet.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
    c =
        "com.garravio.sdk.wallet.creditcard.add.AddCreditCardBottomSheetViewModel$handleCreditCardResult$6",
    f = "AddCreditCardBottomSheetViewModel.kt",
    l = {},
    m = "invokeSuspend")
public final class AddCardResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
  // The $-prefixed fields hold callbacks captured by the creating code, and each instance that
  // create makes receives them unchanged.
  public final Function1<Object, Unit> $onSuccess;
  public final Function0<Unit> $onDismiss;
  public Object result;
  public final CreditCardManageViewModel viewModel;

  public AddCardResultHandler(
      CreditCardManageViewModel walletViewModel,
      Function1<Object, Unit> function1,
      Function0<Unit> function0,
      Continuation<? super AddCardResultHandler> continuation) {
    super(2, (Continuation) continuation);
    this.viewModel = walletViewModel;
    this.$onSuccess = function1;
    this.$onDismiss = function0;
  }

  @Override
  public final Continuation<Unit> create(
      Object apiResponse,
      final Continuation<?> completion) {
    AddCardResultHandler handler =
        new AddCardResultHandler(
            this.viewModel, this.$onSuccess, this.$onDismiss, (Continuation) completion);
    handler.result = apiResponse;
    return (Continuation<Unit>) (Continuation) handler;
  }

  @Override
  public final Object invoke(Object apiResponse, Object continuation) {
    // The first argument is cast to ApiResponse, so any other type fails with ClassCastException
    // before the body runs.
    return ((AddCardResultHandler) (Object) create((ApiResponse) apiResponse, (Continuation) continuation))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object resumeResult) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the resume value carries a failure; the Unit passed by invoke goes through.
    ResultKt.throwOnFailure(resumeResult);
    ApiResponse response = (ApiResponse) this.result;
    // Loading is switched off before either callback runs, so it is already cleared even if a
    // callback throws.
    this.viewModel.getLoadingState().setValue(Boolean.FALSE);
    this.$onSuccess.invoke(response);
    // Dismissal runs only after onSuccess returns; if onSuccess throws, this call is skipped.
    this.$onDismiss.invoke();
    return Unit.INSTANCE;
  }
}
