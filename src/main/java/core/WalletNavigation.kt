/*
 * Wallet screen helpers on a FragmentActivity. navigate swaps pages in the content frame according
 * to a NavigationMode. showErrorDialog and showMessageDialog show single-button alerts that cannot
 * be cancelled. showErrorDialog also ends the activity and hands the error's name back as an
 * extra.
 */
package core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.wallet.ui.NavigationMode
import app.wallet.ui.StringIds
import app.wallet.ui.ViewIds
import com.garravio.sdk.wallet.ErrorType

/** Puts a wallet page into the wallet's content frame. */
fun FragmentActivity.navigate(fragment: Fragment, bundle: Bundle = Bundle(), mode: NavigationMode) {
    val transaction = supportFragmentManager.beginTransaction()
    fragment.arguments = bundle
    when (mode) {
        NavigationMode.Replace -> transaction.replace(ViewIds.content_fragment, fragment, fragment.javaClass.name)
        // Pops every back stack entry at once, because a null name with INCLUSIVE matches all of
        // them; this branch adds no page, so the fragment passed in is not shown.
        NavigationMode.PopStack -> supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        NavigationMode.AddStack -> {
            transaction.addToBackStack(fragment.javaClass.name)
            transaction.replace(ViewIds.content_fragment, fragment, fragment.javaClass.name)
        }
        NavigationMode.PopStackAndAdd -> {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            transaction.addToBackStack(fragment.javaClass.name)
            transaction.replace(ViewIds.content_fragment, fragment, fragment.javaClass.name)
        }
    }
    // Does not throw if the activity's state has already been saved, but the change can then be
    // lost on restore.
    transaction.commitAllowingStateLoss()
}

/** Ends the wallet with [error] as its result code; other than a cancel, says so first. */
fun FragmentActivity.showErrorDialog(error: ErrorType) {
    // Returns RESULT_OK for every error, so the caller tells outcomes apart by the
    // "walletResultCode" extra; for example, ErrorType.Cancel gives "Cancel".
    val finish = {
        setResult(Activity.RESULT_OK, Intent().putExtra("walletResultCode", error.name)
            .putExtra("walletRedirectUrl", "").putExtra("walletErrorMessage", ""))
        finish()
    }
    // These four types close at once without a dialog; any other type first shows the system error
    // message.
    if (error == ErrorType.Cancel || error == ErrorType.Success || error == ErrorType.UserActive || error == ErrorType.UserNotActive) {
        finish()
    } else {
        // The dialog cannot be cancelled, so OK is the only way out and it always ends the
        // activity.
        AlertDialog.Builder(this)
            .setMessage(getString(StringIds.error_dialog_system_description))
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .show()
    }
}

/** A message with one button that runs [onClick]. */
fun FragmentActivity.showMessageDialog(description: String, onClick: () -> Unit) {
    AlertDialog.Builder(this)
        .setMessage(description)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok) { _, _ -> onClick() }
        .show()
}
