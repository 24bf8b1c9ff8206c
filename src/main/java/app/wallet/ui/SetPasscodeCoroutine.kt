/*
 * Calls setPasscode through repo's client API with both passcodes and PasscodeData(userId, true),
 * returning the result.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.PasscodeData

class SetPasscodeCoroutine(val repo: WalletServiceGateway, val oldPasscode: String, val newPasscode: String, val userId: String) {
    suspend operator fun invoke(): Any = repo.client.api().setPasscode(oldPasscode = oldPasscode, newPasscode = newPasscode, passcodeData = PasscodeData(userId, true))
}
