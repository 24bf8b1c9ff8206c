package app.login.password

/** The multi-factor check's field kinds as VerifyActionClickListener names them: the login model's [com.torlanix.data.model.login.AuthFieldType]. */
typealias AuthKey = com.torlanix.data.model.login.AuthFieldType
