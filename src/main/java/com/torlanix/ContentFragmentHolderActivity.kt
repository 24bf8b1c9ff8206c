package com.torlanix

import android.os.Bundle
import androidx.core.content.IntentCompat
import com.torlanix.activity.NyActionBarActivity
import com.torlanix.nineyirouter.NyRouterEngine
import com.torlanix.nineyirouter.RouteMeta

/**
 * Generic host for fragment routes opened without a container: shows the route's fragment (with
 * the route args) in its content frame.
 */
class ContentFragmentHolderActivity : NyActionBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_fragment_holder)
        if (savedInstanceState == null) {
            val meta = IntentCompat.getParcelableExtra(intent, EXTRA_ROUTE_META, RouteMeta::class.java)
            if (meta == null) {
                finish()
                return
            }
            NyRouterEngine.getInstance().showFragmentIn(this, meta, R.id.content_frame)
        }
    }

    companion object {
        /** The fragment route (a [RouteMeta]) to show. */
        const val EXTRA_ROUTE_META = "com.torlanix.ContentFragmentHolderActivity.route"
    }
}
