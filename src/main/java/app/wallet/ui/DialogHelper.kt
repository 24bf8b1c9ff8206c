package app.wallet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.garravio.sdk.wallet.ErrorType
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

    /** Ends the wallet with [code] (issue #18 gap, the error lambdas' form). */
    @JvmStatic
    fun finishWithResult(activity: androidx.fragment.app.FragmentActivity, code: com.garravio.sdk.wallet.ErrorType) =
        activity.finishWithResult(code)

    /** Puts a wallet page on screen, popping to [backStackName] first where the mode pops (issue #18 gap). */
    @JvmStatic
    fun openFragment(activity: androidx.fragment.app.FragmentActivity, fragment: androidx.fragment.app.Fragment,
                     bundle: android.os.Bundle?, mode: NavigationMode, backStackName: String? = null) =
        activity.openFragment(fragment, bundle ?: android.os.Bundle(), mode, backStackName)

    /** Puts [fragment] on screen with [extras] as its arguments (issue #18 gap, m16, OpenPayOfflineRefreshAction's form). */
    @JvmStatic
    fun showFragment(activity: androidx.fragment.app.FragmentActivity, fragment: androidx.fragment.app.Fragment,
                     extras: android.os.Bundle, mode: NavigationMode, onDismiss: (() -> Unit)?) =
        activity.openFragment(fragment, extras, mode)
}

// (issue #18, e21) From the wallet's own DialogHelper.kt (the same path as issue #16's helper):
internal fun FragmentActivity.openFragment(
    fragment: Fragment,
    bundle: Bundle = Bundle(),
    strategyTag: NavigationMode,
    backStackName: String? = null
) {
    val id = ViewIds.content_fragment
    val fragmentManager = supportFragmentManager
    val fragmentTransaction = fragmentManager.beginTransaction()
    // Arguments are set in every mode, even PopStack, where this fragment is never shown.
    fragment.arguments = bundle
    when (strategyTag) {
        NavigationMode.Replace -> {
            fragmentTransaction.replace(id, fragment, fragment.javaClass.name)
        }
        NavigationMode.PopStack -> {
            // Pops at once up to and including backStackName. With a null name the whole back
            // stack is popped. The transaction begun above is committed empty.
            fragmentManager.popBackStackImmediate(
                backStackName,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
        NavigationMode.AddStack -> {
            // The entry is named by the class name, so a later pop can target it by that name.
            fragmentTransaction.addToBackStack(fragment.javaClass.name)
            fragmentTransaction.replace(id, fragment, fragment.javaClass.name)
        }
        NavigationMode.PopStackAndAdd -> {
            // This pop is queued rather than immediate. It runs before the replace committed
            // below.
            fragmentManager.popBackStack(
                backStackName,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            fragmentTransaction.addToBackStack(fragment.javaClass.name)
            fragmentTransaction.replace(id, fragment, fragment.javaClass.name)
        }
    }
    // Does not throw after the state is saved, but the change can be lost if the activity is
    // restored.
    fragmentTransaction.commitAllowingStateLoss()
}

/**
 * Always RESULT_OK. The outcome is in the extras: the enum name, the URL and the message, which
 * default to empty strings.
 */
internal fun FragmentActivity.finishWithResult(
    code: ErrorType = ErrorType.Success,
    url: String = "",
    errorMessage: String = ""
) {
    val intent = Intent()
    intent.putExtra("walletResultCode", code.name)
    intent.putExtra("walletRedirectUrl", url)
    intent.putExtra("walletErrorMessage", errorMessage)
    setResult(Activity.RESULT_OK, intent)
    finish()
}
