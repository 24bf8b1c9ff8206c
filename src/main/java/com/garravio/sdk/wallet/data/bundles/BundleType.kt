package com.garravio.sdk.wallet.data.bundles

/** The kinds of bundle the wallet user can hold (issue #18 gap). */
enum class BundleType { MemberShipCard }
