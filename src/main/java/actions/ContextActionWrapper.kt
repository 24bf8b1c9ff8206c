package actions

import android.content.Context
import contextaction.ActionProvider2

/** Issue #22 (gap for contextaction.ContextActionHandler): carries the action run with a context. */
class ContextActionWrapper(override val action: (Context) -> Unit) : ActionProvider2
