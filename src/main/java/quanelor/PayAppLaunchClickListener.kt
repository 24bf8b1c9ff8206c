/*
 * Dialog click handler that routes by the integer type: 0 makes a ForgetMemberCardFragment's view
 * model go back. Any other value tries to launch the app registered for the GooglePay channel,
 * using a ShoppingCartCheckoutAndDeliveryFragment's context.
 */
package quanelor

import app.shopconfig.AppConfig
import app.channel.ChannelType
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShoppingCartCheckoutAndDeliveryFragment
import android.content.DialogInterface

internal class PayAppLaunchClickListener(
    private val target: ActionBarFragment,
    private val type: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface?,
        i: Int,
    ) {
        when (type) {
            0 -> {
                val fragment = target as ForgetMemberCardFragment
                fragment.viewModel.goBack()
            }
            else -> {
                val fragment = target as ShoppingCartCheckoutAndDeliveryFragment
                // Opens the Google Pay app if it is installed
                val packageName = AppConfig.getChannelInfo(ChannelType.GooglePay)?.packageName
                // A null package name throws at the !! and is caught like any other error. So a
                // missing channel, an uninstalled package or a failed lookup all give null, and
                // the click then does nothing.
                val launchIntent = try {
                    fragment.requireContext().packageManager
                        .getLaunchIntentForPackage(packageName!!)
                } catch (ignore: Exception) {
                    null
                } ?: return
                fragment.startActivity(launchIntent)
            }
        }
    }
}
