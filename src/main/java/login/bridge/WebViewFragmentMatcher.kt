/*
 * Recognises the web view fragment by its type and checks whether a navigation target names the
 * configured web view class.
 */
package login.bridge

import android.os.Parcel
import androidx.fragment.app.Fragment
import com.torlanix.web.WebViewWithControlsFragment
import java.util.Date
import lu.StringUtils
import settings.AppSettings
import z2.FragmentNavMatcher

internal class WebViewFragmentMatcher : FragmentNavMatcher {
    override fun isWebViewFragment(fr: Fragment): Boolean =
        fr is WebViewWithControlsFragment

    override fun matchesNavigateClass(navigateClass: Any): Boolean =
        StringUtils.equals(
            ((navigateClass as? Class<*>) ?: navigateClass.javaClass).name,
            AppSettings.getInstance().getWebViewClassName(),
            true,
        )

    companion object {
        // A stored value of -1 stands for a missing date.
        @JvmStatic
        fun Parcel.readDate(): Date? = readLong().takeIf { it != -1L }?.let(::Date)
    }
}
