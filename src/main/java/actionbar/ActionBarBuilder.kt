package actionbar

import android.content.Context
import android.view.LayoutInflater
import android.view.View

/**
 * Builds a screen's own action bar view: [createActionBarView] inflates the layout;
 * [setMode] 0 hides the toggle button, another mode shows it.
 */
class ActionBarBuilder {
    private var toggle: View? = null

    fun createActionBarView(context: Context, layoutRes: Int, toggleId: Int): View {
        val view = LayoutInflater.from(context).inflate(layoutRes, null, false)
        toggle = view.findViewById(toggleId)
        return view
    }

    fun setMode(mode: Int) {
        toggle?.visibility = if (mode == 0) View.GONE else View.VISIBLE
    }
}
