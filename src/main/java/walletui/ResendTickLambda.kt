package walletui

import com.garravio.sdk.wallet.VerifyFragment

/** Each tick of the SMS resend countdown shows the time left. */
internal class ResendTickLambda(private val fragment: VerifyFragment<*, *>) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        fragment.verifyViewModel.tick(millis)
    }
}
