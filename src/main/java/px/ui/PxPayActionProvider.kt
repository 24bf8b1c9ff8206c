/*
 * Action provider whose action is the shared ShowPxPayDialogAction object.
 */
package px.ui

import contextaction.ActionProvider2

class PxPayActionProvider : ActionProvider2 {
    override val action: ShowPxPayDialogAction = ShowPxPayDialogAction
}
