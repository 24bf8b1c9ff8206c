package app.wallet.ui

import com.garravio.sdk.wallet.GrantCode
import com.garravio.sdk.wallet.PaymentMethodDeleteRequest

// Request block run by WalletRepo.deletePaymentMethod.
suspend fun deletePaymentMethodSuspend(
    repo: WalletRepo,
    cosmeticId: String,
    bb: String,
    pm: String,
    grantCode: String,
): Any? = repo.client.service().deletePaymentMethod(
    cosmeticId,
    bb,
    pm,
    PaymentMethodDeleteRequest(GrantCode(grantCode)),
)
