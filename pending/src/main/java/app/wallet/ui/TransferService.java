/*
 * Contract for a transfer that checks a string input with prepare and carries it out as a
 * suspending call that resolves to an ApiResult of Send.
 */
package app.wallet.ui;

import com.garravio.sdk.wallet.ApiResult;
import kotlin.coroutines.Continuation;

public interface TransferService<Send extends ApiResponse> {
  ErrorState prepare(final String str);

  Object transfer(
      final String str, final Continuation<? super ApiResult<? extends Send>> continuation);
}
