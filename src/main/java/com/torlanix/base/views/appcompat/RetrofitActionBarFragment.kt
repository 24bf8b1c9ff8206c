package com.torlanix.base.views.appcompat

/** An action-bar fragment whose screen reads the web API (issue #20 gap: no members of its own). */
open class RetrofitActionBarFragment : ActionBarFragment()
