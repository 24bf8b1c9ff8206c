package logout

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import settings.AppSettings
import welcomepage.WelcomePageUseCase

/**
 * The forced logout's confirm: ends the login session (the member id is removed) and starts the
 * app again from its launcher as a new task.
 */
class VerificationListener(private val config: BrandSalePageListActivityConfig) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val context = config.context
        context.getSharedPreferences(AppSettings.PREFS, Context.MODE_PRIVATE).edit()
            .remove(WelcomePageUseCase.KEY_MEMBER_ID).apply()
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(it)
        }
        (context as? Activity)?.finish()
    }
}
