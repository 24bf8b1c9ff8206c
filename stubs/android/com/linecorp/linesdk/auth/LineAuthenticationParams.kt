// Stand-in for the LINE SDK's com.linecorp.linesdk.auth.LineAuthenticationParams (not served by
// any Maven registry): the scopes and bot prompt a LINE sign-in would ask for.
package com.linecorp.linesdk.auth

import com.linecorp.linesdk.Scope

class LineAuthenticationParams private constructor(
    val scopes: List<Scope>,
    val botPrompt: BotPrompt?,
) {
    enum class BotPrompt { normal, aggressive }

    class Builder {
        private var scopes: List<Scope> = emptyList()
        private var botPrompt: BotPrompt? = null

        fun scopes(scopes: List<Scope>): Builder = apply { this.scopes = scopes }

        fun botPrompt(botPrompt: BotPrompt?): Builder = apply { this.botPrompt = botPrompt }

        fun build(): LineAuthenticationParams = LineAuthenticationParams(scopes, botPrompt)
    }
}
