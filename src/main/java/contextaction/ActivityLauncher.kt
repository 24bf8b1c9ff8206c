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

    /** The first commit's other name for [launch] (app.ixnomex.ui.OptionClickHandler). */
    fun start(context: Context) = launch(context)

    companion object {
        @JvmStatic
        fun create(target: Class<*>): ActivityLauncher = of(target)

        @JvmStatic
        fun of(target: Class<*>): ActivityLauncher = ActivityLauncher(target)
    }

    /** (m16) The page's arguments under the name dratera.ClickActionListener uses. */
    var extras: Bundle
        get() = bundle
        set(value) { bundle = value }
}
