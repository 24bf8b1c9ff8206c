package com.garravio.sdk.wallet.data.bundles

/** The kinds of bundle the wallet user can hold. */
enum class BundleType { MemberShipCard }
