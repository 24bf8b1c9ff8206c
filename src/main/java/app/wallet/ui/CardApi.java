/*
 * Declares card access: two suspend-style calls that deliver an ApiResult of
 * DefaultAuthorizedBody, a direct lookup by id, and state restore from a Bundle.
 */
package app.wallet.ui;

import android.os.Bundle;

public interface CardApi<T> {
    Object fetchCard(String id, async.SuspendCallback<? super com.garravio.sdk.wallet.ApiResult<DefaultAuthorizedBody>> continuation);

    T getCard(String id);

    Object loadCards(String id, async.SuspendCallback<? super com.garravio.sdk.wallet.ApiResult<DefaultAuthorizedBody>> continuation);

    void restoreState(Bundle bundle);
}
