/*
 * Shows a PXPay dialog for a context: if the package of the PXPay channel is installed it opens
 * the pay type selection dialog, otherwise the not-installed dialog.
 */
package px.ui

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.shopconfig.AppConfig
import app.util.IntentLauncher
import app.channel.ChannelType
import com.torlanix.px.PXPayNotInstallDialogFragment
import com.torlanix.px.PXPayPayTypeSelectDialogFragment

object ShowPxPayDialogAction : (Context) -> Unit {
    /**
     * Contexts that are not a FragmentActivity do nothing, because showing a dialog needs the
     * activity's supportFragmentManager.
     */
    override fun invoke(context: Context) {
        (context as? FragmentActivity)?.let { activity ->
            if (IntentLauncher.isPackageInstalled(activity, AppConfig.getChannelInfo(ChannelType.PXPay)?.packageName)) {
                // The canonical class name serves as the fragment tag.
                PXPayPayTypeSelectDialogFragment().show(activity.supportFragmentManager, PXPayPayTypeSelectDialogFragment::class.java.canonicalName)
            } else {
                PXPayNotInstallDialogFragment().show(activity.supportFragmentManager, PXPayNotInstallDialogFragment::class.java.canonicalName)
            }
        }
    }
}
