package app.wallet.ui

import android.app.Activity
import core.showErrorDialog
import core.navigate as walletNavigate
import core.showMessageDialog

/** The wallet pages' closing (issue #16 gap). */
object DialogHelper {
    /** Closes [activity] with an OK result. */
    @JvmStatic
    fun finishWithResult(activity: Activity) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    /** The verification dialog's end (issue #18): a cancel ends the wallet as cancelled. */
    @JvmStatic
    fun showDialog(activity: androidx.fragment.app.FragmentActivity, type: walletui.DialogType) {
        if (type == walletui.DialogType.Cancel) activity.showErrorDialog(com.garravio.sdk.wallet.ErrorType.Cancel)
    }

    /** Ends the wallet with [result] (issue #18). */
    @JvmStatic
    fun showResult(activity: Activity, result: WalletResult) {
        activity.setResult(Activity.RESULT_OK, android.content.Intent()
            .putExtra("walletResultCode", result.resultCode)
            .putExtra("walletRedirectUrl", result.redirectUrl)
            .putExtra("walletErrorMessage", result.errorMessage))
        activity.finish()
    }

    /** A verification that failed other than by a wrong code (issue #18). */
    @JvmStatic
    fun showVerifyError(activity: androidx.fragment.app.FragmentActivity, message: String?) {
        androidx.appcompat.app.AlertDialog.Builder(activity)
            .setMessage(activity.getString(StringIds.error_dialog_system_description))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Puts a wallet page on screen (issue #18 gap, ActivateSuccessFragment's and ClickHandler's form). */
    @JvmStatic
    fun navigate(activity: androidx.fragment.app.FragmentActivity, fragment: androidx.fragment.app.Fragment,
                 bundle: android.os.Bundle = android.os.Bundle(), navigationMode: NavigationMode) {
        activity.walletNavigate(fragment, bundle, navigationMode)
    }

    /** Opens a wallet page with [bundle] as its arguments (issue #18 gap). */
    @JvmStatic
    fun open(fragmentActivity: androidx.fragment.app.FragmentActivity, dialog: androidx.fragment.app.Fragment,
             bundle: android.os.Bundle, navigationMode: NavigationMode) = navigate(fragmentActivity, dialog, bundle, navigationMode)

    /** Ends the wallet with [error] (issue #18 gap). */
    @JvmStatic
    fun showError(activity: androidx.fragment.app.FragmentActivity, error: com.garravio.sdk.wallet.ErrorType) =
        activity.showErrorDialog(error)

    /** A message with one OK button (issue #18 gap, the add-card result's error). */
    @JvmStatic
    fun showErrorDialog(activity: androidx.fragment.app.FragmentActivity, message: String) =
        activity.showMessageDialog(message) {}
}
