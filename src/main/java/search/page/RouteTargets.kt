package search.page

import app.router.ActivityInfoBuilder
import com.torlanix.activity.NyBaseDrawerActivity

/** Route setups the search page opens other screens with. */
object RouteTargets {
    /** The navigation page, launched as the drawer opens it. */
    val billboard: (ActivityInfoBuilder) -> Unit = NyBaseDrawerActivity.DrawerInfoSetupA
}
