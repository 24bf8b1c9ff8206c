package app.line

import com.linecorp.linesdk.Scope

/** The LINE sign-in scopes the member zone's LINE binding asks for (issue #16 gap). */
object LineLoginScopes {
    val defaultScope: Scope = Scope.PROFILE
}
