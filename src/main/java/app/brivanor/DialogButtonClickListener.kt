/*
 * Dialog click listener that picks an action by caseId alone and ignores which button was pressed.
 * Case 0 reloads the BrivaNor view model, case 1 marks a coupon product fragment as navigated away
 * and routes from its activity, and any other value opens the app's system settings page. The
 * untyped target must match the type its branch casts to, or a ClassCastException is thrown.
 */
package app.brivanor

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import app.shopconfig.AppConfig as AppInfo
import app.navigation.IntentLauncher
import app.settings.AppSettingsPrompt
import com.torlanix.module.coupon.ui.product.CouponProductFragment
import kotlinx.coroutines.launch

class DialogButtonClickListener(
    private val target: Any,
    private val caseId: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (caseId) {
            0 -> {
                val view = target as BrandBannerSectionKt
                // With no view model the click does nothing.
                val viewModel = view.viewModel ?: return
                viewModel.viewModelScope.launch(block = ReloadBrivaNorBlock(false, null, viewModel))
            }
            1 -> {
                val fragment = target as CouponProductFragment
                fragment.isNavigatedAway = true
                IntentLauncher.buildRoute()
                    .navigate(fragment.activity, null)
            }
            else -> {
                val prompt = target as AppSettingsPrompt
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", AppInfo.getAppPackageName(), null)
                }
                prompt.activity.startActivity(intent)
                // The activity is finished right after the settings screen is started.
                prompt.activity.finish()
            }
        }
    }
}
