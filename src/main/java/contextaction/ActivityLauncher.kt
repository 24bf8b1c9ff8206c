package contextaction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torlanix.ContentFragmentHolderActivity
import com.torlanix.nineyirouter.RouteMeta
import routing.RouteType

/**
 * Opens the fragment [target] with [bundle] as its arguments, in the generic host activity
 * ([ContentFragmentHolderActivity]): `ActivityLauncher.of(cls).apply { bundle = b }.launch(ctx)`.
 */
class ActivityLauncher private constructor(private val target: Class<*>) {
    var bundle: Bundle = Bundle()

    fun launch(context: Context) {
        val meta = RouteMeta(target.name, RouteType.FRAGMENT, target.name, 0, bundle, emptyList(), emptyList(), null)
        context.startActivity(Intent(context, ContentFragmentHolderActivity::class.java).putExtra(ContentFragmentHolderActivity.EXTRA_ROUTE_META, meta))
    }

    /** [launch] under the name app.ixnomex.ui.OptionClickHandler uses. */
    fun start(context: Context) = launch(context)

    companion object {
        @JvmStatic
        fun create(target: Class<*>): ActivityLauncher = of(target)

        @JvmStatic
        fun of(target: Class<*>): ActivityLauncher = ActivityLauncher(target)
    }

    /** The page's arguments under the name dratera.ClickActionListener uses. */
    var extras: Bundle
        get() = bundle
        set(value) { bundle = value }
}
