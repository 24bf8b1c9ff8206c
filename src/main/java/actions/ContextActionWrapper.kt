package actions

import android.content.Context
import contextaction.ActionProvider2

/** For contextaction.ContextActionHandler: carries the action run with a context. */
class ContextActionWrapper(override val action: (Context) -> Unit) : ActionProvider2
