package account

/** The login methods (app.productcard.ObjectClickDispatcher's LINE branch): core.LoginType. */
typealias LoginType = core.LoginType
