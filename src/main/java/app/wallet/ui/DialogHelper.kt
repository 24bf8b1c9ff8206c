package app.wallet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.garravio.sdk.wallet.ErrorType
import com.garravio.sdk.wallet.ErrorDialogFragment
import com.garravio.sdk.wallet.PasscodeRules
import dialog.showDialog
import core.showErrorDialog
import core.navigate as walletNavigate
import core.showMessageDialog

/** The wallet pages' closing. */
object DialogHelper {
    /** Closes [activity] with an OK result. */
    @JvmStatic
    fun finishWithResult(activity: Activity) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    /** The verification dialog's end: a cancel ends the wallet as cancelled. */
    @JvmStatic
    fun showDialog(activity: androidx.fragment.app.FragmentActivity, type: walletui.DialogType) {
        if (type == walletui.DialogType.Cancel) activity.showErrorDialog(com.garravio.sdk.wallet.ErrorType.Cancel)
    }

    /** Ends the wallet with [result]. */
    @JvmStatic
    fun showResult(activity: Activity, result: WalletResult) {
        activity.setResult(Activity.RESULT_OK, android.content.Intent()
            .putExtra("walletResultCode", result.resultCode)
            .putExtra("walletRedirectUrl", result.redirectUrl)
            .putExtra("walletErrorMessage", result.errorMessage))
        activity.finish()
    }

    /** A verification that failed other than by a wrong code. */
    @JvmStatic
    fun showVerifyError(activity: androidx.fragment.app.FragmentActivity, message: String?) =
        activity.showVerifyError(ErrorState.SystemError)

    /** Puts a wallet page on screen (ActivateSuccessFragment's and ClickHandler's form). */
    @JvmStatic
    fun navigate(activity: androidx.fragment.app.FragmentActivity, fragment: androidx.fragment.app.Fragment,
                 bundle: android.os.Bundle = android.os.Bundle(), navigationMode: NavigationMode) {
        activity.walletNavigate(fragment, bundle, navigationMode)
    }

    /** Opens a wallet page with [bundle] as its arguments. */
    @JvmStatic
    fun open(fragmentActivity: androidx.fragment.app.FragmentActivity, dialog: androidx.fragment.app.Fragment,
             bundle: android.os.Bundle, navigationMode: NavigationMode) = navigate(fragmentActivity, dialog, bundle, navigationMode)

    /** Ends the wallet with [error]. */
    @JvmStatic
    fun showError(activity: androidx.fragment.app.FragmentActivity, error: com.garravio.sdk.wallet.ErrorType) =
        activity.showErrorDialog(error)

    /** A message with one OK button (the add-card result's error). */
    @JvmStatic
    fun showErrorDialog(activity: androidx.fragment.app.FragmentActivity, message: String) =
        activity.showMessageDialog(message) {}

    /** Ends the wallet with [code] (the error lambdas' form). */
    @JvmStatic
    fun finishWithResult(activity: androidx.fragment.app.FragmentActivity, code: com.garravio.sdk.wallet.ErrorType) =
        activity.finishWithResult(code)

    /** Puts a wallet page on screen, popping to [backStackName] first where the mode pops. */
    @JvmStatic
    fun openFragment(activity: androidx.fragment.app.FragmentActivity, fragment: androidx.fragment.app.Fragment,
                     bundle: android.os.Bundle?, mode: NavigationMode, backStackName: String? = null) =
        activity.openFragment(fragment, bundle ?: android.os.Bundle(), mode, backStackName)

    /** Puts [fragment] on screen with [extras] (AddCardFunction's form; BackPressHandler2's). */
    @JvmStatic
    fun show(activity: androidx.fragment.app.FragmentActivity, fragment: androidx.fragment.app.Fragment, extras: android.os.Bundle = android.os.Bundle(), mode: NavigationMode) =
        activity.openFragment(fragment, extras, mode)

    /** Puts [fragment] on screen with [extras] as its arguments (OpenPayOfflineRefreshAction's form). */
    @JvmStatic
    fun showFragment(activity: androidx.fragment.app.FragmentActivity, fragment: androidx.fragment.app.Fragment,
                     extras: android.os.Bundle, mode: NavigationMode, onDismiss: (() -> Unit)?) =
        activity.openFragment(fragment, extras, mode)

    /** The error dialog with a title, a description, a button text and the button's action (NavigateOnResultLambda's form). */
    @JvmStatic
    fun showErrorDialog(activity: FragmentActivity, title: String?, description: String?, buttonText: String?,
                        onClick: (FragmentActivity) -> Unit) = activity.showErrorDialog(title, description, buttonText, onClick)

    /** The error dialog with [message]; its button runs [fragmentEvent] (BiometricAuthAction's form). */
    @JvmStatic
    fun showErrorDialog(activity: FragmentActivity, message: String, fragmentEvent: (FragmentActivity) -> Unit) =
        activity.showErrorDialog(null, message, null, fragmentEvent)

    /** The pay page's error as a dialog (ShowSystemErrorAction's form). */
    @JvmStatic
    fun showErrorDialog(activity: FragmentActivity, error: com.garravio.sdk.wallet.WalletError) = activity.showDialog(error)

    /** Ends the wallet with [errorType] and the result link [errorCode] (RedirectLambda's form). */
    @JvmStatic
    fun finishWithResult(activity: FragmentActivity, errorType: ErrorType, errorCode: String) =
        activity.finishWithResult(errorType, errorCode)

