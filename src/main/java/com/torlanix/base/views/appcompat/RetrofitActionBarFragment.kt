package com.torlanix.base.views.appcompat

/** An action-bar fragment whose screen reads the web API (no members of its own). */
open class RetrofitActionBarFragment : ActionBarFragment()
