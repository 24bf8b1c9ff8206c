package actions

import android.content.Context

/** The action a context-action provider runs with the screen's context (contextaction.ActionProvider2). */
typealias ContextAction = (Context) -> Unit
