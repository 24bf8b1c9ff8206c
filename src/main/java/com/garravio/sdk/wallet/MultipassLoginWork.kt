package com.garravio.sdk.wallet

/** The stored-value top-up page that `OpenStoredValueLambda` opens (issue #18 gap): the built [StoredValueFragment]. */
typealias MultipassLoginWork = StoredValueFragment
