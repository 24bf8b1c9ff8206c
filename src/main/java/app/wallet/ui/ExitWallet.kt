package app.wallet.ui

import android.app.Activity

/** Leaves the wallet (its last dialog closed with nothing left under it; app.salepage.filter.FragmentClickListener). */
fun DialogHelper.exitWallet(activity: Activity) {
    activity.finish()
}
