/*
 * Runs one of two click actions, chosen by whichAction. Action 0 keeps the privacy dialog's
 * positive button in step with its agree checkbox: the button is clickable and themed only while
 * the box is checked. Any other value cancels photo editing. Each branch casts target with a plain
 * cast, so a mismatched target throws ClassCastException.
 */
package app.clicklisteners

import android.view.View
import androidx.core.content.ContextCompat
import app.callbacks.ColorRes2 as Colors
import app.callbacks.DrawableRes2 as Drawables
import theme.AnalyticsTracker
import com.torlanix.brivanor.linebind.LineBindingPrivacyDialog
import com.torlanix.brivanor.v3.photoedit.PhotoEditActivity

 class PrivacyCheckClickListener(private val target:Any, private val whichAction:Int):View.OnClickListener{
    override fun onClick(v: View?) {
        when(whichAction){
            0->{
                val instance = (target as LineBindingPrivacyDialog)
           // The checkbox state is read at click time, so this listener has to run after the box
           // has toggled for the button to match it.
           if (instance.agreeCheckBox.isChecked) {
               instance.positiveBtn.isClickable = true
               // The checked branch leaves the button's look to applyButtonTheme, while the
               // unchecked branch below sets background and text colour directly.
               AnalyticsTracker.getInstance().applyButtonTheme(instance.positiveBtn)
           } else {
               // Blocks taps on the button and swaps in the disabled drawable with white text, so
               // the button shows that it cannot be used.
               instance.positiveBtn.let { positiveButton ->
                   positiveButton.isClickable = false

                   positiveButton.background =
                       ContextCompat.getDrawable(
                           positiveButton.context,
                           Drawables.btn_disable_line_bind_positive_btn
                       )

                   positiveButton.setTextColor(
                       ContextCompat.getColor(
                           positiveButton.context,
                           Colors.white
                       )
                   )
               }

           }

                        }
            else->{
                val instance = (target as PhotoEditActivity)
                instance.handleAction(PhotoEditActivity.Action.Cancel)
                    }
            }
        }
}
