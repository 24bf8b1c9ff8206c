package vd

/** Gets the host activity's back press first; true when it consumed it. */
interface BackNavigationListener {
    fun onBackPress(): Boolean
}
