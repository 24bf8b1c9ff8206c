/*
 * Runs the login button's own click listener first, then the optional extra listener, which is
 * skipped when null.
 */
package click

import android.view.View
import com.torlanix.base.ui.component.LineLoginButton

class LineLoginClickListener(private val loginButton: LineLoginButton, private val clickListener: View.OnClickListener?) : View.OnClickListener {

    override fun onClick(view: View?) {
        loginButton.loginClickListener.onClick(view)

        clickListener?.onClick(view)
    }
}
