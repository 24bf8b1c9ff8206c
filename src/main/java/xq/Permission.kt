package xq

/** A permission the user refused ([name]: the manifest permission). */
class Permission(val name: String)
