package contextaction

import android.content.Context

/** Gives the action a menu entry runs with the screen's context. */
interface ActionProvider2 {
    val action: (Context) -> Unit
}
