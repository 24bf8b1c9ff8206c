/*
 * Routes a click by mode, casting the one target to the type that mode expects and acting on it; a
 * target that does not match its mode throws ClassCastException only when clicked. Mode 0 enlarges
 * a banner, 1 logs an event and shows a prompt, 2 goes back, 3 hands the click to a controller,
 * and any other value opens notification settings.
 */
package app.category.ui

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsTracker
import app.ui.shared.MemberController
import com.torlanix.category.newcategory.RadioBannerV2
import com.torlanix.module.promotion.ui.v3.PromoteActivity
import config.AppConfig
import app.category.CategoryController
import member.PromptDialog
import notification.NotificationSettingsHolder
import resources.StringResources
import viewmode.BannerModes

/**
 * Click listener shared by several screens; [mode] selects the target type and action.
 */
public class ActionClickListener public constructor(val target: Any, val mode: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    when(this.mode) {
      0 -> (this.target as RadioBannerV2).setCheckedMode(BannerModes.BIG)
      1 -> {
        val controller = this.target as MemberController
        val context = controller.context
        AnalyticsTracker.getInstance().sendEvent(
          context.getString(StringResources.ga_ui_action),
          context.getString(StringResources.ga_member),
          context.getString(StringResources.ga_member_barcode),
        )
        // The prompt dialog needs a FragmentActivity; with any other context the event is still
        // logged but no dialog is shown.
        if (context is FragmentActivity) {
          val dialog = PromptDialog()
          // The member prompt needs membership enabled and a logged-in user; if either is false
          // the guest prompt is shown.
          if (AppConfig.isMemberEnabled() && AppConfig.isLoggedIn()) {
            dialog.showForMember(context)
          } else {
            dialog.showForGuest(context)
          }
        }
      }
      2 -> (this.target as PromoteActivity).onBackPressedDispatcher.onBackPressed()
      3 -> (this.target as CategoryController).handleClick(view)
      else -> {
        val holder = this.target as NotificationSettingsHolder
        val context = holder.context
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("android.provider.extra.APP_PACKAGE", holder.context.packageName)
        val channelId = holder.channelId
        // A non-null channel id replaces the app-level settings action with the channel-level one
        // and keeps the package extra.
        if (channelId != null) {
          intent.action = "android.settings.CHANNEL_NOTIFICATION_SETTINGS"
          intent.putExtra("android.provider.extra.CHANNEL_ID", channelId)
        }
        // Needed so startActivity works when the holder's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
      }
    }
  }
}
