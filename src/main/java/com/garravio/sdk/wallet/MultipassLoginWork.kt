package com.garravio.sdk.wallet

/** The stored-value top-up page that `OpenStoredValueLambda` opens: the built [StoredValueFragment]. */
typealias MultipassLoginWork = StoredValueFragment
