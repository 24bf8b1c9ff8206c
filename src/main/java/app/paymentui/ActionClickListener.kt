/*
 * Runs one of two click actions chosen by kind, casting data and extra to the types that action
 * expects, so a mismatched pair throws a ClassCastException on click.
 */
package app.paymentui

import android.view.View
import android.widget.TextView
import com.torlanix.px.selectstore.selectarea.SelectAreaFragment
import app.routing.extras.RouteLauncher
import tl.AreaWrapper

class ActionClickListener(val kind: Int, val data: Any, val extra: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val link = data as String
                val promotionMessageView = extra as TextView
                val launcher: RouteLauncher = RouteLauncher.create(link, false)
                launcher.launch(promotionMessageView.context, null)
            }
            else -> {
                // Every kind other than 0 lands here, negative values included.
                val mFragment = data as SelectAreaFragment
                val selectArea = extra as AreaWrapper
                mFragment.viewModel.setSelectedArea(
                    selectArea.id,
                    selectArea.name
                )
            }

        }

    }

}
