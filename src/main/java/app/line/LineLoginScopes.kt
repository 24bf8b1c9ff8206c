package app.line

import com.linecorp.linesdk.Scope

/** The LINE sign-in scopes the member zone's LINE binding asks for. */
object LineLoginScopes {
    val defaultScope: Scope = Scope.PROFILE
}
