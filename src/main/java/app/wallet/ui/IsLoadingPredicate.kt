/*
 * True only when a user-info loading state is exactly Loading.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.UserInfo

internal object IsLoadingPredicate : Function1<UserInfo.LoadingState, Boolean> {
    override fun invoke(state: UserInfo.LoadingState): Boolean =
        state == UserInfo.LoadingState.Loading
}
