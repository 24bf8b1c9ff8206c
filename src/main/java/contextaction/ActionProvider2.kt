/*
 * Declares a read-only ContextAction property that implementers must provide.
 */
package contextaction

import actions.ContextAction

interface ActionProvider2 {
    val action: ContextAction
}
