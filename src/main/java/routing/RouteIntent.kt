package routing

import android.content.Context
import android.content.Intent
import com.torlanix.nineyirouter.RouteMeta

/** An intent for a route's screen with the route's arguments. */
fun RouteMeta.toIntent(context: Context): Intent =
    Intent().setClassName(context, name).putExtras(args)