    /** A verification's error dialog (ShowDialogAction's form). */
    @JvmStatic
    fun showVerifyError(activity: FragmentActivity, type: ErrorState) = activity.showVerifyError(type)

    /** A refused passcode's dialog. */
    @JvmStatic
    fun showPasscodeError(activity: FragmentActivity, type: PasscodeErrorState, rules: PasscodeRules?) =
        activity.showPasscodeError(type, rules)

    /** Puts [fragment] on screen, popping to the back-stack entry [tag] first where the mode pops (AddFragmentLauncher's form). */
    @JvmStatic
    fun addFragment(activity: FragmentActivity, fragment: Fragment, mode: NavigationMode, tag: String?) =
        activity.openFragment(fragment, Bundle(), mode, tag)

    /** A dialog with a title, a description, a button text and the button's action (ShoppingCartClickListener's settings form). */
    @JvmStatic
    fun showDialog(activity: FragmentActivity, title: String?, description: String?, buttonText: String?,
                   onClick: ((FragmentActivity) -> Unit)?) = activity.showErrorDialog(title, description, buttonText, onClick ?: {})

    /** Puts [fragment] on screen with [extras] (none: empty), popping to [backStackName] first where the mode pops;
     *  [requestCode] names the caller (ActionDispatchClickListener's six-argument form). */
    @JvmStatic
    fun showFragment(activity: FragmentActivity, fragment: Fragment, extras: Bundle?, mode: NavigationMode,
                     backStackName: String?, requestCode: Int) =
        activity.openFragment(fragment, extras ?: Bundle(), mode, backStackName)
}

// From the wallet's own DialogHelper.kt (the same path as the object above):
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

// The rest of the wallet's own DialogHelper.kt:
/**
 * Returns null when rules is null or every flag is true, so the dialog then gets no description.
 * Each flag that is false adds its message.
 */
internal fun FragmentActivity.buildErrorMessage(rules: PasscodeRules?): String? {
    val errorMessages = mutableListOf<String>()
    if (rules != null) {
        if (!rules.noRepeatNumber) {
            errorMessages.add(getString(StringIds.error_dialog_no_repeat_number))
        }
        if (!rules.noConsecutiveNumber) {
            errorMessages.add(getString(StringIds.error_dialog_no_consecutive_number))
        }
        if (!rules.noPhoneNumber) {
            errorMessages.add(getString(StringIds.error_dialog_no_phone_number))
        }
    }

    return if (errorMessages.isNotEmpty()) {
        // Every message but the last gets the separator plus a newline, and the suffix is added
        // once at the end. Two messages A and B give "A<sep>\nB<suffix>".
        val joinedRules = errorMessages.joinToString(
            separator = getString(StringIds.error_message_separator)+"\n",
            postfix = getString(StringIds.error_message_suffix)
        )
        joinedRules
    } else {
        null
    }
}

internal fun FragmentActivity.showErrorDialog(
    title: String? = null,
    description: String? = null,
    buttonText: String? = null,
    onClick: (FragmentActivity) -> Unit = { }
) {

    // Tag "wallet.error". onClick receives the activity handed to the button listener.
    showDialog(
        ErrorDialogFragment().apply {
            titleText = title
            descriptionText = description
            this.buttonText = buttonText
            dialogFactory = DialogFactory { onClick(requireActivity()) }
        },
        supportFragmentManager,
        "wallet.error"
    )
}

internal fun FragmentActivity.showVerifyError(type: ErrorState) {
    // Only Restricted has a title. Any unlisted state falls back to the system description.
    val (title, description) = when (type) {
        ErrorState.Restricted -> {
            getString(StringIds.error_dialog_verify_restricted_title) to
                getString(StringIds.error_dialog_verify_restricted_desc)
        }
        ErrorState.UserVerifyFail -> null to getString(StringIds.dialog_duplicated_verify_fail)
        ErrorState.TempRestricted -> null to getString(StringIds.dialog_temp_restricted_desc)
        ErrorState.UserStatusIncorrect -> null to getString(StringIds.user_status_incorrect_desc)
        else -> null to getString(StringIds.error_dialog_system_description)
    }
    showErrorDialog(
        title = title,
        description = description
    ) {
        type.onClick(this)
    }
}

internal fun FragmentActivity.showPasscodeError(
    type: PasscodeErrorState,
    rules: PasscodeRules?
) {
    // No else branch, so a new PasscodeErrorState must be added here. The PasscodeInvalid
    // description can be null.
    val (title, description) = when (type) {
        PasscodeErrorState.PasscodeInvalid -> {
            getString(StringIds.error_dialog_passcode_invalid_title) to buildErrorMessage(
                rules
            )
        }
        PasscodeErrorState.UserStatusIncorrect -> {
            null to getString(StringIds.user_status_incorrect_desc)
        }
        PasscodeErrorState.PasscodeConfirmedIncorrect -> {
            null to getString(StringIds.error_dialog_passcode_incorrect_description)
        }
        PasscodeErrorState.UncaughtError -> null to getString(StringIds.error_dialog_system_description)
    }
    showErrorDialog(
        title = title,
        description = description
    ) {
        type.onClick(this)
    }
}
