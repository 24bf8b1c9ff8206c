package listeners

import android.view.View
import com.torlanix.px.PXPayNotInstallView
import com.torlanix.px.PXPayPayTypeSelectView

/** The close button of a PX Pay dialog view: 1 the pay-type view, 2 the not-installed view's listener. */
class ViewCloseClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            1 -> (target as PXPayPayTypeSelectView).listener.onCloseClick()
            else -> (target as PXPayNotInstallView.NotInstallListener).onNextTime()
        }
    }
}
