package app.wallet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.garravio.sdk.wallet.ErrorDialogFragment
import com.garravio.sdk.wallet.ErrorType
import com.garravio.sdk.wallet.PasscodeRules
import dialog.showDialog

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
            setButtonText(buttonText)
            setOnButtonClickListener { activity -> onClick(activity) }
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
