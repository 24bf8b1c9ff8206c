package app.wallet.ui

import androidx.fragment.app.FragmentActivity
import com.garravio.sdk.wallet.ErrorType

// The wallet error dialogs' types.

/** The error dialog's button (ErrorDialogFragment). */
fun interface DialogFactory {
    fun onDialogClicked()
}

/** A verification's error, as its dialog shows it ([showVerifyError]); the button's effect is [onClick]. */
enum class ErrorState {
    SystemError, SystemFatalError, Restricted, TempRestricted, UserVerifyFail, UserStatusIncorrect;

    /** A fatal error or a user who may not go on ends the wallet; the others only close the dialog. */
    fun onClick(activity: FragmentActivity) {
        when (this) {
            SystemFatalError, UserVerifyFail -> activity.finishWithResult(ErrorType.SystemError)
            UserStatusIncorrect -> activity.finishWithResult(ErrorType.IllegalUser)
            else -> Unit
        }
    }
}

/** A refused passcode, as its dialog shows it ([showPasscodeError]); the button's effect is [onClick]. */
enum class PasscodeErrorState {
    PasscodeInvalid, UserStatusIncorrect, PasscodeConfirmedIncorrect, UncaughtError;

    fun onClick(activity: FragmentActivity) {
        when (this) {
            UserStatusIncorrect -> activity.finishWithResult(ErrorType.IllegalUser)
            else -> Unit
        }
    }

    companion object {
        /** The state of the server's error code (case ignored); an unknown code is UncaughtError. */
        @JvmStatic
        fun from(code: String?): PasscodeErrorState =
            entries.firstOrNull { it != UncaughtError && it.name.equals(code, true) } ?: UncaughtError
    }
}

/**
 * The pay page's error as a dialog (IllegalUserAction, ShowSystemErrorAction): an illegal user's OK
 * ends the wallet as such; any other error says the system is busy.
 */
internal fun FragmentActivity.showDialog(error: com.garravio.sdk.wallet.WalletError) {
    if (error == com.garravio.sdk.wallet.WalletError.IllegalUser) {
        showErrorDialog(description = getString(StringIds.user_status_incorrect_desc)) { it.finishWithResult(ErrorType.IllegalUser) }
    } else {
        showErrorDialog(description = getString(StringIds.error_dialog_system_description))
    }
}
